/*
 * Needs no inputs, so create() always hands back the same INSTANCE, while each get() still
 * constructs a separate BusPolylineMapper.
 */
package com.mideza.data.mapper;

import com.mideza.mapper.BusPolylineMapper;

import dagger.internal.Factory;

public final class BusPolylineMapper_Factory implements Factory<BusPolylineMapper> {
  private static final BusPolylineMapper_Factory INSTANCE = new BusPolylineMapper_Factory();

  @Override
  public BusPolylineMapper get() {
    return new BusPolylineMapper();
  }

  public static BusPolylineMapper_Factory create() {
    return INSTANCE;
  }
}
