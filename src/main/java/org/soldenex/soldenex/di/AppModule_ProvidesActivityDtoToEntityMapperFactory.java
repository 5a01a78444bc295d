/*
 * Supplies the DTO-to-entity mapper with no dependencies, so the factory holds no fields and
 * create() returns one shared instance.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.soldenex.soldenex.db.models.mappers.ActivityDtoToEntityMapper;

/**
 * Supplies ActivityDtoToEntityMapper from AppModule.INSTANCE.providesActivityDtoToEntityMapper,
 * which takes no inputs; one stateless factory instance serves every caller.
 */
public final class AppModule_ProvidesActivityDtoToEntityMapperFactory implements Factory<ActivityDtoToEntityMapper> {
  @Override
  public ActivityDtoToEntityMapper get() {
    return providesActivityDtoToEntityMapper();
  }

  public static AppModule_ProvidesActivityDtoToEntityMapperFactory create() {
    // The JVM initializes InstanceHolder only on this first call, so the shared factory is built
    // lazily and exactly once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static ActivityDtoToEntityMapper providesActivityDtoToEntityMapper() {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesActivityDtoToEntityMapper());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesActivityDtoToEntityMapperFactory INSTANCE = new AppModule_ProvidesActivityDtoToEntityMapperFactory();
  }
}
