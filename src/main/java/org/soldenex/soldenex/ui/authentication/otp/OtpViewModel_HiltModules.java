/*
 * Registers OtpViewModel in two multibindings: as a ViewModel in a string-keyed map, and as a
 * plain string in a set. Both use the class's fully qualified name, so the two literals must stay
 * identical.
 */
package org.soldenex.soldenex.ui.authentication.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OtpViewModel_HiltModules {
  private OtpViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds the injected OtpViewModel to the map under that name, with no method body.
     */
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.ui.authentication.otp.OtpViewModel")
    public abstract ViewModel binds(OtpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the matching name into a set of keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.soldenex.soldenex.ui.authentication.otp.OtpViewModel";
    }
  }
}
