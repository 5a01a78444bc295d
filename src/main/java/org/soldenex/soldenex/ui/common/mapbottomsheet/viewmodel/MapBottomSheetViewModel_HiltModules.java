/*
 * Declares two Dagger modules for MapBottomSheetViewModel. BindsModule places the view model into
 * a map of ViewModel bindings keyed by its fully qualified class name. KeyModule adds the same
 * name to a set of strings. The two literals are identical; changing one without the other would
 * put the set entry and the map key out of step.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapBottomSheetViewModel_HiltModules {
  private MapBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Being abstract, this method has no body. It only tells Dagger to store the injected
     * MapBottomSheetViewModel as a map value, upcast to ViewModel, under the key below.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel")
    public abstract ViewModel binds(MapBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one string to a multibound set. Duplicate contributions would collapse into a
     * single set element.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel.MapBottomSheetViewModel";
    }
  }
}
