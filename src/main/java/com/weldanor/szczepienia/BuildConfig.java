package com.weldanor.szczepienia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weldanor.szczepienia";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 120;
  public static final String VERSION_NAME = "1.2.0";
}
