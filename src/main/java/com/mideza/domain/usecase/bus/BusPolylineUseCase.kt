/*
 * Forwards polyline requests to the repository unchanged; the return type is inferred from it.
 */
package com.mideza.domain.usecase.bus

import com.mideza.domain.repository.BusPolylineRepository

class BusPolylineUseCase(
        private val busPolylineRepository: BusPolylineRepository
) {

    fun getPolylines() = busPolylineRepository.fetchPolylines()

}
