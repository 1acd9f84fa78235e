package kr.co.talteren.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "kr.co.talteren.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "real";
  public static final int VERSION_CODE = 4180;
  public static final String VERSION_NAME = "4.1.8";
}
