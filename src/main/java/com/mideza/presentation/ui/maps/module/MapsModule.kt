/*
 * Both providers delegate to one LocationHelper created with the module, so the location request
 * and the client from a module instance come from the same helper.
 */
package com.mideza.presentation.ui.maps.module

import com.mideza.presentation.ui.maps.MapsActivity
import com.mideza.presentation.ui.maps.location.LocationHelper
import dagger.Module
import dagger.Provides

@Module
class MapsModule {

    private val locationHelper = LocationHelper()

    @Provides
    fun provideLocationRequest() = locationHelper.createLocationRequest()

    @Provides
    fun provideFusedLocationClient(activity: MapsActivity) = locationHelper.getFusedLocationClient(activity)
}
