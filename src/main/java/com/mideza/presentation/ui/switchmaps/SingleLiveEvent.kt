/*
 * A LiveData that delivers each set value at most once. setValue raises a pending flag. The
 * observer wrapper clears it atomically before forwarding, so a re-subscribing observer does not
 * receive the stale value again. With several observers, only the first to see the flag is
 * notified.
 */
package com.mideza.presentation.ui.switchmaps

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * true from setValue until one observer consumes the value through compareAndSet.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {

        // The warning is logged but registration still goes ahead.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * LiveData's postValue also ends in setValue on the main thread, so posted values set the flag
     * too.
     */
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Sends null for events with no payload. It still marks a pending value through setValue.
     */
    fun call() {
        setValue(null)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
