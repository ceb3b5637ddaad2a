package com.mideza.presentation.di.module

import com.google.gson.Gson
import com.mideza.data.api.PopbusService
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
        ConnectionSpec.Builder(ConnectionSpec.a)
                .tlsVersions(TlsVersion.TLS_1_2)
                .cipherSuites(CipherSuite.aX,
                        CipherSuite.bb,
                        CipherSuite.ai)
                .build()
        val loggingInterceptor = HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY)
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
        // The base URL must end with a slash or Retrofit throws. Service paths resolve relative to
        // it.
        return Retrofit.Builder()
                .baseUrl("https://transit.example/api/popbus/app/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }

    @Provides
    fun providePopbusService(retrofit: Retrofit): PopbusService {
        return retrofit.create(PopbusService::class.java)
    }

}
