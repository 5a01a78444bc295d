/*
 * Registers BottomSheetDialogViewModel with Hilt's view model lookup. BindsModule puts it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package org.soldenex.soldenex.ui.treemeasurement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BottomSheetDialogViewModel_HiltModules {
  private BottomSheetDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule.provide returns, so moving or renaming the class
     * means changing both literals.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.treemeasurement.BottomSheetDialogViewModel")
    public abstract ViewModel binds(BottomSheetDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.treemeasurement.BottomSheetDialogViewModel";
    }
  }
}
