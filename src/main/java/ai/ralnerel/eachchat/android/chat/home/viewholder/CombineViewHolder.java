/*
 * Binds a merged-forward message row. bindData reads the message's combine content, writes its
 * title and text, picks the bubble background by which side the message sits on, and registers
 * click and long-click on the bubble layout so the adapter's item-child listeners can handle them.
 */
package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.CombineMsgContent;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 合并转发
 */
public class CombineViewHolder {

    public static void bindData(Context context, BaseViewHolder helper, ChatBean chatBean) {
        if (chatBean == null || chatBean.getMsg() == null) {
            return;
        }
        boolean isLeft = chatBean.isLeft();
        // Assumes the caller routes only combine-type messages here, since any other content type
        // fails this cast.
        CombineMsgContent msgContent = (CombineMsgContent) chatBean.getMsg().getMsgContent();
        if (msgContent == null) {
            return;
        }
        helper.setText(R.id.title_tv, msgContent.getTitle())
                .setText(R.id.content_tv, msgContent.getText())
                .setBackgroundRes(R.id.combine_layout, isLeft ? ai.ralnerel.eachchat.android.R.mipmap.message_receivetxt_bubble : ai.ralnerel.eachchat.android.R.mipmap.message_send_file_bubble)
                .addOnClickListener(R.id.combine_layout)
                .addOnLongClickListener(R.id.combine_layout);
    }
}
