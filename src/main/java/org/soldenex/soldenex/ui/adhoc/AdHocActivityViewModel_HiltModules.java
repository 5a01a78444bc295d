/*
 * Holds two Dagger modules that register AdHocActivityViewModel. BindsModule puts the view model
 * into a ViewModel map under its fully qualified class name, and KeyModule adds that same name to
 * a String set. The @StringKey literal and the string returned by provide() must stay identical.
 */
package org.soldenex.soldenex.ui.adhoc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdHocActivityViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated, so only its nested modules
   * are used.
   */
  private AdHocActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.adhoc.AdHocActivityViewModel")
    public abstract ViewModel binds(AdHocActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.adhoc.AdHocActivityViewModel";
    }
  }
}
