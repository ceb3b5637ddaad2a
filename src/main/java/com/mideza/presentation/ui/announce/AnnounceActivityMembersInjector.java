package com.mideza.presentation.ui.announce;

import android.arch.lifecycle.ViewModelProvider;

public final class AnnounceActivityMembersInjector {
  /**
   * Assigns the field directly, so mViewModelFactory must stay visible to this package. No null
   * check is made.
   */
  public static void injectViewModelFactory(AnnounceActivity instance, ViewModelProvider.Factory viewModelFactory) {
     instance.mViewModelFactory = viewModelFactory;
  }
}
