/*
 * Opens the voice preview screen through ARouter when a voice search result is clicked. It passes
 * the audio URL, the sender's Matrix id, the send time and the collection id as extras. After
 * navigation, the click is passed to a tracking helper.
 */
package app.collection.search;

import app.crypto.keyshare.SessionManager;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionAdapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.analysys.allgro.plugin.ASMProbeHelp;

import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent;

public class VoicePreviewClickListener implements View.OnClickListener {

    public final SearchCollectionAdapter adapter;
    public final CollectionBean bean;

    public VoicePreviewClickListener(SearchCollectionAdapter adapter, CollectionBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The bean's content must be MessageAudioContent for this cast to succeed.
        MessageAudioContent content = (MessageAudioContent) this.bean.getContent();
        ARouter.getInstance().build("/app/voice/preview")
            .withString("key_url", SessionManager.getAvatarUrl(content.getUrl()))
            .withString("key_matrix_id", this.bean.getFromMatrixId())
            .withLong("key_send_time", this.bean.getFromTimestamp())
            .withString("collection_id", this.bean.getCollectionId())
            .navigation();
        // Tracking runs only after navigation, and any throwable from it is swallowed, so a
        // tracking error cannot stop the preview from opening.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false);
        } catch (Throwable e) {}
    }
}
