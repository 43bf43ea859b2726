/*
 * Binds a mixed list of entries by item type. Type 0 loads an image from the item's text into a
 * cell whose height comes from the screen width. Type 1 fills in the file name, the formatted size
 * and an icon chosen by extension. Any other type clears the image. Each bound branch registers a
 * child click id so the owning screen can react to taps.
 */
package ai.ralnerel.eachchat.android.collection.fragment.topic;

import app.collection.DrawableRes;
import app.collection.ViewIds;
import app.collection.file2.FileCollectionItem;
import app.collection.file2.TextCollectionItem;
import app.glide.GlideUtils;
import app.util.DensityUtils;
import app.share.FileUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TopicRichItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public Context context;

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 0) {
            TextCollectionItem imageItem = (TextCollectionItem) item;
            ImageView imageView = helper.getView(ViewIds.image);
            imageView.setImageResource(DrawableRes.default_image_icon);// 列表项复用时避免显示前一次的图片
            GlideUtils.loadImage(imageView.getContext(), imageView, imageItem.getText(),
                    DrawableRes.default_image_icon);
            helper.addOnClickListener(ViewIds.image);
            ViewGroup.LayoutParams param = imageView.getLayoutParams();
            // A third of the screen width less 32dp; e.g. 1080px at 3x density gives 360 - 96 =
            // 264px.
            param.height = DensityUtils.getScreenWidth(context) / 3 - DensityUtils.dp2px(context, 32);
            imageView.setLayoutParams(param);
        } else if (item.getItemType() == 1) {
            FileCollectionItem fileItem = (FileCollectionItem) item;
            // A file item with no content returns before file_layout is registered, so that row
            // reports no clicks.
            if (fileItem.getFileContent() == null) {
                return;
            }
            helper.setText(ViewIds.file_name_tv, fileItem.getFileContent().getFileName())
                    .setText(ViewIds.file_size_tv, FileUtils.formatFileSize(fileItem.getFileContent().getFileSize()))
                    .setImageResource(ViewIds.file_iv, FileUtils.getFileIconRes(fileItem.getFileContent().getExt()))
                    .addOnClickListener(ViewIds.file_layout);
        } else {
            // Resource id 0 clears the image, but a click on the image is still registered.
            helper.setImageResource(ViewIds.image, 0)
                    .addOnClickListener(ViewIds.image);
        }
    }

    /**
     * Passes a null data list to the base adapter; items are supplied later through it.
     */
    protected TopicRichItemAdapter() {
        super(null);
    }
}
