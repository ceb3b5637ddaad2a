/*
 * Asks ConnectivityManager afresh on each call; nothing is cached.
 */
package com.mideza.presentation.di.context

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network.
 */
class ConnectivityMonitor(private val context: Context) {

    /**
     * With no active network the ?. chain gives null, so the comparison returns false.
     */
    fun isConnected(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected == true
}
