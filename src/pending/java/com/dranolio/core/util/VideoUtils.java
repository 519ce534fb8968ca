package com.dranolio.core.util;

import android.content.Context;

import deviceclass.DeviceYearClass;

public class VideoUtils {

    private static final int VIDEO_MINIMUM_YEAR_CLASS = 2013;

    public static boolean shouldShowVideo(Context context) {
        // Devices that DeviceYearClass rates below 2013 do not show video.
        return DeviceYearClass.getYearClass(context) >= VIDEO_MINIMUM_YEAR_CLASS;
    }
}
