/*
 * Declares two Dagger modules for GuideViewModel. BindsModule maps the view model, as a ViewModel,
 * under its fully qualified class name. KeyModule adds that same name to a set of strings. The
 * literals must stay identical for the set entry to match the map key.
 */
package org.soldenex.soldenex.ui.dashboard.activities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GuideViewModel_HiltModules {
  private GuideViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Being abstract, this method has no body. Dagger stores the injected GuideViewModel as the
     * map value under the key above.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.dashboard.activities.GuideViewModel")
    public abstract ViewModel binds(GuideViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.dashboard.activities.GuideViewModel";
    }
  }
}
