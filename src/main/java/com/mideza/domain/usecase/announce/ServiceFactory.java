/*
 * Builds GetAnnounceUseCase objects for Dagger. Both get() and the static create() call
 * provider.get() for an AnnounceRepository and pass it to the use case's constructor, so each call
 * makes a new use case. createFactory wraps a provider in a new factory.
 */
package com.mideza.domain.usecase.announce;

import com.mideza.domain.repository.AnnounceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<GetAnnounceUseCase> {
  private final Provider<AnnounceRepository> provider;

  public ServiceFactory(final Provider<AnnounceRepository> provider) {
    this.provider = provider;
  }

  @Override
  public GetAnnounceUseCase get() {
    return create(provider);
  }

  public static GetAnnounceUseCase create(final Provider<AnnounceRepository> provider) {
    return new GetAnnounceUseCase(provider.get());
  }

  public static ServiceFactory createFactory(final Provider<AnnounceRepository> provider) {
    return new ServiceFactory(provider);
  }
}
