/*
 * Declares two Dagger modules for ConfirmImageViewModel. BindsModule maps the view model, as a
 * ViewModel, under its fully qualified class name. KeyModule adds the same name to a set of
 * strings. Both literals must stay identical for the set entry to match the map key.
 */
package org.soldenex.soldenex.ui.confirmimage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmImageViewModel_HiltModules {
  private ConfirmImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Being abstract, this method has no body. Dagger uses the injected ConfirmImageViewModel
     * directly as the map value.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.confirmimage.ConfirmImageViewModel")
    public abstract ViewModel binds(ConfirmImageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.confirmimage.ConfirmImageViewModel";
    }
  }
}
