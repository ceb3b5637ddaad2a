package com.mideza.presentation.resource

import android.arch.lifecycle.m

/**
 * loading(false) is sent before the result, so observers see loading end first.
 */
fun <T> m<Resource<T>>.postSuccess(data: T) {
    this.b(Resource.Factory.loading(false))
    this.b(Resource.Factory.success(data))
}

fun <T> m<Resource<T>>.postError(error: Throwable) {
    this.b(Resource.Factory.loading(false))
    this.b(Resource.Factory.failure(error))
}

fun <T> m<Resource<T>>.postLoading(loading: Boolean) {
    this.b(Resource.Factory.loading(loading))
}
