package com.dranolio.core.video.di;

import dagger.android.d_2;

public abstract class VideoManagerModule_ContribureVideoDownloadService {
    /**
     * The private constructor means this abstract class cannot be instantiated from outside.
     */
    private VideoManagerModule_ContribureVideoDownloadService() {
    }

    abstract d_2<?> bindAndroidInjectorFactory(VideoManagerModule_ContribureVideoDownloadService$VideoDownloadServiceSubcomponent$Builder builder);
}
