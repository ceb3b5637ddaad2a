package com.mideza.presentation.di.repository;

import dagger.internal.Factory;

public final class DataSourceFactory implements Factory {
  /**
   * The factory has no state, so one shared instance serves every create() call.
   */
  private static final DataSourceFactory INSTANCE
      = new DataSourceFactory();

  @Override
  public Object get() {
    return provideThEnStringItemMapper();
  }

  public ThEnStringItemMapper provideThEnStringItemMapper() {
    return newThEnStringItemMapper() ;
  }

  /**
   * Returns a new ThEnStringItemMapper on every call, even though the factory itself is shared.
   */
  public static ThEnStringItemMapper newThEnStringItemMapper() {
    return new ThEnStringItemMapper();
  }

  public static DataSourceFactory create() {
    return INSTANCE;
  }
}
