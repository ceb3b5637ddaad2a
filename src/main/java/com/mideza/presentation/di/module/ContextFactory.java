/*
 * Obtains the Context from AppModule.provideContext, passing it the Application from a Provider.
 * get() goes through the instance overload and then the Provider overload down to the Application
 * overload, which calls the module. The module's answer is returned unchanged unless it is null,
 * in which case Preconditions.checkNotNull throws a NullPointerException carrying the message.
 */
package com.mideza.presentation.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory  {
   private final AppModule module;
   private final Provider<Application> applicationProvider;

   @Override
   public Object get() {
       return provideContext();
   }

   public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
       this.module = module;
       this.applicationProvider = applicationProvider;
   }

   public Context provideContext() {
      return provideContext(this.module, this.applicationProvider);
   }

   public static Context provideContext(AppModule module, Provider<Application> applicationProvider) {
      // The Application is fetched from its provider on every call, and this class stores none of
      // them.
      return provideContext(module, applicationProvider.get());
   }

   public static  ContextFactory create(AppModule module, Provider<Application> applicationProvider) {
       return new  ContextFactory (module, applicationProvider);
   }

   public static Context provideContext(AppModule module, Application application) {
      return Preconditions.checkNotNull(module.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
   }
}
