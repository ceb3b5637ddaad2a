/*
 * Defines the singleton Dagger graph from the support injection, builder, app and network modules.
 * The builder binds the Application instance into the graph, which AppModule needs to provide
 * Context, and inject fills App's fields.
 */
package com.mideza.presentation.di

import android.app.Application
import com.mideza.presentation.App
import com.mideza.presentation.di.module.AppModule
import com.mideza.presentation.di.module.BuilderModule
import com.mideza.presentation.di.module.NetworkModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(
        AndroidSupportInjectionModule::class,
        BuilderModule::class,
        AppModule::class,
        NetworkModule::class
))
interface AppComponent {

    @Component.Builder
    interface Builder : ComponentBuilder<AppComponent> {
        @BindsInstance
        fun setApplication(application: Application): Builder
    }

    fun inject(app: App)

}
