/*
 * Handles taps inside collected-file list rows. A child-view click opens a preview screen through
 * ARouter: collection type 105 goes to the voice route and every other type goes to the file
 * route, with URL, sender or size details passed as extras. A child-view long press asks the
 * owning fragment to show its item menu. Row-level clicks and long presses do nothing.
 */
package app.collection.file;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.file.CollectionFileFragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent;
import org.matrix.android.sdk.api.session.room.model.message.MessageContentKt;
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent;

public class CollectionItemClickListener extends SimpleClickListener {

    /**
     * Owning fragment, used only to show the long-press menu.
     */
    private final CollectionFileFragment fragment;

    public CollectionItemClickListener(CollectionFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CollectionBean collectionBean = (CollectionBean) adapter.getItem(position);
        // No bean at this position means there is nothing to preview, so the click is dropped.
        if (null == collectionBean) {
            return;
        }
        // 105 is the voice collection type
        if (collectionBean.getCollectionType() == 105) {
            MessageAudioContent content = (MessageAudioContent) collectionBean.getContent();
            ARouter.getInstance().build("/app/voice/preview").withString("key_url", content.getUrl()).withString("key_matrix_id", collectionBean.getFromMatrixId()).withLong("key_send_time", collectionBean.getFromTimestamp()).withString("collection_id", collectionBean.getCollectionId()).navigation();
        } else {
            // Every non-105 bean must carry MessageFileContent, since this cast fails otherwise;
            // the file name is read from the content, while size and MIME type come from the bean.
            MessageFileContent content = (MessageFileContent) collectionBean.getContent();
            ARouter.getInstance().build("/app/preview").withString("key_url", content.getUrl()).withString("key_file_name", MessageContentKt.getFileName(content)).withLong("key_file_size", collectionBean.getSize()).withString("key_mime_type", collectionBean.getMimeType()).withString("key_collection_id", collectionBean.getCollectionId()).navigation();
        }
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The menu is anchored to the pressed child view and receives the bean at that position.
        this.fragment.showItemMenu(view, (CollectionBean) adapter.getItem(position));
    }

}
