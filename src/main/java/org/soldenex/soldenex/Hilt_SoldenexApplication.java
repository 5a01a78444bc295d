/*
 * Holds the application's Dagger component and fills SoldenexApplication's injected members from
 * it. onCreate calls hiltInternalInject, which asks componentManager for the component. The
 * supplier builds the component with an ApplicationContextModule wrapping this application, and
 * the component's injector then injects the application.
 */
package org.soldenex.soldenex;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of SoldenexApplication: builds the singleton component on first use and injects
 * the application at the start of onCreate, before the subclass's own onCreate code runs.
 */
public abstract class Hilt_SoldenexApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The flag makes injection happen at most once, however often hiltInternalInject runs.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The component receives this application as its application context.
      return DaggerSoldenexApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SoldenexApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((SoldenexApplication_GeneratedInjector) generatedComponent()).injectSoldenexApplication(UnsafeCasts.<SoldenexApplication>unsafeCast(this));
    }
  }
}
