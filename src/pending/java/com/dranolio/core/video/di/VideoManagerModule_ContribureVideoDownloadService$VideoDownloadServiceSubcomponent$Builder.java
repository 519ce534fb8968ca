package com.dranolio.core.video.di;

import com.dranolio.core.video.VideoDownloadService;

import dagger.android.c_2;

/**
 * Adds no members of its own. It is the parameter type of bindAndroidInjectorFactory.
 */
public abstract class VideoManagerModule_ContribureVideoDownloadService$VideoDownloadServiceSubcomponent$Builder extends c_2<VideoDownloadService> {
}
