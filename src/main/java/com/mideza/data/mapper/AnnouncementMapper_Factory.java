/*
 * Builds an AnnouncementMapper on each get() from the ThEnStringMapper its provider returns at
 * that moment. Whether several mappers share one string mapper therefore depends on the provider
 * passed to create().
 */
package com.mideza.data.mapper;

import com.mideza.mapper.AnnouncementMapper;
import com.mideza.mapper.ThEnStringMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnnouncementMapper_Factory implements Factory<AnnouncementMapper> {
  private final Provider<ThEnStringMapper> thEnStringMapperProvider;

  public AnnouncementMapper_Factory(Provider<ThEnStringMapper> thEnStringMapperProvider) {
    this.thEnStringMapperProvider = thEnStringMapperProvider;
  }

  @Override
  public AnnouncementMapper get() {
    return new AnnouncementMapper(thEnStringMapperProvider.get());
  }

  public static AnnouncementMapper_Factory create(Provider<ThEnStringMapper> thEnStringMapperProvider) {
    return new AnnouncementMapper_Factory(thEnStringMapperProvider);
  }
}
