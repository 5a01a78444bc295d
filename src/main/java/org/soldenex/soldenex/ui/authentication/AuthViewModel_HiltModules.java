/*
 * Registers AuthViewModel through Dagger multibindings. BindsModule maps its fully qualified class
 * name to the instance as a ViewModel, and KeyModule contributes that same name to a String set.
 * The two string literals must stay identical.
 */
package org.soldenex.soldenex.ui.authentication;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.authentication.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.authentication.AuthViewModel";
    }
  }
}
