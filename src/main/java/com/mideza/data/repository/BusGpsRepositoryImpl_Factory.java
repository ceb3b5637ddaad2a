/*
 * Builds a BusGpsRepositoryImpl in get() by reading the BusApi provider, then the BusGpsMapper
 * provider, and passing both positionally to the constructor. A change to that constructor's
 * parameter order must be matched here. Nothing is cached between calls.
 */
package com.mideza.data.repository;

import com.mideza.data.api.BusApi;
import com.mideza.mapper.BusGpsMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusGpsRepositoryImpl_Factory implements Factory<BusGpsRepositoryImpl> {
  private final Provider<BusApi> popbusServiceProvider;
  private final Provider<BusGpsMapper> mapperProvider;

  public BusGpsRepositoryImpl_Factory(Provider<BusApi> popbusServiceProvider, Provider<BusGpsMapper> mapperProvider) {
    this.popbusServiceProvider = popbusServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BusGpsRepositoryImpl get() {
    return new BusGpsRepositoryImpl(popbusServiceProvider.get(), mapperProvider.get());
  }

  public static BusGpsRepositoryImpl_Factory create(Provider<BusApi> popbusServiceProvider, Provider<BusGpsMapper> mapperProvider) {
    return new BusGpsRepositoryImpl_Factory(popbusServiceProvider, mapperProvider);
  }
}
