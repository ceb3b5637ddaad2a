/*
 * Turns one-shot GPS fetches into an endless poll. A trigger Observable emits once on subscribe,
 * and each trigger runs a fetch on the io scheduler. Each completed fetch schedules the next
 * trigger five seconds later on a Timer that belongs to that subscription. Fetched lists are
 * flattened, so subscribers receive one BusGps at a time.
 */
package com.mideza.domain.usecase.bus

import com.mideza.domain.model.BusGps
import com.mideza.domain.repository.BusGpsRepository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask

class BusGpsUseCase(
        private val busGpsRepository: BusGpsRepository
) {

    fun observeBusGps(): Observable<BusGps> = Observable.defer {
        // Each subscription gets its own Timer and emitter slot. Disposing it cancels only its
        // timer, so the Observable can be subscribed again.
        val timer = Timer()
        val onSubscribe = PollingOnSubscribe(timer)
        Observable.create(onSubscribe)
                .flatMap {
                    // A fetch that errors never completes, so no further poll is scheduled and the
                    // error ends the whole stream.
                    busGpsRepository.fetchBusGps()
                            .subscribeOn(Schedulers.io())
                            .doOnComplete {
                                // poll again five seconds after each fetch completes
                                timer.schedule(object : TimerTask() {
                                    override fun run() {
                                        onSubscribe.emitter?.onNext(Unit)
                                    }
                                }, 5 * 1000)
                            }
                }
                .flatMapIterable { it }
    }

    /**
     * Holds the emitter after subscription so timer tasks can push later triggers; it stays null
     * until subscribe runs.
     */
    private class PollingOnSubscribe(
            private val timer: Timer
    ) : ObservableOnSubscribe<Unit> {

        var emitter: ObservableEmitter<Unit>? = null

        override fun subscribe(emitter: ObservableEmitter<Unit>) {
            this.emitter = emitter
            emitter.setCancellable { timer.cancel() }
            // This first trigger starts the first fetch at once, with no initial delay.
            emitter.onNext(Unit)
        }
    }
}
