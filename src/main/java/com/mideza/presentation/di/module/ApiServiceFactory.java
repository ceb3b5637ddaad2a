package com.mideza.presentation.di.module;

import com.mideza.a.api.BusApi;

import dagger.a.c;
import dagger.a.h;
import javax.a.a_2;
import retrofit2.m;

/**
 * BusApi depends on the Retrofit value, so the Retrofit provider is resolved on every request
 * before the module builds the API.
 */
public final class ApiServiceFactory implements c  {
   private final NetworkModule module;
   private final a_2<m> retrofitProvider;

   @Override
   public Object b() {
       return provideApiService();
   }

   public ApiServiceFactory(NetworkModule module, a_2<m> retrofitProvider) {
       this.module = module;
       this.retrofitProvider = retrofitProvider;
   }

   public BusApi provideApiService() {
      return provideApiService(this.module, this.retrofitProvider);
   }

   /**
    * Fetches a Retrofit value on each call rather than once at construction.
    */
   public static BusApi provideApiService(NetworkModule module, a_2<m> retrofitProvider) {
      return provideApiService(module, retrofitProvider.b());
   }

   public static  ApiServiceFactory create(NetworkModule module, a_2<m> retrofitProvider) {
       return new  ApiServiceFactory(module, retrofitProvider);
   }

   /**
    * The module's provideBusApi(retrofit) result must not be null, per the message.
    */
   public static BusApi provideApiService(NetworkModule module, m retrofit) {
      return h.a(module.provideBusApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
   }
}
