/*
 * An abstract builder for the VideoDownloadService subcomponent, relying on the
 * AndroidInjector.Builder contract for that service.
 */
package com.dranolio.core.video.di;

import com.dranolio.core.video.VideoDownloadService;

import dagger.android.AndroidInjector;

public abstract class VideoManagerModule_ContribureVideoDownloadService$VideoDownloadServiceSubcomponent$Builder extends AndroidInjector.Builder<VideoDownloadService> {
}
