/*
 * Yields a new BusPolylineRepositoryImpl per get(), built from the current BusApi and
 * BusPolylineMapper of its two providers. The factory keeps only the providers, never a repository
 * or service of its own, and create() wraps the same pair in a fresh factory each time.
 */
package com.mideza.data.repository;

import com.mideza.data.api.BusApi;
import com.mideza.mapper.BusPolylineMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusPolylineRepositoryImpl_Factory implements Factory<BusPolylineRepositoryImpl> {
  private final Provider<BusApi> popbusServiceProvider;
  private final Provider<BusPolylineMapper> mapperProvider;

  public BusPolylineRepositoryImpl_Factory(Provider<BusApi> popbusServiceProvider, Provider<BusPolylineMapper> mapperProvider) {
    this.popbusServiceProvider = popbusServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BusPolylineRepositoryImpl get() {
    return new BusPolylineRepositoryImpl(popbusServiceProvider.get(), mapperProvider.get());
  }

  public static BusPolylineRepositoryImpl_Factory create(Provider<BusApi> popbusServiceProvider, Provider<BusPolylineMapper> mapperProvider) {
    return new BusPolylineRepositoryImpl_Factory(popbusServiceProvider, mapperProvider);
  }
}
