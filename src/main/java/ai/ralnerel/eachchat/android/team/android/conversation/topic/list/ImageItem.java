package ai.ralnerel.eachchat.android.team.android.conversation.topic.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * List row that wraps one image (a local path or a server URL); type 0 selects the image layout.
 */
public class ImageItem implements MultiItemEntity {
    private final String url;

    public ImageItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
