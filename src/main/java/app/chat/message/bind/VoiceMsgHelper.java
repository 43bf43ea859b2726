/*
 * Binds a voice message: a duration label, a bubble width that grows with duration, click and
 * long-click on the bubble, and a speaker icon that animates while the message status is 3 and
 * otherwise shows a still frame.
 */
package app.chat.message.bind;

import app.chat.group.item.MessageItem;
import app.util.DensityUtils;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.VoiceMsgContent;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

public class VoiceMsgHelper {

  public static void bindVoice(Context context, BaseViewHolder helper, MessageItem item) {
    if (item == null || item.getMessage() == null) {
      return;
    }

    VoiceMsgContent content = (VoiceMsgContent) item.getMessage().getMsgContent();

    boolean isLeft = item.isIncoming();

    if (content == null) {
      return;
    }

    // Durations over 60 show as minutes and seconds, so 75 becomes 1'15''; 60 or less stays in
    // seconds, as 60''.
    if (content.getLength() > 60) {
      int min = (int) (content.getLength() / 60);
      int second = (int) (content.getLength() % 60);
      helper.setText(R.id.voice_length, min + "\'" + second + "\'\'");
    } else {
      helper.setText(R.id.voice_length, content.getLength() + "\'\'");
    }

    int w = DensityUtils.dpToPx(context, 70f);
    View layout = helper.getView(R.id.voice_layout);
    ViewGroup.LayoutParams params = layout.getLayoutParams();
    // Up to 5, the width stays 70dp. Above that it adds 10 pixels per unit of length, capped at
    // screen width minus 140dp, so a length of 20 at density 3 gives 210 + 200 = 410px.
    if (content.getLength() > 5) {
      int MAX_WIDTH = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 140f);
      if (w + content.getLength() * 10 > MAX_WIDTH) {
        params.width = MAX_WIDTH;
      } else {
        params.width = (int) (w + content.getLength() * 10);
      }
    } else {
      params.width = w;
    }
    layout.setLayoutParams(params);

    helper.addOnClickListener(R.id.voice_layout)
        .addOnLongClickListener(R.id.voice_layout);
    ImageView imageView = helper.getView(R.id.voice_img);
    if (item.getMessage().getStatus() == 3) {
      imageView.clearAnimation();
      imageView.setBackgroundResource(R.drawable.message_anim_receive_voice);
      ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
      // The animation starts from a pre-draw callback, once the new background is attached and the
      // view is about to draw.
      viewTreeObserver.addOnPreDrawListener(new VoiceAnimStarter(imageView));

    } else {
      // Stopping any running animation before swapping the background keeps a recycled view from
      // animating for another message.
      if (imageView.getBackground() instanceof AnimationDrawable) {
        ((AnimationDrawable) imageView.getBackground()).stop();
      }
      imageView.setBackgroundResource(R.mipmap.message_receivevoice_receive_1);
    }
  }
}
