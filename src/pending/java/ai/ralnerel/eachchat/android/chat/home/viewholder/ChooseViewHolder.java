/*
 * Draws the multi-select checkbox on a chat row. The check view appears only in choose mode. Its
 * image reflects whether this message's ID is in the caller's selection list, and a tap hands the
 * bean to the adapter's addChooseItem, which owns the selection state.
 */
package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.chat.home.adapter.ChatAdapter;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 多选
 */
public class ChooseViewHolder {

    public static void bindData(Context context, BaseViewHolder helper, ChatBean chatBean, boolean choose, List<String> selectList, ChatAdapter chattingAdapter) {
        View checkView = helper.getView(R.id.check_view);
        // Some row layouts have no check view, and for those nothing is bound.
        if (checkView == null) {
            return;
        }
        helper.setGone(R.id.check_view, choose);
        if (!choose) {
            return;
        }
        boolean checkStatus = false;
        // Linear scan that compares each selected ID with this message's msgId. TextUtils.equals
        // treats two nulls as equal.
        for (String timelineId : selectList) {
            if (TextUtils.equals(timelineId, chatBean.getMsg().getMsgId())) {
                checkStatus = true;
                break;
            }
        }
        if (checkStatus) {
            helper.setImageResource(R.id.check_view, R.mipmap.select_message_checked);
        } else {
            helper.setImageResource(R.id.check_view, ai.ralnerel.eachchat.android.chat.R.mipmap.select_message_nocheck);
        }
        // The listener is replaced on every bind so that a recycled view always acts on the bean
        // currently shown.
        checkView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            chattingAdapter.addChooseItem(chatBean);
        });
    }
}
