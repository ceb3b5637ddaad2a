/*
 * Creates ViewModels from an injected map of class to provider.
 */
package com.mideza.presentation.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
        private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match wins. Otherwise the first entry whose key is a subclass of the
        // requested class is used, so a request for a base type gets one implementation, chosen by
        // map iteration order.
        val creator = creators[modelClass]
                ?: creators.entries.firstOrNull {
                    modelClass.isAssignableFrom(it.key)
                }?.value
                ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
