/*
 * Constructs a new BusStationMapper on every get(), asking the provider for a ThEnStringMapper
 * only at that point, once per mapper. Unlike the input-free factories, create() wraps the
 * provider in a new factory on each call.
 */
package com.mideza.data.mapper;

import com.mideza.mapper.BusStationMapper;
import com.mideza.mapper.ThEnStringMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusStationMapper_Factory implements Factory<BusStationMapper> {
  private final Provider<ThEnStringMapper> thEnStringMapperProvider;

  public BusStationMapper_Factory(Provider<ThEnStringMapper> thEnStringMapperProvider) {
    this.thEnStringMapperProvider = thEnStringMapperProvider;
  }

  @Override
  public BusStationMapper get() {
    return new BusStationMapper(thEnStringMapperProvider.get());
  }

  public static BusStationMapper_Factory create(Provider<ThEnStringMapper> thEnStringMapperProvider) {
    return new BusStationMapper_Factory(thEnStringMapperProvider);
  }
}
