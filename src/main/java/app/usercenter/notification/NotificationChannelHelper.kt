/*
 * Opens the system settings page for one of this app's notification channels, picked by a fixed
 * channel ID string. The default, fallback and general openers all pass their ID to the single
 * channel opener, which does nothing below Android O.
 */
package app.usercenter.notification

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

/**
 * [NotificationChannelHelper] 打开系统通知设置工具类
 */
class NotificationChannelHelper {

    companion object {
        /**
         * 是否 Oreo 版本或以上
         */
        val isOreoOrLater: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        /**
         * 打开默认渠道
         */
        fun openDefaultChannelSettings(context: Context) {
            openChannelSettings(context, "0")
        }

        fun openChannelSettingsFallback(context: Context) {
            // Opens the same channel as the default opener.
            openChannelSettings(context, "0")
        }

        /**
         * 打开普通消息通知渠道
         */
        fun openGeneralChannelSettings(context: Context) {
            openChannelSettings(context, "100")
        }

        /**
         * 打开 Oreo 或以上的Channel设置
         */
        @TargetApi(Build.VERSION_CODES.O)
        fun openChannelSettings(context: Context, channelID: String) {
            // Per-channel settings pages only exist from Android O, so older versions return here
            // without opening anything.
            if (!isOreoOrLater) {
                return
            }

            val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelID)
            context.startActivity(intent)
        }
    }
}
