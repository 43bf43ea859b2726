/*
 * Binds an image message row. It resets the view to a placeholder, sizes it from the image's
 * stored dimensions within limits given in dp, and then tries a local file load. If that load does
 * not succeed, it falls back to a thumbnail download that shows progress. The view's image_url tag
 * holds the timeline ID of the request that currently owns the view. Asynchronous callbacks check
 * this tag so that a recycled row ignores results meant for an earlier message. The progress
 * callbacks run their work through the Activity's UI thread, so the context must be an Activity.
 */
package ai.ralnerel.eachchat.android.chat.home.viewholder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.ImageMsgContent;
import ai.ralnerel.eachchat.android.base.glide.GlideUtils;
import ai.ralnerel.eachchat.android.base.glide.LoadImageProgress;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 图片消息类型
 */
public class ImageMessageHolder {


    public static void bindData(Context context, BaseViewHolder helper, ChatBean chatBean) {
        if (chatBean == null || chatBean.getMsg() == null) {
            return;
        }
        ImageMsgContent msgContent = (ImageMsgContent) chatBean.getMsg().getMsgContent();
        if (msgContent == null) {
            return;
        }
        // Reset before loading, because a recycled row may still show a progress mask or an old
        // image.
        helper.setGone(R.id.mark_layout, false);
        helper.setBackgroundColor(R.id.image_layout, context.getResources().getColor(ai.ralnerel.eachchat.android.R.color.translucent))
                .addOnClickListener(R.id.image_layout)
                .addOnLongClickListener(R.id.image_layout);
        ImageView imageView = helper.getView(ai.ralnerel.eachchat.android.R.id.image);
        imageView.setBackgroundColor(0);
        imageView.setImageResource(ai.ralnerel.eachchat.android.R.mipmap.default_image_icon);
        // Clearing the tag detaches the view from any earlier download, so that download's
        // callbacks fail the tag check.
        imageView.setTag(ai.ralnerel.eachchat.android.R.id.image_url, null);
        // 50dp is the minimum size for the short side. Below, 120dp serves as the cap and as the
        // size used when dimensions are unknown.
        int maxWidth = 50;
        int maxHeight = 50;
        int width = ScreenUtils.dip2px(context, maxWidth);
        int height = ScreenUtils.dip2px(context, maxHeight);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // A zero width or height gives no aspect ratio, so a fixed 120x120dp box is used. This
        // also keeps the divisions below from dividing by zero.
        if (msgContent.getImgWidth() == 0 || msgContent.getImgHeight() == 0) {
            int imageWidth = ScreenUtils.dip2px(context, 120);
            int imageHeight = ScreenUtils.dip2px(context, 120);
            layoutParams.height = imageHeight;
            layoutParams.width = imageWidth;
        } else if (msgContent.getImgHeight() > msgContent.getImgWidth()) {
            int imageWidth;
            int imageHeight;
            if (msgContent.getImgWidth() < width) {
                imageWidth = width;
            } else {
                maxWidth = ScreenUtils.dip2px(context, 120);
                if (msgContent.getImgWidth() > maxWidth) {
                    imageWidth = maxWidth;
                } else {
                    imageWidth = msgContent.getImgWidth();
                }
            }
            imageHeight = imageWidth * msgContent.getImgHeight() / msgContent.getImgWidth();
            imageHeight = Math.min(imageHeight, ScreenUtils.dip2px(context, 120));
            layoutParams.height = imageHeight;
            layoutParams.width = imageWidth;
        } else {
            int imageWidth;
            int imageHeight;
            if (msgContent.getImgHeight() < height) {
                imageHeight = height;
            } else {
                maxHeight = ScreenUtils.dip2px(context, 120);
                if (msgContent.getImgHeight() > maxHeight) {
                    imageHeight = maxHeight;
                } else {
                    imageHeight = msgContent.getImgHeight();
                }
            }
            imageWidth = imageHeight * msgContent.getImgWidth() / msgContent.getImgHeight();
            imageWidth = Math.min(imageWidth, ScreenUtils.dip2px(context, 120));
            layoutParams.height = imageHeight;
            layoutParams.width = imageWidth;
        }
        imageView.setLayoutParams(layoutParams);
        // Asks the parent to lay out again so the container picks up the new size.
        imageView.getParent().requestLayout();

        // The local file path is tried first. When this returns true, the method stops without any
        // network request.
        if (GlideUtils.loadRoundImage(context, TextUtils.equals(msgContent.getExt(), "gif"), layoutParams.width, layoutParams.height, chatBean.getMsg().getFileLocalPath(), ai.ralnerel.eachchat.android.R.mipmap.default_image_icon, ai.ralnerel.eachchat.android.R.mipmap.default_image_icon, imageView)) {
            return;
        }
        String timelineId = chatBean.getMsg().getTimelineId();
        // Without a timeline ID no download URL can be built, so the placeholder stays.
        if (TextUtils.isEmpty(timelineId)) {
            return;
        }
        String imageUrl = NetConstant.getNewDownloadImageUrl(timelineId, NetConstant.ImageType.THUMBNAIL, msgContent.getThumbnailImage());
        LogUtil.d("image","url:"+imageUrl+" path:"+chatBean.getMsg().getFileLocalPath());
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // From here on, this timeline ID marks the view as belonging to this request, and each
        // callback checks it.
        imageView.setTag(ai.ralnerel.eachchat.android.R.id.image_url, timelineId);
        String secretId = null;
        // The thumbnail value is passed as secretId only for messages that carry a secret ID.
        // Otherwise null is passed.
        if (chatBean.getMsg().getSecretId() != null) {
            secretId = msgContent.getThumbnailImage();
        }

        GlideUtils.loadRoundImageWithProgress(context, timelineId, layoutParams.width, layoutParams.height, TextUtils.equals(msgContent.getExt(), "gif"),imageView, imageUrl, ai.ralnerel.eachchat.android.R.mipmap.default_image_icon, ai.ralnerel.eachchat.android.R.mipmap.default_image_icon, secretId, msgContent.getFileSize(), new LoadImageProgress() {
            @Override
            public void onStart() {
                ((Activity) context).runOnUiThread(() -> {
                    if (!TextUtils.equals((String) imageView.getTag(ai.ralnerel.eachchat.android.R.id.image_url), timelineId)) {
                        helper.setGone(R.id.mark_layout, false);
                        helper.setGone(ai.ralnerel.eachchat.android.R.id.image, true);
                        return;
                    }
                    // The mask replaces the image only when it is not already showing, so repeated
                    // calls do not toggle it.
                    if (helper.getView(R.id.mark_layout).getVisibility() == View.GONE) {
                        helper.setGone(R.id.mark_layout, true);
                        helper.setGone(ai.ralnerel.eachchat.android.R.id.image, false);
                    }
                    helper.setText(ai.ralnerel.eachchat.android.chat.R.id.progress_text, "0%");
                });
            }

            @Override
            public void onProgress(int progress) {
                ((Activity) context).runOnUiThread(() -> {
                    if (!TextUtils.equals((String) imageView.getTag(ai.ralnerel.eachchat.android.R.id.image_url), timelineId)) {
                        helper.setGone(R.id.mark_layout, false);
                        helper.setGone(ai.ralnerel.eachchat.android.R.id.image, true);
                        return;
                    }
                    if (helper.getView(R.id.mark_layout).getVisibility() == View.GONE) {
                        helper.setGone(R.id.mark_layout, true);
                        helper.setGone(ai.ralnerel.eachchat.android.R.id.image, false);
                    }
                    helper.setText(ai.ralnerel.eachchat.android.chat.R.id.progress_text, progress + "%");
                });
            }

            @Override
            public void onFinish() {
                // Once loading finishes, the image is shown, the progress mask is hidden and the
                // translucent background is restored, but only if the view still belongs to this
                // request.
                if (!TextUtils.equals((String) imageView.getTag(ai.ralnerel.eachchat.android.R.id.image_url), timelineId)) {
                    return;
                }
                helper.setGone(ai.ralnerel.eachchat.android.R.id.image, true);
                helper.setGone(R.id.mark_layout, false);
                helper.setBackgroundColor(R.id.image_layout, context.getResources().getColor(ai.ralnerel.eachchat.android.R.color.translucent));
            }
        });
    }
}
