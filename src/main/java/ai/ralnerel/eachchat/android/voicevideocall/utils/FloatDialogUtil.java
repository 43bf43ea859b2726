/*
 * Checks and requests the permission to draw over other apps. canDrawOverlays asks Settings on API
 * 23 and above, and on older releases reaches AppOpsManager through reflection. manageDrawOverlays
 * opens the overlay settings screen for this app, or hands older releases to SettingsCompat. A
 * caller can check first and, when the check returns false, call manageDrawOverlays to send the
 * user to settings.
 */
package ai.ralnerel.eachchat.android.voicevideocall.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import ezy.assist.compat.SettingsCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FloatDialogUtil {
    public static boolean canDrawOverlays(Context context) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = Settings.canDrawOverlays(context);
        } else {
            // Before API 23, query AppOpsManager (op 24 = SYSTEM_ALERT_WINDOW) through reflection
            try {
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                // The field is static, so the object passed to get is ignored; its value is the
                // service name used to look up the AppOpsManager.
                Object fv = field.get(clazz);

                if (!(fv instanceof String)) {
                    return false;
                }
                String str = (String) fv;
                Method hidenMethod = clazz.getMethod("getSystemService", String.class);
                Object appOps = hidenMethod.invoke(context, str);
                clazz = Class.forName("android.app.AppOpsManager");
                field = clazz.getDeclaredField("MODE_ALLOWED");
                field.setAccessible(true);
                hidenMethod = clazz.getMethod("checkOp", int.class, int.class, String.class);
                // The mode from checkOp is compared with the MODE_ALLOWED constant read from the
                // class. Any other mode, or any reflection failure caught below, leaves result
                // false.
                int mode = (Integer) hidenMethod.invoke(appOps, 24, Binder.getCallingUid(), context.getPackageName());
                result = (mode == field.getInt(clazz));
            } catch (Exception ignore) {

            }
        }
        return result;
    }

    public static void manageDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
                Object fv = field.get(null);
                Intent intent = new Intent(fv.toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The package: data URI opens the settings page for this app alone, and
                // FLAG_ACTIVITY_NEW_TASK lets the call start from a non-Activity context.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SettingsCompat.manageDrawOverlays(context);
        }
    }
}
