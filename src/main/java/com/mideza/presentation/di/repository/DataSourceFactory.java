package com.mideza.presentation.di.repository;

import dagger.a.c;

public final class DataSourceFactory implements c {
  /**
   * The factory has no state, so one shared instance serves every create() call.
   */
  private static final DataSourceFactory INSTANCE
      = new DataSourceFactory();

  @Override
  public Object b() {
    return provideDataSource();
  }

  public LocalizedTextMapper provideDataSource() {
    return newDataSource() ;
  }

  /**
   * Returns a new LocalizedTextMapper on every call, even though the factory itself is shared.
   */
  public static LocalizedTextMapper newDataSource() {
    return new LocalizedTextMapper();
  }

  public static DataSourceFactory create() {
    return INSTANCE;
  }
}
