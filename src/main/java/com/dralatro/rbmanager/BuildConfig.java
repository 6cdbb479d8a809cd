package com.dralatro.rbmanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dralatro.rbmanager";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "arm64";

  public static final int VERSION_CODE = 260407001;

  public static final String VERSION_NAME = "2.9.74";

  public static final boolean LOG_DEBUG = false;
}
