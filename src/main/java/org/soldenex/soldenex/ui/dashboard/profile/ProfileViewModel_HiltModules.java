/*
 * Registers ProfileViewModel with Hilt's view-model lookup through two Dagger modules that must
 * use the same key string. BindsModule puts the view model into a map of ViewModel, keyed by its
 * fully qualified class name. KeyModule adds that same name to a set of keys.
 */
package org.soldenex.soldenex.ui.dashboard.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.dashboard.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.dashboard.profile.ProfileViewModel";
    }
  }
}
