/*
 * Completes a grid cell once the sender's Matrix user lookup emits. A non-null user is stored on
 * the bean. The bean's display name, three spaces and its formatted timestamp are then written to
 * the sender text view.
 */
package app.collection.image;

import app.rx.SimpleObserver;
import app.collection.ViewIds;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.image.CollectionImageAdapter;

import app.player.Duration;

import android.util.Log;

import com.chad.library.adapter.base.BaseViewHolder;

import org.matrix.android.sdk.api.session.user.model.User;

public class ImageSenderObserver extends SimpleObserver<User> {

    public final CollectionImageAdapter adapter;
    public final CollectionBean bean;
    public final BaseViewHolder holder;

    public ImageSenderObserver(CollectionImageAdapter adapter, CollectionBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onNext(User matrixUser) {
        // Any throwable here, including from formatting, is only logged, and the cell keeps
        // whatever sender text it had.
        try {
            // A null user leaves the bean as it was, so the name shown comes from the bean's
            // existing state.
            if (matrixUser != null) {
                bean.setUser(matrixUser);
            }
            String sender = bean.getDisplayName();
            holder.setText(ViewIds.collection_sender_tv, sender + "   " + Duration.formatTimestamp(bean.getTimestamp()));
        } catch (Throwable e) {
            Log.e("ImageSenderObserver", "Failed to set sender text", e);
        }
    }
}
