/*
 * Declares the hook the dependency graph uses to fill the injected members of a ProfileFragment.
 */
package org.soldenex.soldenex.ui.dashboard.profile;

public interface ProfileFragment_GeneratedInjector {
	void injectProfileFragment(ProfileFragment profileFragment);
}
