/*
 * Binds a mixed list of image thumbnails and file rows for a reply's attachments. Images stay
 * ahead of files because addAttachment inserts each image at lastImagePos and then advances it,
 * while files are appended at the end. convert sizes each image as a square and sets its margins
 * from its column and row, and gives each file row vertical spacing and a background that depends
 * on isExpand. Callers that replace the data must reset lastImagePos with setLastImagePos so it
 * keeps matching the number of leading images.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.list;

import app.glide.GlideUtils;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnerel.ai.team.R;

import java.util.ArrayList;

public class TopicListImageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Index where the next image is inserted; it counts the images at the front of the data only
     * while callers keep it in step.
     */
    private int lastImagePos;
    private Context context;
    private int height;
    private int margin;
    private boolean isExpand;

    public TopicListImageAdapter(Context context) {
        super(new ArrayList<>());
        addItemType(0, R.layout.item_reply_image_topic);
        addItemType(1, R.layout.item_reply_file_topic);
        // Type -1 reuses the image layout, and convert only clears its picture.
        addItemType(-1, R.layout.item_reply_image_topic);
        this.context = context;
        // Side of one square tile: screen width less 84dp, split four ways. For example, a 1080px
        // screen at density 3 gives (1080 - 252) / 4 = 207px.
        height = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 84)) / 4;
        margin = ScreenUtils.dip2px(context, 4);
    }

    public void setExpand(boolean expand) {
        this.isExpand = expand;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Position within the data, with header views left out, so the row and column maths starts
        // at the first attachment.
        int pos = getPos(holder.getAdapterPosition());
        if (item.getItemType() == 0) {
            ImageItem imageItem = (ImageItem) item;
            ImageView imageView = holder.getView(R.id.image);
            View imageLayout = holder.getView(R.id.image_layout);
            // The placeholder is set before loading so a recycled holder does not show its
            // previous picture while the new one loads.
            imageView.setImageResource(R.mipmap.default_image_icon);
            GlideUtils.loadUrl(imageView.getContext(), imageView, imageItem.getUrl(), R.mipmap.default_image_icon);
            holder.addOnClickListener(R.id.image)
                    .addOnClickListener(R.id.delete_iv);
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) imageLayout.getLayoutParams();
            layoutParams.height = layoutParams.width = height;
            // Four tiles per row: the first column (pos % 4 == 0) gets no left margin and only
            // rows after the first get a top margin. For example, pos 5 gets both margins and pos
            // 4 gets only the top one.
            layoutParams.setMargins(pos % 4 == 0 ? 0 : margin, pos >= 4 ? margin : 0, 0, 0);
            imageLayout.setLayoutParams(layoutParams);
        } else if (item.getItemType() == 1) {
            FileItem fileItem = (FileItem) item;
            // A file without message content keeps whatever the recycled view last showed.
            if (fileItem.getFileMsgContent() == null) return;
            View fileLayout = holder.getView(R.id.file_layout);
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) fileLayout.getLayoutParams();
            // The first item gets no top gap, and the last item in the data gets a double bottom
            // margin.
            layoutParams.setMargins(0, pos == 0 ? 0 : margin, 0, pos == getData().size() - 1 ? margin * 2 : 0);
            fileLayout.setLayoutParams(layoutParams);
            holder.setBackgroundColor(R.id.file_layout, !isExpand ?
                    context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.fff8f8f8))
                    .setText(R.id.file_name_tv, fileItem.getFileMsgContent().getFileName())
                    .setImageResource(R.id.file_iv, FileUtils.iconFor(fileItem.getFileMsgContent().getExt()))
                    .addOnClickListener(R.id.file_layout)
                    .addOnClickListener(R.id.delete_iv);
        } else {
            holder.setImageResource(R.id.image, 0);
        }
    }

    public int getPos(int position) {
        return position - getHeaderLayoutCount();
    }

    public void addAttachment(MultiItemEntity item) {
        if (item.getItemType() == 1) {
            addData(item);
        } else {
            // Example: with two images and one file, lastImagePos is 2, so the new image goes to
            // index 2, ahead of the file, and lastImagePos becomes 3.
            addData(lastImagePos, item);
            lastImagePos++;
        }
        // Rebinds every row so that position-based margins are recomputed for the items that
        // shifted.
        notifyDataSetChanged();
    }

    public void setLastImagePos(int pos) {
        this.lastImagePos = pos;
    }

    public int getLastImagePos() {
        return this.lastImagePos;
    }
}
