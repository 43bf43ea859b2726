/*
 * Checks for and requests permission to draw over other apps. Below Marshmallow, the check reads
 * AppOpsManager through reflection and the request goes to SettingsCompat. From Marshmallow on,
 * the check uses Settings.canDrawOverlays and the request opens the system settings screen for
 * this package. Failures are swallowed: the check reports false, and the request only prints the
 * stack trace.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings
import ezy.assist.compat.SettingsCompat
import java.lang.reflect.Field
import java.lang.reflect.Method

@SuppressLint("PrivateApi")
object OverlayPermission {

    fun hasOverlayPermission(context: Context): Boolean {

        // For versions before Marshmallow
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // This starts false, so any reflection exception leaves the permission reported as
            // denied.
            var ret = false
            try {
                val ctx: Class<Context> = Class.forName("android.content.Context") as Class<Context>
                val APP_OPS_SERVICE: Field = ctx.getDeclaredField("APP_OPS_SERVICE")
                APP_OPS_SERVICE.isAccessible = true
                // If the field does not hold a String, the check returns false at once.
                val value: String = APP_OPS_SERVICE.get(ctx) as? String ?: return false
                val appOpsManagerClass: Class<Any> = Class.forName("android.app.AppOpsManager") as Class<Any>
                // The service name read above is passed to getSystemService, which is invoked
                // reflectively on the given context.
                val appOpsManager = ctx.getMethod("getSystemService", String::class.java).invoke(context, value)

                val modeAllowed: Field = appOpsManagerClass.getDeclaredField("MODE_ALLOWED")
                modeAllowed.isAccessible = true

                val checkOpMethod: Method = appOpsManagerClass.getMethod("checkOp", Int::class.java, Int::class.java, String::class.java)
                // checkOp uses the caller's uid and this package. Any mode other than
                // MODE_ALLOWED, read from the class, counts as not granted.
                val result: Int =  checkOpMethod
                        .invoke(appOpsManager, 24, Binder.getCallingUid(), context.packageName) as Int
                ret = result == modeAllowed.getInt(appOpsManagerClass)

            } catch (ignore: Exception) {
            }

            return ret
        }

        // For versions from Marshmallow onwards
        return Settings.canDrawOverlays(context)
    }

    fun requestOverlayPermission(context: Context) {
        // For versions before Marshmallow
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            SettingsCompat.manageDrawOverlays(context)
            return
        }

        // For versions from Marshmallow onwards
        try {
            // Open the system screen for granting this app's overlay permission
            val field = Settings::class.java.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
            // The field is static, so get takes null, and its string form becomes the intent
            // action.
            val value = field.get(null)
            val path = Intent(value.toString())
            // NEW_TASK is needed when the context is not an Activity, for example an application
            // context.
            path.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The package URI points the settings screen at this app's entry.
            path.data = Uri.parse("package:" + context.packageName)
            context.startActivity(path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
