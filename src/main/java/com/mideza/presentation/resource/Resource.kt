/*
 * Wraps a loading result in one of three states: Success with data, Failure with a Throwable, or
 * Progress with a loading flag. Because the class is sealed, a when over it can be exhaustive.
 */
package com.mideza.presentation.resource

sealed class Resource<T> {
    data class Success<T> constructor(
        val data: T
    ) : Resource<T>()

    data class Failure<T> constructor(
        val e: Throwable
    ) : Resource<T>()

    data class Progress<T>(val loading: Boolean) : Resource<T>()

    /**
     * These factory functions return the base Resource type, so callers can assign the result to a
     * Resource-typed value.
     */
    companion object Factory {
        fun <T> success(data: T): Resource<T> {
            return Success(data)
        }

        fun <T> failure(e: Throwable): Resource<T> {
            return Failure(e)
        }

        fun <T> loading(isLoading: Boolean): Resource<T> {
            return Progress(isLoading)
        }
    }
}
