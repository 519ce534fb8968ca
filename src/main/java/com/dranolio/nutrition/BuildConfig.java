package com.dranolio.nutrition;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dranolio.nutrition";

  public static final String BUILD_TYPE = "release";

  public static final String APP_NAME = "nutrition";

  public static final String VERSION_NAME = "1.27.15";

  public static final boolean USE_TEST_SUBSCRIPTION = false;

  public static final boolean IS_IDE_BUILD = true;

  public static final int VERSION_CODE = 170212;

}
