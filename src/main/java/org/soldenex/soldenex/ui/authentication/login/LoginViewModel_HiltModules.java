/*
 * Registers LoginViewModel in two multibindings: as a ViewModel in a string-keyed map, and as a
 * plain string in a set. Both use the class's fully qualified name, so the two literals must
 * match.
 */
package org.soldenex.soldenex.ui.authentication.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the injected LoginViewModel straight into the map, with no method body.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.authentication.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same name string to a set of keys, separately from the map entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.authentication.login.LoginViewModel";
    }
  }
}
