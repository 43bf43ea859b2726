/*
 * Writes the sender line of a search result once the Matrix user lookup emits. A non-null user is
 * stored on the bean. The keyword is highlighted in the display name, and three spaces plus the
 * formatted timestamp are appended. The string is then parsed as HTML so the highlight markup
 * renders in the sender view.
 */
package app.collection.search;

import app.rx.SimpleObserver;
import app.collection.ViewIds;
import app.base.ChatUtilsKt;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.search.SearchCollectionAdapter;

import android.text.Html;
import android.util.Log;

import app.player.Duration;

import com.chad.library.adapter.base.BaseViewHolder;

import org.matrix.android.sdk.api.session.user.model.User;

public class SearchCollectionSenderObserver extends SimpleObserver<User> {

    public final SearchCollectionAdapter adapter;
    public final CollectionBean bean;
    public final BaseViewHolder holder;

    public SearchCollectionSenderObserver(SearchCollectionAdapter adapter, CollectionBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onNext(User matrixUser) {
        try {
            if (matrixUser != null) {
                bean.setUser(matrixUser);
            }
            String sender = bean.getDisplayName();
            sender = ChatUtilsKt.highlightKeyword(sender, adapter.getKeyword()) + "   " + Duration.formatTimestamp(bean.getTimestamp());
            // Html.fromHtml parses the whole string, so any markup characters in the display name
            // are read as HTML as well.
            holder.setText(ViewIds.collection_sender_tv, Html.fromHtml(sender));
        } catch (Throwable e) {
            Log.e("SearchCollectionSender", "Failed to set sender text", e);
        }
    }
}
