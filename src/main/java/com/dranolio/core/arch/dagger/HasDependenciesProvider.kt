package com.dranolio.core.arch.dagger

/**
 * Created to be used by [Application] object.
 */
interface HasDependenciesProvider {

    /**
     * requestDependency raises an error when the application context lacks this interface.
     */
    fun dependenciesProvider(): DependenciesProvider
}
