/*
 * Registers RegistrationViewModel in two multibindings: as a ViewModel in a string-keyed map, and
 * as a plain string in a set. Both entries use the fully qualified class name, so the two literals
 * have to agree.
 */
package org.soldenex.soldenex.ui.authentication.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegistrationViewModel_HiltModules {
  private RegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the injected RegistrationViewModel into the map under that name, with no method
     * body.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.authentication.registration.RegistrationViewModel")
    public abstract ViewModel binds(RegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to a set of keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.authentication.registration.RegistrationViewModel";
    }
  }
}
