/*
 * Binds a voice message bubble. It writes the duration label, sizes the bubble from the clip
 * length, and switches the speaker icon between a running frame animation and a still frame
 * according to the message status. Click and long-click on the bubble layout are registered with
 * the adapter's holder.
 */
package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.android.base.bean.VoiceMsgContent;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.chat.R;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

public class VoiceMessageHolder {
    public static void bindData(Context context, BaseViewHolder helper, ChatBean item) {
        if (item == null || item.getMsg() == null) {
            return;
        }
        VoiceMsgContent msgContent = (VoiceMsgContent) item.getMsg().getMsgContent();
        boolean isLeft = item.isLeft();
        // A message without content leaves the duration, width and icon exactly as the previous
        // binding left them.
        if (msgContent == null) {
            return;
        }
        // Lengths over 60 are shown as minutes and seconds, so 75 becomes 1'15''; exactly 60 stays
        // 60''.
        if (msgContent.getLength() > 60) {
            helper.setText(R.id.voice_length, (int) (msgContent.getLength() / 60) + "'" + (int) (msgContent.getLength() % 60) + "''");
        } else {
            helper.setText(R.id.voice_length, msgContent.getLength() + "''");
        }
        int minWidth = ScreenUtils.dip2px(context,70);
        View layout = helper.getView(ai.ralnerel.eachchat.R.id.voice_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Clips of length five or less get the minimum width. Longer ones add 10 px per unit of
        // length, capped at the screen width minus 140 dp. At density 3, minWidth is 210 px, so a
        // length of 20 gives 410 px unless that passes the cap.
        if (msgContent.getLength()  > 5) {
            int maxWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context,140);
            if ((minWidth + msgContent.getLength() * 10) > maxWidth) {
                params.width = maxWidth;
            } else {
                params.width = (int) (minWidth + msgContent.getLength() * 10);
            }
        } else {
            params.width = minWidth;
        }
        layout.setLayoutParams(params);
        helper.addOnClickListener(ai.ralnerel.eachchat.R.id.voice_layout).addOnLongClickListener(ai.ralnerel.eachchat.R.id.voice_layout);

        final ImageView imageView = helper.getView(ai.ralnerel.eachchat.R.id.voice_img);
        // Status 3 shows the animated icon. Any other status stops a running animation and shows
        // the still frame, which matters because a recycled view may still carry the animated
        // background.
        if (item.getMsg().getStatus() == 3) {
            imageView.clearAnimation();
            imageView.setBackgroundResource(ai.ralnerel.eachchat.android.R.drawable.message_anim_receive_voice);
            // The AnimationDrawable is started from a one-shot pre-draw listener, so it begins
            // once the view is about to be drawn. The listener removes itself, and returning false
            // cancels that first draw pass.
            imageView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                            AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();
                            if (!frameAnimation.isRunning()) {
                                frameAnimation.start();
                            }
                            return false;
                        }
                    });
        } else {
            if (imageView.getBackground() instanceof AnimationDrawable)
                ((AnimationDrawable) imageView.getBackground()).stop();
            imageView.setBackgroundResource(ai.ralnerel.eachchat.android.R.mipmap.message_receivevoice_receive_1);
        }
    }
}
