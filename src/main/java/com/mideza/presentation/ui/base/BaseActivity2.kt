/*
 * Base AppCompat activity for Dagger. AndroidInjection fills the @Inject fields before
 * super.onCreate, and the support fragment injector is handed to fragments that ask for it through
 * HasSupportFragmentInjector.
 */
package com.mideza.presentation.ui.base

import android.os.Bundle
import android.support.v4.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * This abstract class extends [BaseAppCompatActivity], injects its dependencies with Dagger and
 * provides the injector for its support fragments.
 */
abstract class BaseActivity2 : BaseAppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var frameworkFragmentInjector: DispatchingAndroidInjector<android.app.Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the injectors are already set when
        // fragments restored by the superclass try to inject themselves.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }
}
