/*
 * The subcomponent that injects VideoDownloadService; its VideoServiceScope annotation ties scoped
 * bindings to each subcomponent instance.
 */
package com.dranolio.core.video.di;

import com.dranolio.core.video.VideoDownloadService;

import dagger.android.AndroidInjector;

@VideoServiceScope
public interface VideoManagerModule_ContribureVideoDownloadService$VideoDownloadServiceSubcomponent extends AndroidInjector<VideoDownloadService> {
}
