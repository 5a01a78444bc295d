/*
 * Registers TMViewModel with Hilt's view model lookup. BindsModule puts it into a ViewModel map
 * under its fully qualified class name, and KeyModule adds the same name to a string set.
 */
package org.soldenex.soldenex.ui.treemeasurement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TMViewModel_HiltModules {
  private TMViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the KeyModule string must stay identical, or lookup by key will not find
     * this view model.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.treemeasurement.TMViewModel")
    public abstract ViewModel binds(TMViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.treemeasurement.TMViewModel";
    }
  }
}
