package com.mideza.presentation.di.module

import com.mideza.presentation.di.module.MapsActivityModule.MapsActivitySubcomponent
import com.mideza.presentation.di.module.SplashActivityModule.SplashActivitySubcomponent
import dagger.Module

/**
 * Binds the activity injectors; DaggerAppComponent builds their subcomponents.
 */
@Module(subcomponents = [SplashActivitySubcomponent::class, MapsActivitySubcomponent::class])
abstract class BuilderModule
