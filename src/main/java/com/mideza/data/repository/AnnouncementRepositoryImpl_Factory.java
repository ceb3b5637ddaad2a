/*
 * Assembles an AnnouncementRepositoryImpl from two providers, reading the BusApi one and then the
 * AnnouncementMapper one on each get(). Both are read per call, so every repository gets whatever
 * those providers return at that time. create() makes a new factory around them.
 */
package com.mideza.data.repository;

import com.mideza.data.api.BusApi;
import com.mideza.mapper.AnnouncementMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnnouncementRepositoryImpl_Factory implements Factory<AnnouncementRepositoryImpl> {
  private final Provider<BusApi> popbusServiceProvider;
  private final Provider<AnnouncementMapper> mapperProvider;

  public AnnouncementRepositoryImpl_Factory(Provider<BusApi> popbusServiceProvider, Provider<AnnouncementMapper> mapperProvider) {
    this.popbusServiceProvider = popbusServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AnnouncementRepositoryImpl get() {
    return new AnnouncementRepositoryImpl(popbusServiceProvider.get(), mapperProvider.get());
  }

  public static AnnouncementRepositoryImpl_Factory create(Provider<BusApi> popbusServiceProvider, Provider<AnnouncementMapper> mapperProvider) {
    return new AnnouncementRepositoryImpl_Factory(popbusServiceProvider, mapperProvider);
  }
}
