package com.mideza.presentation.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no cached value. Every get() call asks the module again, so the module decides whether the
 * result is shared.
 */
public final class CompositeDisposableFactory implements Factory  {
   private final AppModule module;

   @Override
   public Object get() {
       return provide_compositeDisposable();
   }

   public CompositeDisposableFactory(AppModule module) {
       this.module = module;
   }

   public io.reactivex.disposables.CompositeDisposable provide_compositeDisposable() {
      return provide_compositeDisposable(this.module);
   }

   /**
    * The static form lets callers that already hold the module skip creating a factory.
    */
   public static io.reactivex.disposables.CompositeDisposable provide_compositeDisposable(AppModule module) {
      return provide_compositeDisposableNonNull(module);
   }

   public static  CompositeDisposableFactory create(AppModule module) {
       return new  CompositeDisposableFactory (module);
   }

   /**
    * The message states the rule: the module's provideCompositeDisposable() must not return null
    * here.
    */
   public static io.reactivex.disposables.CompositeDisposable provide_compositeDisposableNonNull(AppModule module) {
      return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
