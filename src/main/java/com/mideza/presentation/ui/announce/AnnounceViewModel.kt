/*
 * Loads announcements for the announce dialog and exposes each stage as a Resource through
 * LiveData. The use case's stream is mapped to presentation items, switched to the main thread,
 * and its outcome posted as success or error. The subscription lives in the injected
 * CompositeDisposable until the ViewModel is cleared.
 */
package com.mideza.presentation.ui.announce

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.crashlytics.android.Crashlytics
import com.mideza.domain.usecase.announce.GetAnnounceUseCase
import com.mideza.presentation.model.AnnouncementItem
import com.mideza.presentation.resource.Resource
import com.mideza.presentation.resource.postError
import com.mideza.presentation.resource.postLoading
import com.mideza.presentation.resource.postSuccess
import com.mideza.presentation.di.repository.AnnouncementItemMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AnnounceViewModel(
        private val announceUseCase: GetAnnounceUseCase,
        private val announcementItemMapper: AnnouncementItemMapper,
        private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Lazy, so the request starts on the first read of announces and runs only once per ViewModel
     * instance; later observers get the last posted value.
     */
    val announces: LiveData<Resource<List<AnnouncementItem>>> by lazy {
        MutableLiveData<Resource<List<AnnouncementItem>>>().apply {
            // The loading state is posted before subscribing, so observers see progress first even
            // if the result arrives immediately.
            postLoading(true)
            announceUseCase.getAnnounces()
                    .map { items -> announcementItemMapper.mapList(items) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { announcements -> postSuccess(announcements) },
                            { throwable ->
                                postError(throwable)
                                // Errors are both posted to observers and logged, so a failed load
                                // reaches the UI as well as the logs.
                                timber.log.Timber.e(throwable)
                                Crashlytics.logException(throwable)
                            }
                    )
                    .addTo(compositeDisposable)
        }
    }

    /**
     * Disposing here stops an in-flight request from posting into LiveData after the owning
     * activity is gone.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
