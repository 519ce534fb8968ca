package com.dranolio.core.video.di;

import com.dranolio.core.video.VideoDownloadService;

import dagger.android.b_2;

@VideoServiceScope
public interface VideoManagerModule_ContribureVideoDownloadService$VideoDownloadServiceSubcomponent extends b_2<VideoDownloadService> {
}
