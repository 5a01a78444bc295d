/*
 * Registers OfflineMapBoxViewModel with Hilt: BindsModule puts it into a map of ViewModel bindings
 * under its fully qualified class name, and KeyModule adds that same name to a set of keys.
 */
package org.soldenex.soldenex.ui.offlinemaps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OfflineMapBoxViewModel_HiltModules {
  private OfflineMapBoxViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.offlinemaps.OfflineMapBoxViewModel")
    public abstract ViewModel binds(OfflineMapBoxViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey in BindsModule above.
      return "org.soldenex.soldenex.ui.offlinemaps.OfflineMapBoxViewModel";
    }
  }
}
