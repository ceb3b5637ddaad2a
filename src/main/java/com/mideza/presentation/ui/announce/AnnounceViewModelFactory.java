package com.mideza.presentation.ui.announce;

import com.mideza.b.usecase.announce.GetAnnounceUseCase;
import com.mideza.presentation.di.repository.AnnouncementItemMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Three providers feed one view model. None is resolved until a view model is requested.
 */
public final class AnnounceViewModelFactory implements Factory {
  private final Provider<GetAnnounceUseCase> storeProvider;
  private final Provider<AnnouncementItemMapper> repositoryProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  @Override
  public Object get() {
    return provideAnnounceViewModel();
  }

  public AnnounceViewModelFactory(Provider<GetAnnounceUseCase> storeProvider,
                                    Provider<AnnouncementItemMapper> repositoryProvider,
                                    Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public AnnounceViewModel provideAnnounceViewModel() {
    return provideAnnounceViewModel(
            this.storeProvider,
            this.repositoryProvider,
            this.schedulerProvider);
  }

  /**
   * Each call resolves all three providers and returns a new AnnounceViewModel. Results are not
   * shared across calls.
   */
  public static AnnounceViewModel provideAnnounceViewModel(Provider<GetAnnounceUseCase> storeProvider,
                                                       Provider<AnnouncementItemMapper> repositoryProvider,
                                                       Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // The argument order must match the AnnounceViewModel constructor: use case, mapper, then the
    // schedulerProvider value.
    return new AnnounceViewModel(storeProvider.get(), repositoryProvider.get(), schedulerProvider.get());
  }

  public static  AnnounceViewModelFactory create(Provider<GetAnnounceUseCase> storeProvider,
                                                 Provider<AnnouncementItemMapper> repositoryProvider,
                                                 Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new  AnnounceViewModelFactory(storeProvider, repositoryProvider, schedulerProvider);
  }
}
