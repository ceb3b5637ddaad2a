/*
 * Provides app-wide objects. The application context and one Gson are singletons, while each
 * request for a CompositeDisposable gets a fresh instance, so holders never share disposal.
 */
package com.mideza.presentation.di.module

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application.applicationContext

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

}
