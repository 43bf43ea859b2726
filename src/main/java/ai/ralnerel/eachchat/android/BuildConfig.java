package ai.ralnerel.eachchat.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "ai.ralnerel.eachchat.android";
  @Deprecated
  public static final String APPLICATION_ID = "ai.ralnerel.eachchat.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yunify";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";
  public static final String ALIPAY_APPID = "YOUR_ALIPAY_APP_ID";
}
