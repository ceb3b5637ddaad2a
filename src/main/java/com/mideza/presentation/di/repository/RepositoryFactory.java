package com.mideza.presentation.di.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The class names say "repository" and "data source", but the types built are
 * AnnouncementItemMapper and ThEnStringItemMapper.
 */
public final class RepositoryFactory implements Factory  {
  private final Provider<ThEnStringItemMapper> thEnStringItemMapperProvider;

  @Override
  public Object get() {
    return provideAnnouncementItemMapper();
  }

  public RepositoryFactory(Provider<ThEnStringItemMapper> thEnStringItemMapperProvider) {
    this.thEnStringItemMapperProvider = thEnStringItemMapperProvider;
  }

  public AnnouncementItemMapper provideAnnouncementItemMapper() {
    return provideAnnouncementItemMapper(this.thEnStringItemMapperProvider);
  }

  /**
   * Builds a new AnnouncementItemMapper per call, each with a freshly resolved
   * ThEnStringItemMapper. Nothing is cached.
   */
  public static AnnouncementItemMapper provideAnnouncementItemMapper(Provider<ThEnStringItemMapper> thEnStringItemMapperProvider) {
    return new AnnouncementItemMapper(thEnStringItemMapperProvider.get());
  }

  public static  RepositoryFactory create(Provider<ThEnStringItemMapper> thEnStringItemMapperProvider) {
    return new  RepositoryFactory(thEnStringItemMapperProvider);
  }
}
