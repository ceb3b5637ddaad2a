package com.mideza.presentation.di.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The method names say "repository" and "data source", but the types built are
 * AnnouncementItemMapper and ThEnStringItemMapper.
 */
public final class RepositoryFactory implements Factory  {
  private final Provider<ThEnStringItemMapper> dataSourceProvider;

  @Override
  public Object get() {
    return provideRepository();
  }

  public RepositoryFactory(Provider<ThEnStringItemMapper> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public AnnouncementItemMapper provideRepository() {
    return provideRepository(this.dataSourceProvider);
  }

  /**
   * Builds a new AnnouncementItemMapper per call, each with a freshly resolved
   * ThEnStringItemMapper. Nothing is cached.
   */
  public static AnnouncementItemMapper provideRepository(Provider<ThEnStringItemMapper> dataSourceProvider) {
    return new AnnouncementItemMapper(dataSourceProvider.get());
  }

  public static  RepositoryFactory create(Provider<ThEnStringItemMapper> dataSourceProvider) {
    return new  RepositoryFactory(dataSourceProvider);
  }
}
