/*
 * Registers ActivitySummaryViewModel with Dagger under its fully qualified class name. BindsModule
 * puts the view model into a ViewModel map under that string, and KeyModule adds the same string
 * to a string set, so both literals must match the class's current name and package.
 */
package org.soldenex.soldenex.ui.summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivitySummaryViewModel_HiltModules {
  private ActivitySummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.summary.ActivitySummaryViewModel")
    public abstract ViewModel binds(ActivitySummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.summary.ActivitySummaryViewModel";
    }
  }
}
