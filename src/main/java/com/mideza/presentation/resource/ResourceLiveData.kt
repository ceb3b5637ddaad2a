/*
 * Pushes Resource states into a MutableLiveData, clearing the loading flag before each success or
 * error. All three functions use setValue, so they must be called on the main thread.
 */
package com.mideza.presentation.resource

import android.arch.lifecycle.MutableLiveData

fun <T> MutableLiveData<Resource<T>>.postSuccess(data: T) {
    // Active observers receive both values in turn: first loading false, then the result.
    this.setValue(Resource.Factory.loading(false))
    this.setValue(Resource.Factory.success(data))
}

fun <T> MutableLiveData<Resource<T>>.postError(error: Throwable) {
    this.setValue(Resource.Factory.loading(false))
    this.setValue(Resource.Factory.failure(error))
}

fun <T> MutableLiveData<Resource<T>>.postLoading(loading: Boolean) {
    this.setValue(Resource.Factory.loading(loading))
}
