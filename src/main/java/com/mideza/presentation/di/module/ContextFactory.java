package com.mideza.presentation.di.module;

import android.app.Application;
import android.content.Context;

import dagger.a.c;
import dagger.a.h;
import javax.a.a_2;

/**
 * Needs both the module and an Application provider. The Application is fetched on each request,
 * never stored.
 */
public final class ContextFactory implements c  {
   private final AppModule module;
   private final a_2<Application> applicationProvider;

   @Override
   public Object b() {
       return provideContext();
   }

   public ContextFactory(AppModule module, a_2<Application> applicationProvider) {
       this.module = module;
       this.applicationProvider = applicationProvider;
   }

   public Context provideContext() {
      return provideContext(this.module, this.applicationProvider);
   }

   /**
    * Resolves the Application first, then hands it to the overload that calls the module.
    */
   public static Context provideContext(AppModule module, a_2<Application> applicationProvider) {
      return provideContext(module, applicationProvider.b());
   }

   public static  ContextFactory create(AppModule module, a_2<Application> applicationProvider) {
       return new  ContextFactory (module, applicationProvider);
   }

   /**
    * The module's provideContext(application) must not return null here, as the message says.
    */
   public static Context provideContext(AppModule module, Application application) {
      return h.a(module.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
   }
}
