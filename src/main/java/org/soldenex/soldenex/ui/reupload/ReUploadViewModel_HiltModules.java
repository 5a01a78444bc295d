/*
 * Declares two Dagger modules for ReUploadViewModel. KeyModule contributes its fully qualified
 * class name to a string set, and BindsModule places the view model in a ViewModel map under that
 * same name. A mismatch between the two strings would stop a lookup by key from finding the
 * binding.
 */
package org.soldenex.soldenex.ui.reupload;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReUploadViewModel_HiltModules {
  private ReUploadViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.reupload.ReUploadViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.reupload.ReUploadViewModel")
    public abstract ViewModel binds(ReUploadViewModel vm);
  }
}
