/*
 * Registers FinishLandSpecificationViewModel with Hilt's view model lookup through two Dagger
 * modules. Both use the class's fully qualified name as the shared key.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishLandSpecificationViewModel_HiltModules {
  private FinishLandSpecificationViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a map of ViewModel bindings under its class name. This string must
     * match the one that KeyModule contributes, or the lookup fails.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey.FinishLandSpecificationViewModel")
    public abstract ViewModel binds(FinishLandSpecificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class-name key to a set of known view model keys.
     */
    @Provides
    @IntoSet
    @SuppressWarnings("deprecation")
    public static String provide() {
      return "org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey.FinishLandSpecificationViewModel";
    }
  }
}
