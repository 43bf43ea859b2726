/*
 * Binds an image message row by resetting the image to a placeholder, sizing the ImageView from
 * the stored image dimensions, then loading the picture. A local file is tried first. Only when
 * that call returns false is a thumbnail URL built from the timeline id and loaded, with an
 * ImageLoadCallback that drives the progress overlay. The image_url tag ties the view to the
 * timeline id being loaded, and it is cleared on every bind.
 */
package app.chat.message.bind;

import app.glide.GlideUtils;
import app.log.Logger;
import app.util.DensityUtils;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.ImageMsgContent;
import ai.ralnerel.eachchat.android.base.net.NetConstant;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

public class ImageMessageBinder {
    public static void bindImageMessage(Context context, BaseViewHolder helper, MessageItem item) {
        if (item == null || item.getMessage() == null) {
            return;
        }
        ImageMsgContent msgContent = (ImageMsgContent) item.getMessage().getMsgContent();
        if (msgContent == null ) {
            return;
        }
        helper.setGone(R.id.mark_layout,false);
        helper.setBackgroundColor(R.id.image_layout,context.getResources().getColor(R.color.translucent))
                .addOnClickListener(R.id.image_layout)
                .addOnLongClickListener(R.id.image_layout);
        ImageView imageView = helper.getView(R.id.image);
        imageView.setImageResource(R.mipmap.default_image_icon);
        // Clearing the tag before any load makes callbacks from an earlier bind of this recycled
        // view see a mismatch and leave the row alone.
        imageView.setTag(R.id.image_url, null);

        int MIN_SIZE=DensityUtils.dpToPx(context,50);
        int MAX_SIZE=DensityUtils.dpToPx(context,120);
        int picHeight=0;
        int picWidth=0;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        // A zero width or height falls back to a 120dp square.
        if(msgContent.getImgWidth()==0 || msgContent.getImgHeight()==0 ) {
            picHeight = DensityUtils.dpToPx(context, 120);
            picWidth = DensityUtils.dpToPx(context, 120);
        }
        else
        {
            // clamp the shorter side and keep the aspect ratio
            if(msgContent.getImgHeight()>msgContent.getImgWidth())
            {
                int showWidth=0;
                int showHeight=0;
                if(msgContent.getImgWidth()<MIN_SIZE)
                    showWidth=MIN_SIZE;
                else if(msgContent.getImgWidth() > MAX_SIZE)
                    showWidth=MAX_SIZE;
                else
                    showWidth=msgContent.getImgWidth();
                // Example at 2x density (MIN_SIZE 100, MAX_SIZE 240 px): a 600 wide by 900 high
                // image gets width 240 and height 900*240/600 = 360. The longer side is not
                // capped, and the raw image dimensions are compared directly with these pixel
                // bounds.
                showHeight=msgContent.getImgHeight()*showWidth/msgContent.getImgWidth();
                picHeight=showHeight;
                picWidth=showWidth;
            }
            else
            {
                int showWidth=0;
                int showHeight=0;
                if(msgContent.getImgHeight()<MIN_SIZE)
                {
                    showHeight=MIN_SIZE;
                }
                else if(msgContent.getImgHeight() > MAX_SIZE)
                {
                    showHeight=MAX_SIZE;
                }
                else
                    showHeight=msgContent.getImgHeight();
                // Landscape and square images clamp the height instead: a 1000x200 image keeps
                // height 200, so its width stays 1000*200/200 = 1000. Integer division truncates.
                showWidth=msgContent.getImgWidth()*showHeight/msgContent.getImgHeight();
                picHeight=showHeight;
                picWidth=showWidth;
            }
        }
        layoutParams.height = picHeight;
        layoutParams.width = picWidth;
        imageView.setLayoutParams(layoutParams);
        // The parent is asked to lay out again so the new size takes effect on a recycled row.
        imageView.getParent().requestLayout();

        // When the local-file load returns true, the URL, tag and progress callback steps are all
        // skipped.
        if (GlideUtils.loadLocalFile(context, TextUtils.equals(msgContent.getExt(), "gif"), picWidth, picHeight,item.getMessage().getFileLocalPath(),
                R.mipmap.default_image_icon, R.mipmap.default_image_icon, imageView))
            return;

        String timelineId = item.getMessage().getTimelineId();

        if (TextUtils.isEmpty(timelineId)) {
            return;
        }
        String url = NetConstant.getImageUrl(timelineId, NetConstant.ImageType.THUMBNAIL, msgContent.getThumbnailImage());
        Logger.debug("image", "url:" + url+" path:"+item.getMessage().getFileLocalPath());
        if (TextUtils.isEmpty(url)) return;

        // The tag is set only now, right before the network load, so only this load's callback
        // matches it.
        imageView.setTag(R.id.image_url, timelineId);
        String thumbnailImage = null;
        // The thumbnail image value goes to the loader only when the message has a secret id;
        // otherwise null is passed.
        if (item.getMessage().getSecretId() != null) {
            thumbnailImage = msgContent.getThumbnailImage();
        }

        GlideUtils.loadTimelineImage(context, timelineId, picWidth,picHeight,
                TextUtils.equals(msgContent.getExt(), "gif"),
                imageView, url, R.mipmap.default_image_icon, R.mipmap.default_image_icon, thumbnailImage, msgContent.getFileSize(),
                new ImageLoadCallback(context, imageView, timelineId, helper));
    }

}
