/*
 * Drives a screen's network tips banner from the connection status and the retry delay in the user
 * cache. A retry delay of zero or less hides the banner. Otherwise, status 1 shows the error
 * layout: at once when the MQTT flag is false, or after the delay if the error persists. Other
 * statuses show the connecting layout with a spinning icon, or hide the banner. networkErrorShown
 * links the calls: status 1 sets it, status 0 clears it, and other statuses are ignored unless it
 * is set or the caller forces the update.
 */
package app.group.ui;

import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.resources.AppGlobals;

import ai.ralnerel.eachchat.R;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class NetworkTipsHelper {
    public boolean networkErrorShown = false;
    public View tipsLayout;
    public TextView tipsText;
    public View connectTipsLayout;
    public View errorLayout;
    public ImageView retryIcon;
    public Context context;

    public NetworkTipsHelper(View view) {
        tipsLayout = view.findViewById(R.id.net_work_tips_layout);
        tipsText = view.findViewById(R.id.net_work_tips);
        connectTipsLayout = view.findViewById(R.id.net_tips_layout);
        errorLayout = view.findViewById(R.id.net_error_layout);
        retryIcon = view.findViewById(R.id.retry_iv);
        context = view.getContext();
    }

    /**
     * Handles only the error case. With a positive delay and the MQTT flag false, it shows the
     * error banner and marks the error as shown; otherwise it hides the banner.
     */
    public void updateNetworkTips() {
        long seconds = UserCache.getRetrySeconds();
        if (seconds <= 0) {
            tipsLayout.setVisibility(View.GONE);
            return;
        }
        if (!AppGlobals.mqttConnected) {
            networkErrorShown = true;
            connectTipsLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
            tipsText.setText(context.getString(R.string.mqtt_connect_failed));
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
    }

    public void updateStatus(int status, boolean isForce, boolean refreshing) {
        // Stops any spinning left from an earlier status before the new status is applied;
        // statuses 2 and 3 restart it.
        retryIcon.clearAnimation();
        long seconds = UserCache.getRetrySeconds();
        if (seconds <= 0) {
            connectTipsLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.GONE);
            return;
        }
        if (status == 1) {
            networkErrorShown = true;
            Log.e("MQTT", "error");
            if (!AppGlobals.mqttConnected) {
                connectTipsLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.VISIBLE);
                tipsText.setText(context.getString(R.string.mqtt_connect_failed));
            } else {
                //延时后仍处于错误状态才显示错误提示
                retryIcon.postDelayed(() -> {
                    // The check runs seconds * 1000 ms later, for example 5000 ms for a 5 second
                    // delay. It shows the error only if no status 0 has cleared the flag in the
                    // meantime.
                    try {
                        if (networkErrorShown) {
                            connectTipsLayout.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            tipsLayout.setVisibility(View.VISIBLE);
                            tipsText.setText(context.getString(R.string.mqtt_connect_failed));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }, seconds * 1000);
            }
        } else {
            Log.e("MQTT", "status : " + status);
            // Without force, statuses other than 1 are dropped until an error has been shown, so
            // they leave the banner as it is.
            if (!isForce && !networkErrorShown) return;
            if (status == 2) {//未连接
                connectTipsLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                // While refreshing, the banner is not made visible, but an already visible banner
                // is not hidden either.
                if (!refreshing) {
                    tipsLayout.setVisibility(View.VISIBLE);
                }
                tipsText.setText(context.getString(R.string.net_work_connect_retry));
                startLoadingAnimation();
            } else if (status == 3) {//正在获取消息
                if (!refreshing) {
                    tipsLayout.setVisibility(View.VISIBLE);
                }
                connectTipsLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                tipsText.setText(context.getString(R.string.mqtt_fetch));
                startLoadingAnimation();
            } else if (status == 0) {//OK
                tipsLayout.setVisibility(View.GONE);
                networkErrorShown = false;
            } else {
                tipsLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void startLoadingAnimation() {
        retryIcon.setImageResource(R.mipmap.loading_icon);
        // Turns the icon a full circle about its own center, at 0.5 of its width and height, every
        // 3000 ms. It repeats forever at constant speed because of the linear interpolator.
        RotateAnimation tranAnim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        tranAnim.setDuration(3000);//设置动画持续时间
        tranAnim.setRepeatCount(Animation.INFINITE);
        tranAnim.setInterpolator(new LinearInterpolator());
        retryIcon.setAnimation(tranAnim);
        tranAnim.startNow();
    }
}
