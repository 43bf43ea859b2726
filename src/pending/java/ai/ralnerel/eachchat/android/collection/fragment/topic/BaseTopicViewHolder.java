/*
 * Static helpers that fill a topic row held in a BaseViewHolder. One puts a user's name and
 * circular avatar into fixed child views. The other shows or hides a message text view and a "view
 * more" view, depending on how many lines the text takes at the screen's width.
 */
package ai.ralnerel.eachchat.android.collection.fragment.topic;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.glide.GlideUtils;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.android.collection.R;

public class BaseTopicViewHolder {

    /**
     * Any failure, such as a null user or a missing view, is caught as Throwable and only printed,
     * so the row keeps whatever it showed before.
     */
    public static void setUserData(BaseViewHolder homeChatHolder, User user) {
        try {
            homeChatHolder.setText(R.id.user_name_tv, user.getName());
            ImageView personIconIv = homeChatHolder.getView(R.id.user_iv);
            GlideUtils.loadCircleImage(personIconIv.getContext(), personIconIv,
                    user.getAvatarTUrl(), R.mipmap.default_person_icon);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void getLastIndexForLimit(Context context, final BaseViewHolder homeChatHolder, final TextView msgTv, int maxLine, String text, int addWidth){
        // Empty or null text hides both the message and the "view more" view; otherwise the
        // message is shown.
        if(TextUtils.isEmpty(text)){
            msgTv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(msgTv, View.GONE);
            homeChatHolder.setGone(R.id.view_more_tv, false);
            return;
        }else {
            msgTv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(msgTv, View.VISIBLE);
        }
        // Removes leading newlines one at a time, so "\n\nHi" becomes "Hi"; leading spaces and
        // carriage returns stay.
        while(text.startsWith("\n")){
            text = text.replaceFirst("\n", "");
        }
        TextPaint paint = msgTv.getPaint();
        // Measures against the screen width minus 32dp, not the text view's own width; if 32dp is
        // 96px on a 1080px screen, lines wrap at 984px.
        int width = context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dip2px(context, 32);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        int lineCount = layout.getLineCount(); //lineCount表示文本占了几行
        // The "view more" view is shown only when the text needs more than maxLine lines, e.g. 5
        // lines with maxLine 3; the full text is still set.
        homeChatHolder.setGone(R.id.view_more_tv, lineCount > maxLine);
        msgTv.setText(text);
    }
}
