package com.mideza.presentation.di.module;

import com.google.gson.f;

import dagger.a.c;
import dagger.a.h;

/**
 * Stateless apart from the module. Each b() call returns whatever module.provideGson() yields.
 */
public final class GsonFactory implements c  {
   private final AppModule module;

   @Override
   public Object b() {
       return provideGson();
   }

   public GsonFactory(AppModule module) {
       this.module = module;
   }

   public f provideGson() {
      return provideGson(this.module);
   }

   public static f provideGson(AppModule module) {
      return provideGsonNonNull(module);
   }

   public static  GsonFactory create(AppModule module) {
       return new  GsonFactory (module);
   }

   public static f provideGsonNonNull(AppModule module) {
      return h.a(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
