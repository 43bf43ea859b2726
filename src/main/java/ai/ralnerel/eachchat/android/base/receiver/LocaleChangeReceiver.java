/*
 * Reacts to the system locale-change broadcast by recording the new default locale in AppGlobals
 * and, when the saved "sp_languages" value is 0, pushing that locale into the application's
 * resource configuration so later string lookups use it.
 */
package ai.ralnerel.eachchat.android.base.receiver;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.store.SPUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Locale;

public class LocaleChangeReceiver extends BroadcastReceiver {

    public static final String ANDROID_LOCALE_CHANGE_ACTION = "android.intent.action.LOCALE_CHANGED";

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        Locale currentLocale = Locale.getDefault();
        AppGlobals.setLocale(currentLocale);
        // Any other stored value leaves the app's resources untouched; only the locale in
        // AppGlobals is updated.
        int language = SPUtils.get("sp_languages", 0);
        if(language == 0) {
            Resources resources = AppGlobals.getAppContext().getResources();
            Configuration config = resources.getConfiguration();
            // From API 24 the locale list is set as well as the single locale; older versions only
            // have the single locale field, plus the layout direction, whose failure is printed
            // and ignored.
            if(Build.VERSION.SDK_INT >= 24) {
                config.setLocale(currentLocale);
                LocaleList localeList = new LocaleList(currentLocale);
                LocaleList.setDefault(localeList);
                config.setLocales(localeList);
            }else {
                config.locale = currentLocale;
                try {
                    config.setLayoutDirection(currentLocale);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
