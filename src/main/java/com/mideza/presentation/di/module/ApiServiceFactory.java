/*
 * Supplies the BusApi service by handing a Retrofit instance to
 * NetworkModule.providePopbusService. A call runs from get() to provideApiService(), then to the
 * Provider overload, which resolves Retrofit, and then to the Retrofit overload, which calls the
 * module and rejects a null result. The module and the Retrofit provider are fixed at
 * construction, and create() only wraps the constructor.
 */
package com.mideza.presentation.di.module;

import com.mideza.data.api.BusApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory  {
   private final NetworkModule module;
   private final Provider<Retrofit> retrofitProvider;

   @Override
   public Object get() {
       return provideApiService();
   }

   public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
       this.module = module;
       this.retrofitProvider = retrofitProvider;
   }

   public BusApi provideApiService() {
      return provideApiService(this.module, this.retrofitProvider);
   }

   public static BusApi provideApiService(NetworkModule module, Provider<Retrofit> retrofitProvider) {
      // Retrofit is resolved again on each call, so whether one Retrofit is reused depends on the
      // provider passed in.
      return provideApiService(module, retrofitProvider.get());
   }

   public static  ApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
       return new  ApiServiceFactory(module, retrofitProvider);
   }

   /**
    * The module's providePopbusService(retrofit) result must not be null, per the message.
    */
   public static BusApi provideApiService(NetworkModule module, Retrofit retrofit) {
      return Preconditions.checkNotNull(module.providePopbusService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
   }
}
