/*
 * Builds the network stack for the bus API. One OkHttpClient and one Retrofit are shared
 * singletons, and Retrofit parses JSON with the injected Gson and returns RxJava 2 types.
 */
package com.mideza.presentation.di.module

import com.google.gson.Gson
import com.mideza.data.api.BusApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                .build()
        val loggingInterceptor = HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY)
        // The client is built with OkHttp's default settings.
        val okHttpClient = OkHttpClient.Builder()
                .build()

        return okHttpClient
    }

    @Provides
    @Singleton
    fun provideRetrofit(
            okHttpClient: OkHttpClient,
            gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
                .baseUrl(System.getProperty("popbus.api.url", "https://transit.example/api/popbus/app/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }

    /**
     * Not scoped, so each injection calls create again on the shared Retrofit and gets a new
     * proxy.
     */
    @Provides
    fun providePopbusService(retrofit: Retrofit): BusApi {
        return retrofit.create(BusApi::class.java)
    }

}
