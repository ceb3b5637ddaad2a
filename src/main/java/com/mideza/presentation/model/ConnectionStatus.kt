/*
 * Freshness grades for a bus GPS fix. Each grade gives the opacity used for its item and its icon,
 * and only OFFLINE dims them.
 */
package com.mideza.presentation.model

enum class ConnectionStatus {

    ONLINE,
    FETCHING,
    OFFLINE;

    val alpha: Float
        get() = when (this) {
            ONLINE -> 1f
            FETCHING -> 1f
            OFFLINE -> .5f
        }

    val iconAlpha: Float
        get() = when (this) {
            ONLINE -> 1f
            FETCHING -> 1f
            OFFLINE -> .7f
        }

}
