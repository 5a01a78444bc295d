/*
 * Registers HomeViewModel with Hilt's ViewModel support through two Dagger modules. One binds the
 * class into a map of ViewModels keyed by its fully qualified name. The other adds that same name
 * to a set of keys.
 */
package org.soldenex.soldenex.ui.dashboard.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must be exactly the class's fully qualified name, and it must equal the
     * string that KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.dashboard.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the name to a string set. It must match the map key above so that both bindings
     * refer to the same ViewModel.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.dashboard.home.HomeViewModel";
    }
  }
}
