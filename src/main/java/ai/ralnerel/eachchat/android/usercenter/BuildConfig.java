package ai.ralnerel.eachchat.android.usercenter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "ai.ralnerel.eachchat.android.usercenter";
  public static final String LIBRARY_PACKAGE_NAME = "ai.ralnerel.eachchat.android.usercenter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yunify";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
