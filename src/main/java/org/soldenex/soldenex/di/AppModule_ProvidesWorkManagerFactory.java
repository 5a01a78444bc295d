package org.soldenex.soldenex.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WorkManager from AppModule.INSTANCE.providesWorkManager; each get() calls the module
 * again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The context is fetched on every call, before the module runs.
    return providesWorkManager(contextProvider.get());
  }

  public static AppModule_ProvidesWorkManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesWorkManagerFactory(contextProvider);
  }

  /**
   * A null WorkManager from the module becomes a NullPointerException here rather than at its
   * first use.
   */
  public static WorkManager providesWorkManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesWorkManager(context));
  }
}
