/*
 * Declares the factory that yields a SharedLoginInjector for the shared login feature.
 */
package com.dranolio.feature.sharedlogin.di

interface SharedLoginClient {

    fun buildSharedLogin(): SharedLoginInjector
}
