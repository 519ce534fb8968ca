/*
 * A class that cannot be instantiated and only declares the binding exposing the
 * VideoDownloadService subcomponent builder as an AndroidInjector.Factory.
 */
package com.dranolio.core.video.di;

import dagger.android.AndroidInjector;

public abstract class VideoManagerModule_ContribureVideoDownloadService {
    private VideoManagerModule_ContribureVideoDownloadService() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoManagerModule_ContribureVideoDownloadService$VideoDownloadServiceSubcomponent$Builder builder);
}
