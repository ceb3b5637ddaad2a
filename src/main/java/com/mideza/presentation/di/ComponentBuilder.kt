/*
 * Generic build contract, extended by component builders such as AppComponent's.
 */
package com.mideza.presentation.di

interface ComponentBuilder<out C> {
    fun build(): C
}
