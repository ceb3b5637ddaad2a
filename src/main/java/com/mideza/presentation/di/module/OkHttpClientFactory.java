package com.mideza.presentation.di.module;

import dagger.a.c;
import dagger.a.h;
import okhttp3.x;

/**
 * Each b() call asks NetworkModule for a client. Any reuse of one client depends on the module,
 * not on this class.
 */
public final class OkHttpClientFactory implements c  {
   private final NetworkModule module;

   @Override
   public Object b() {
       return provideOkHttpClient();
   }

   public OkHttpClientFactory(NetworkModule module) {
       this.module = module;
   }

   public x provideOkHttpClient() {
      return provideOkHttpClient(this.module);
   }

   public static x provideOkHttpClient(NetworkModule module) {
      return provideOkHttpClientNonNull(module);
   }

   public static  OkHttpClientFactory create(NetworkModule module) {
       return new  OkHttpClientFactory (module);
   }

   /**
    * The module's provideOkHttpClient() must not return null, per the message.
    */
   public static x provideOkHttpClientNonNull(NetworkModule module) {
      return h.a(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
