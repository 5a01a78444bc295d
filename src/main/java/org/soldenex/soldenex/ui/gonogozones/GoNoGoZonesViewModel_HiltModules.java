/*
 * Registers GoNoGoZonesViewModel with Hilt's view-model lookup through two Dagger modules that
 * must use the same key string. BindsModule binds the view model into a map of ViewModel under its
 * fully qualified class name. KeyModule contributes that same name to a set of keys.
 */
package org.soldenex.soldenex.ui.gonogozones;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoNoGoZonesViewModel_HiltModules {
  private GoNoGoZonesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.gonogozones.GoNoGoZonesViewModel")
    public abstract ViewModel binds(GoNoGoZonesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.gonogozones.GoNoGoZonesViewModel";
    }
  }
}
