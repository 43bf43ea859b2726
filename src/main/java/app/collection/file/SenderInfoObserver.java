package app.collection.file;

import app.collection.ViewIds;
import app.rx.SimpleObserver;
import app.player.Duration;
import android.util.Log;
import org.matrix.android.sdk.api.session.user.model.User;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.file.CollectionFileAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public class SenderInfoObserver extends SimpleObserver<User> {

    private final CollectionFileAdapter adapter;

    private final CollectionBean collectionBean;
    private final BaseViewHolder holder;

    public SenderInfoObserver(CollectionFileAdapter adapter, CollectionBean collectionBean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.collectionBean = collectionBean;
        this.holder = holder;
    }

    @Override
    public void onNext(User matrixUser) {
        // A null user keeps the bean's existing user, so the name falls back to what the bean
        // already had. Any failure is logged so that binding never throws.
        try {
            if (matrixUser != null) {
                collectionBean.setUser(matrixUser);
            }
            // Three spaces separate the display name from the formatted time.
            holder
                    .setText(ViewIds.collection_sender_tv, collectionBean.getDisplayName() + "   " + Duration.formatTimestamp(collectionBean.getTimestamp()));
        } catch (Throwable t) {
            Log.e("SenderInfoObserver", "Failed to set sender text", t);
        }
    }
}
