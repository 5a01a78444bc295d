/*
 * Registers SelectSpeciesViewModel with Hilt's view model lookup. BindsModule maps it into the
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to a string
 * set.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectSpeciesViewModel_HiltModules {
  private SelectSpeciesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay identical to KeyModule's string; moving the class to another package means
     * updating both.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectSpeciesViewModel")
    public abstract ViewModel binds(SelectSpeciesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectSpeciesViewModel";
    }
  }
}
