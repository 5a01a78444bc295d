/*
 * Declares two Dagger modules for ActivityReviewViewModel. KeyModule adds the class's fully
 * qualified name to a string set, and BindsModule enters the view model into a ViewModel map keyed
 * by the same name. Both strings must match for a lookup by that key to reach this binding.
 */
package org.soldenex.soldenex.ui.review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivityReviewViewModel_HiltModules {
  private ActivityReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.review.ActivityReviewViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.review.ActivityReviewViewModel")
    public abstract ViewModel binds(ActivityReviewViewModel vm);
  }
}
