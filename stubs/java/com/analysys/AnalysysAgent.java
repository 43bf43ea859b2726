// Stand-in for AnalysysAgent of the Analysys analytics SDK (com.analysys), which no registry here serves.
// A plain stand-in: it keeps the configuration, debug mode and upload address that the program sets, and
// sends nothing (there is no analytics service here).
package com.analysys;

import android.content.Context;

public final class AnalysysAgent {

    private static volatile AnalysysConfig config;
    private static volatile int debugMode;
    private static volatile String uploadUrl;

    private AnalysysAgent() {
    }

    public static void init(Context context, AnalysysConfig analysysConfig) {
        config = analysysConfig;
    }

    public static void setDebugMode(Context context, int mode) {
        debugMode = mode;
    }

    public static void setUploadURL(Context context, String url) {
        uploadUrl = url;
    }

    public static AnalysysConfig getConfig() {
        return config;
    }

    public static int getDebugMode() {
        return debugMode;
    }

    public static String getUploadURL() {
        return uploadUrl;
    }
}
