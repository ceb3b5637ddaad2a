package com.mideza.presentation.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Each get() call asks NetworkModule for a client. Any reuse of one client depends on the module,
 * not on this class.
 */
public final class OkHttpClientFactory implements Factory  {
   private final NetworkModule module;

   @Override
   public Object get() {
       return provideOkHttpClient();
   }

   public OkHttpClientFactory(NetworkModule module) {
       this.module = module;
   }

   public OkHttpClient provideOkHttpClient() {
      return provideOkHttpClient(this.module);
   }

   public static OkHttpClient provideOkHttpClient(NetworkModule module) {
      return provideOkHttpClientNonNull(module);
   }

   public static  OkHttpClientFactory create(NetworkModule module) {
       return new  OkHttpClientFactory (module);
   }

   /**
    * The module's provideOkHttpClient() must not return null, per the message.
    */
   public static OkHttpClient provideOkHttpClientNonNull(NetworkModule module) {
      return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
