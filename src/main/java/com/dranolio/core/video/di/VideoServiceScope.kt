/*
 * Runtime-retained scope annotation for bindings shared within the VideoDownloadService injector.
 */
package com.dranolio.core.video.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VideoServiceScope
