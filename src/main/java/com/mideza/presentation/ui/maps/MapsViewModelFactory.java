/*
 * Hands out one shared factory instance through create(), yet every get() constructs a new
 * MapsViewModel with no arguments, so the singleton itself holds no state.
 */
package com.mideza.presentation.ui.maps;

public final class MapsViewModelFactory implements dagger.internal.Factory  {
   private static final MapsViewModelFactory INSTANCE = new MapsViewModelFactory();

   @Override
   public Object get() {
       return provideMapsViewModel();
   }

   public MapsViewModel provideMapsViewModel() {
      return createMapsViewModel();
   }

   public static MapsViewModel createMapsViewModel() {
      return new MapsViewModel();
   }

   public static  MapsViewModelFactory create() {
       return INSTANCE;
   }
}
