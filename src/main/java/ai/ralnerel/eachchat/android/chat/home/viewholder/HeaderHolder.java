/*
 * Controls the timestamp header above a chat message. The header is visible when there is no
 * previous message, or when this message comes at least 60 seconds after the previous one. Once a
 * bean has been marked to show its time, the flag stays set on that bean and its time text is
 * refilled on later binds.
 */
package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import ai.ralnerel.eachchat.android.base.utils.PrettyDateFormat;
import ai.ralnerel.eachchat.android.chat.R;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 头部类型
 */
public class HeaderHolder {

    public static PrettyDateFormat prettyDateFormat = new PrettyDateFormat("# HH:mm","yyyy年MM月dd日 HH:mm");

    public static void bindData(Context context, BaseViewHolder helper, ChatBean chatBean, ChatBean preBean) {
        // A bean that has been marked true once keeps its time text on rebinds, but visibility is
        // still decided fresh on the next line.
        boolean isShowSendTime = chatBean.isShowSendTime();
        if (!isShowSendTime) {
            isShowSendTime = isNeedShowTime(chatBean, preBean);
        }
        // With BaseViewHolder.setGone, true means visible and false means gone, so the header
        // shows exactly when the gap test passes.
        helper.setGone(R.id.msg_header_layout, isNeedShowTime(chatBean, preBean));
        if (isShowSendTime) {
            chatBean.setShowSendTime(true);
            String time = null;
            try {
                time = DateUtils.INSTANCE.getTimeV7(chatBean.getMsg().getTimestamp());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(time)) {
                helper.setText(R.id.msg_send_time, time);
            }
        }
    }

    /**
     * 消息间隔超过60秒，显示时间
     */
    private static boolean isNeedShowTime(ChatBean bean, ChatBean preBean) {
        boolean isShow = true;
        if (preBean == null || bean == null) {
            return true;
        }
        try {
            // Integer division turns the millisecond gap into whole seconds. A gap of 59,999 ms
            // gives 59, which hides the header, and 60,000 ms gives 60, which shows it. If an
            // exception is thrown, such as from a null message, isShow stays true.
            long time = (bean.getMsg().getTimestamp() - preBean.getMsg().getTimestamp()) / 1000;
            if (time < 60) {
                isShow = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isShow;
    }
}
