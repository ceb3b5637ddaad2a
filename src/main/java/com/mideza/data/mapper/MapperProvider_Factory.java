/*
 * create() always returns the single INSTANCE, and each get() returns a new ThEnStringMapper, so
 * two get() calls never yield the same object.
 */
package com.mideza.data.mapper;

import com.mideza.mapper.ThEnStringMapper;

import dagger.internal.Factory;

/** Provides the ThEnStringMapper that the localized mappers share. */
public final class MapperProvider_Factory implements Factory<ThEnStringMapper> {
  private static final MapperProvider_Factory INSTANCE = new MapperProvider_Factory();

  @Override
  public ThEnStringMapper get() {
    return new ThEnStringMapper();
  }

  public static MapperProvider_Factory create() {
    return INSTANCE;
  }
}
