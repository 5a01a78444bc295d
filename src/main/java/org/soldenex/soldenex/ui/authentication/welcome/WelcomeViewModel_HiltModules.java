/*
 * Registers WelcomeViewModel in two multibindings: as a ViewModel in a string-keyed map, and as a
 * plain string in a set. Both use the fully qualified class name, so the map key and the set entry
 * must stay identical.
 */
package org.soldenex.soldenex.ui.authentication.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the injected WelcomeViewModel into the map, with no method body.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.authentication.welcome.WelcomeViewModel")
    public abstract ViewModel binds(WelcomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching name to the set of keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.authentication.welcome.WelcomeViewModel";
    }
  }
}
