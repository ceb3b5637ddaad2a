/*
 * Three crowdedness grades that a bus GPS record is mapped into.
 */
package com.mideza.presentation.model

enum class CrowdLevel {

    COMFORT,
    CROWDED,
    PACKED

}
