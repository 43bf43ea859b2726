package app.shared.core.base.lib.ui.apps;

import ai.ralnerel.eachchat.android.base.ui.chat.SimpleAppsGridView;
import app.chat.apps.actions.AppItem;
import app.resources.MipmapIds;
import app.resources.ViewIds;
import app.ui.widget.ImageEngines;

import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * The item handler of the "more" grid (its caller is SimpleAppsGridView): picture opens
 * the gallery (result PictureConfig.CHOOSE_REQUEST), camera and file ask their permissions first, the call item
 * hands on to the callback's onCallClick. The callback then hears onAction.
 */
public class RoomKeyController implements View.OnClickListener {
    public final SimpleAppsGridView gridView;

    public RoomKeyController(SimpleAppsGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onClick(View view) {
        AppItem item = gridView.items.get((Integer) view.getTag(ViewIds.item_pos));
        if (item.getIcon() == MipmapIds.album_icon) {
            PictureSelector.create(gridView.activity).openGallery(PictureMimeType.ofImage())
                    .imageEngine(ImageEngines.create()).forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (item.getIcon() == MipmapIds.camera_icon) {
            gridView.requestCameraPermission(gridView.activity);
        } else if (item.getIcon() == MipmapIds.file_icon) {
            gridView.requestStoragePermission(gridView.activity);
        } else if (item.getIcon() == MipmapIds.voip_icon && gridView.callback != null) {
            gridView.callback.onCallClick();
        }
        gridView.notifyListener();
    }
}
