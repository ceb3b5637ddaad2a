/*
 * Supplies a Gson taken from AppModule.provideGson. Both get() and provideGson() end in
 * provideGsonNonNull, which turns a null from the module into a NullPointerException.
 */
package com.mideza.presentation.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless apart from the module. Each get() call returns whatever module.provideGson() yields.
 */
public final class GsonFactory implements Factory  {
   private final AppModule module;

   @Override
   public Object get() {
       return provideGson();
   }

   public GsonFactory(AppModule module) {
       this.module = module;
   }

   public Gson provideGson() {
      return provideGson(this.module);
   }

   public static Gson provideGson(AppModule module) {
      return provideGsonNonNull(module);
   }

   public static  GsonFactory create(AppModule module) {
       return new  GsonFactory (module);
   }

   /**
    * Public and static, so a caller holding only an AppModule can get the checked Gson without
    * building a factory.
    */
   public static Gson provideGsonNonNull(AppModule module) {
      return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
