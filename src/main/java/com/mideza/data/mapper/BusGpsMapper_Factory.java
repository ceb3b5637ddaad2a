/*
 * Stateless Dagger factory: create() always returns the single INSTANCE, but every get()
 * constructs a new BusGpsMapper.
 */
package com.mideza.data.mapper;

import com.mideza.mapper.BusGpsMapper;

import dagger.internal.Factory;

public final class BusGpsMapper_Factory implements Factory<BusGpsMapper> {
  private static final BusGpsMapper_Factory INSTANCE = new BusGpsMapper_Factory();

  @Override
  public BusGpsMapper get() {
    return new BusGpsMapper();
  }

  public static BusGpsMapper_Factory create() {
    return INSTANCE;
  }
}
