package com.mideza.presentation.di.repository;

import dagger.a.c;
import javax.a.a_2;

/**
 * The method names say "repository" and "data source", but the types built are
 * AnnouncementItemMapper and LocalizedTextMapper.
 */
public final class RepositoryFactory implements c  {
  private final a_2<LocalizedTextMapper> dataSourceProvider;

  @Override
  public Object b() {
    return provideRepository();
  }

  public RepositoryFactory(a_2<LocalizedTextMapper> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public AnnouncementItemMapper provideRepository() {
    return provideRepository(this.dataSourceProvider);
  }

  /**
   * Builds a new AnnouncementItemMapper per call, each with a freshly resolved
   * LocalizedTextMapper. Nothing is cached.
   */
  public static AnnouncementItemMapper provideRepository(a_2<LocalizedTextMapper> dataSourceProvider) {
    return new AnnouncementItemMapper(dataSourceProvider.b());
  }

  public static  RepositoryFactory create(a_2<LocalizedTextMapper> dataSourceProvider) {
    return new  RepositoryFactory(dataSourceProvider);
  }
}
