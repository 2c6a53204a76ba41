package com.peltelin.driver;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.peltelin.driver.ten";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 104;
  public static final String VERSION_NAME = "1.1.1";
  public static final boolean IS_TEST_ENV = false;
  public static final boolean IS_MOCK_ENABLED = false;
  public static final boolean IS_LOG_ENABLED = false;
  public static final String ORDER_SHORT_TIP_PATH = "src/main/res/raw/driver_sdk_order_short_tip.m4a";
}
