package com.mideza.presentation.ui.announce;

import com.mideza.b.usecase.announce.GetAnnounceUseCase;
import com.mideza.presentation.di.repository.AnnouncementItemMapper;

import dagger.a.c;
import javax.a.a_2;

/**
 * Three providers feed one view model. None is resolved until a view model is requested.
 */
public final class AnnounceViewModelFactory implements c {
  private final a_2<GetAnnounceUseCase> storeProvider;
  private final a_2<AnnouncementItemMapper> repositoryProvider;
  private final a_2<io.reactivex.b.a_2> schedulerProvider;

  @Override
  public Object b() {
    return provideAnnounceViewModel();
  }

  public AnnounceViewModelFactory(a_2<GetAnnounceUseCase> storeProvider,
                                    a_2<AnnouncementItemMapper> repositoryProvider,
                                    a_2<io.reactivex.b.a_2> schedulerProvider) {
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
  public static AnnounceViewModel provideAnnounceViewModel(a_2<GetAnnounceUseCase> storeProvider,
                                                       a_2<AnnouncementItemMapper> repositoryProvider,
                                                       a_2<io.reactivex.b.a_2> schedulerProvider) {
    // The argument order must match the AnnounceViewModel constructor: use case, mapper, then the
    // schedulerProvider value.
    return new AnnounceViewModel(storeProvider.b(), repositoryProvider.b(), schedulerProvider.b());
  }

  public static  AnnounceViewModelFactory create(a_2<GetAnnounceUseCase> storeProvider,
                                                 a_2<AnnouncementItemMapper> repositoryProvider,
                                                 a_2<io.reactivex.b.a_2> schedulerProvider) {
    return new  AnnounceViewModelFactory(storeProvider, repositoryProvider, schedulerProvider);
  }
}
