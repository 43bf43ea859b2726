/*
 * Receives load events for one timeline image and switches the row between a progress overlay and
 * the image. Both callbacks compare the ImageView's image_url tag with the timeline id they were
 * built for. The holder may have been rebound to another message in the meantime.
 */
package app.chat.message.bind;

import app.glide.FinishListener;

import ai.ralnerel.eachchat.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

public final class ImageLoadCallback implements FinishListener {

    public final Context context;
    public final ImageView imageView;
    public final String timelineId;
    public final BaseViewHolder holder;

    public ImageLoadCallback(Context context, ImageView imageView, String timelineId, BaseViewHolder holder) {
        this.context = context;
        this.imageView = imageView;
        this.timelineId = timelineId;
        this.holder = holder;
    }

    @Override
    public void onStart() {
        // The context must be an Activity, because this cast is used to post the work to the UI
        // thread.
        Activity activity = (Activity) context;
        final ImageView iv = imageView;
        final String timelineId = this.timelineId;
        final BaseViewHolder holder = this.holder;
        activity.runOnUiThread(() -> {
            // the view has been reused for another image
            if (!TextUtils.equals((String) iv.getTag(R.id.image_url), timelineId)) {
                // When the tags differ, the overlay is hidden and the image shown rather than
                // leaving a progress display on another message.
                holder.setGone(R.id.mark_layout, false);
                holder.setGone(R.id.image, true);
                return;
            }
            // The overlay is turned on only if it is currently hidden, and the progress text then
            // resets to 0%.
            if(holder.getView(R.id.mark_layout).getVisibility()==View.GONE) {
                holder.setGone(R.id.mark_layout, true);
                holder.setGone(R.id.image, false);
            }
            holder.setText(R.id.progress_text,"0%");
        });
    }

    @Override
    public void onFinish() {
        if (!TextUtils.equals((String) imageView.getTag(R.id.image_url), timelineId)) return;
        holder.setGone(R.id.image, true);
        holder.setGone(R.id.mark_layout, false);
        holder.setBackgroundColor(R.id.image_layout,context.getResources().getColor(R.color.translucent));
    }
}
