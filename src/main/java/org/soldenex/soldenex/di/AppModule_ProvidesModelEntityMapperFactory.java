/*
 * Supplies the ModelEntityMapper, which the module builds without inputs; the factory is stateless
 * and create() returns one shared object.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.soldenex.soldenex.util.mappers.ModelEntityMapper;

/**
 * Supplies ModelEntityMapper from AppModule.INSTANCE.providesModelEntityMapper, which takes no
 * inputs; one stateless factory instance serves every caller.
 */
public final class AppModule_ProvidesModelEntityMapperFactory implements Factory<ModelEntityMapper> {
  @Override
  public ModelEntityMapper get() {
    return providesModelEntityMapper();
  }

  public static AppModule_ProvidesModelEntityMapperFactory create() {
    // The holder class is initialized on first use, giving lazy, one-time creation that the JVM's
    // class-initialization locking keeps to a single instance across threads.
    return InstanceHolder.INSTANCE;
  }

  public static ModelEntityMapper providesModelEntityMapper() {
    // Rejects a null mapper with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesModelEntityMapper());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesModelEntityMapperFactory INSTANCE = new AppModule_ProvidesModelEntityMapperFactory();
  }
}
