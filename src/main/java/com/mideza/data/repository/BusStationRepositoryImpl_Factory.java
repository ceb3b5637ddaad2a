/*
 * Hands out BusStationRepositoryImpl instances, each built in get() from its two providers; the
 * factory keeps only the providers, never a built repository.
 */
package com.mideza.data.repository;

import com.mideza.data.api.BusApi;
import com.mideza.mapper.BusStationMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusStationRepositoryImpl_Factory implements Factory<BusStationRepositoryImpl> {
  private final Provider<BusApi> popbusServiceProvider;
  private final Provider<BusStationMapper> mapperProvider;

  public BusStationRepositoryImpl_Factory(Provider<BusApi> popbusServiceProvider, Provider<BusStationMapper> mapperProvider) {
    this.popbusServiceProvider = popbusServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BusStationRepositoryImpl get() {
    // Arguments go in constructor order, service first, and each call returns a separate
    // repository.
    return new BusStationRepositoryImpl(popbusServiceProvider.get(), mapperProvider.get());
  }

  public static BusStationRepositoryImpl_Factory create(Provider<BusApi> popbusServiceProvider, Provider<BusStationMapper> mapperProvider) {
    return new BusStationRepositoryImpl_Factory(popbusServiceProvider, mapperProvider);
  }
}
