/*
 * Builds a Retrofit from an OkHttpClient and a Gson by calling NetworkModule.provideRetrofit.
 * get() leads through the instance method to the Provider overload, which resolves both
 * dependencies. That overload then calls the one taking concrete values, which calls the module
 * and throws a NullPointerException with the message if the module returns null.
 */
package com.mideza.presentation.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory  {
   private final NetworkModule module;
   private final Provider<OkHttpClient> okHttpClientProvider;
   private final Provider<Gson> gsonProvider;

   @Override
   public Object get() {
       return provideRetrofit();
   }

   public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
       this.module = module;
       this.okHttpClientProvider = okHttpClientProvider;
       this.gsonProvider = gsonProvider;
   }

   public Retrofit provideRetrofit() {
      return provideRetrofit(this.module, this.okHttpClientProvider, this.gsonProvider);
   }

   public static Retrofit provideRetrofit(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
      // The OkHttpClient provider is called before the Gson provider because Java evaluates
      // arguments left to right, and each call to this method resolves both again.
      return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
   }

   public static  RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
       return new  RetrofitFactory(module, okHttpClientProvider, gsonProvider);
   }

   public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient okHttpClient, Gson gson) {
      return Preconditions.checkNotNull(module.provideRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
   }
}
