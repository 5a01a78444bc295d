/*
 * Registers OfflineMapViewModel with Hilt: BindsModule maps its fully qualified class name to the
 * instance in a ViewModel map, and KeyModule contributes the same name to a key set.
 */
package org.soldenex.soldenex.ui.offlinemaps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OfflineMapViewModel_HiltModules {
  private OfflineMapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.offlinemaps.OfflineMapViewModel")
    public abstract ViewModel binds(OfflineMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey in BindsModule.
      return "org.soldenex.soldenex.ui.offlinemaps.OfflineMapViewModel";
    }
  }
}
