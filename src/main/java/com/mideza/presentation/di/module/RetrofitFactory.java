package com.mideza.presentation.di.module;

import com.google.gson.f;

import dagger.a.c;
import dagger.a.h;
import javax.a.a_2;
import okhttp3.x;

import retrofit2.m;

/**
 * Combines two providers. The client and the Gson value are both resolved again on every call.
 */
public final class RetrofitFactory implements c  {
   private final NetworkModule module;
   private final a_2<x> okHttpClientProvider;
   private final a_2<f> gsonProvider;

   @Override
   public Object b() {
       return provideRetrofit();
   }

   public RetrofitFactory(NetworkModule module, a_2<x> okHttpClientProvider, a_2<f> gsonProvider) {
       this.module = module;
       this.okHttpClientProvider = okHttpClientProvider;
       this.gsonProvider = gsonProvider;
   }

   public m provideRetrofit() {
      return provideRetrofit(this.module, this.okHttpClientProvider, this.gsonProvider);
   }

   /**
    * Java evaluates arguments left to right, so the client is resolved before the Gson value.
    */
   public static m provideRetrofit(NetworkModule module, a_2<x> okHttpClientProvider, a_2<f> gsonProvider) {
      return provideRetrofit(module, okHttpClientProvider.b(), gsonProvider.b());
   }

   public static  RetrofitFactory create(NetworkModule module, a_2<x> okHttpClientProvider, a_2<f> gsonProvider) {
       return new  RetrofitFactory(module, okHttpClientProvider, gsonProvider);
   }

   public static m provideRetrofit(NetworkModule module, x okHttpClient, f gson) {
      return h.a(module.provideRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
   }
}
