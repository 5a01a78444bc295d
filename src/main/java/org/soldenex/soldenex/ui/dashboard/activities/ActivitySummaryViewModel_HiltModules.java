/*
 * Declares two Dagger modules for ActivitySummaryViewModel. BindsModule puts the view model into a
 * ViewModel map keyed by its fully qualified class name. KeyModule contributes that same name to a
 * set of strings. The two literals must stay equal for the set entry and the map key to agree.
 */
package org.soldenex.soldenex.ui.dashboard.activities;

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

    /**
     * Being abstract, this method has no body. It only names the injected ActivitySummaryViewModel
     * as the map value for this key.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.dashboard.activities.ActivitySummaryViewModel")
    public abstract ViewModel binds(ActivitySummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.dashboard.activities.ActivitySummaryViewModel";
    }
  }
}
