package com.dranolio.core.util;

import android.content.Context;

import com.facebook.device.yearclass.YearClass;

public class VideoUtils {

    private static final int VIDEO_MINIMUM_YEAR_CLASS = 2013;

    public static boolean shouldShowVideo(Context context) {
        // Devices that YearClass rates below 2013 do not show video.
        return YearClass.get(context) >= VIDEO_MINIMUM_YEAR_CLASS;
    }
}
