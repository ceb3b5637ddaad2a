/*
 * Creates an AnnounceViewModel from a GetAnnounceUseCase, an AnnouncementItemMapper and a
 * CompositeDisposable, each taken from its own Provider. The three providers are fixed at
 * construction, and get() and provideAnnounceViewModel() both end in the static overload, which
 * resolves the three dependencies and calls the view model's constructor. No value is cached, so
 * every get() builds a new view model with freshly resolved dependencies. Whether those
 * dependencies are shared depends on the providers given, and nothing here checks them for null.
 */
package com.mideza.presentation.ui.announce;

import com.mideza.domain.usecase.announce.GetAnnounceUseCase;
import com.mideza.presentation.di.repository.AnnouncementItemMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnnounceViewModelFactory implements Factory {
  private final Provider<GetAnnounceUseCase> useCaseProvider;
  private final Provider<AnnouncementItemMapper> mapperProvider;
  /**
   * The disposable is resolved once per view model, so a provider that returns a new
   * CompositeDisposable each time gives every view model its own container.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  @Override
  public Object get() {
    return provideAnnounceViewModel();
  }

  public AnnounceViewModelFactory(Provider<GetAnnounceUseCase> useCaseProvider,
                                    Provider<AnnouncementItemMapper> mapperProvider,
                                    Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public AnnounceViewModel provideAnnounceViewModel() {
    return provideAnnounceViewModel(
            this.useCaseProvider,
            this.mapperProvider,
            this.compositeDisposableProvider);
  }

  public static AnnounceViewModel provideAnnounceViewModel(Provider<GetAnnounceUseCase> useCaseProvider,
                                                       Provider<AnnouncementItemMapper> mapperProvider,
                                                       Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // The argument order must match the AnnounceViewModel constructor: use case, mapper, then the
    // compositeDisposableProvider value.
    return new AnnounceViewModel(useCaseProvider.get(), mapperProvider.get(), compositeDisposableProvider.get());
  }

  public static  AnnounceViewModelFactory create(Provider<GetAnnounceUseCase> useCaseProvider,
                                                 Provider<AnnouncementItemMapper> mapperProvider,
                                                 Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new  AnnounceViewModelFactory(useCaseProvider, mapperProvider, compositeDisposableProvider);
  }
}
