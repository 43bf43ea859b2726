/*
 * Binds each collected text item into a list row. The row shows the sender name with a formatted
 * timestamp, and the body text has web links made tappable so they open the in-app web route. When
 * the item has no cached display name, the name is looked up on a new thread and handed to
 * TextSenderObserver on the main thread. Taps on the body text are forwarded to the row layout, so
 * the adapter's child click and long-click callbacks fire wherever the row is touched.
 */
package ai.ralnerel.eachchat.android.collection.fragment.text;

import android.text.method.LinkMovementMethod;
import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.widget.ClickableLinkSpan;
import app.player.Duration;
import app.collection.CollectionLayouts;
import app.collection.ColorRes;
import app.collection.ViewIds;
import app.collection.text.TextSenderObserver;
import app.crypto.keyshare.SessionManager;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Patterns;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.regex.Matcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import org.matrix.android.sdk.api.session.user.model.User;

public class CollectionTextAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    public CollectionTextAdapter(List<CollectionBean> beans) {
        super(CollectionLayouts.collection_text_item, beans);
    }

    @Override
    public void convert(final BaseViewHolder helper, final CollectionBean item) {
        if (item.getDisplayName() != null) {
            helper.setText(ViewIds.collection_sender_tv, item.getDisplayName() + "   " + Duration.formatTimestamp(item.getTimestamp()));
        } else {
            // The placeholder User keeps onNext from receiving null. The name is stored on the
            // item, so a later bind of the same item can take the first branch without a lookup.
            Observable.<User>create(e -> {
                User user = SessionManager.getOrCreate(mContext).getCurrentSession().getUser(item.getFromMatrixId());
                if (user == null) {
                    user = new User("", null, null);
                }
                item.setDisplayName(user.getDisplayName());
                e.onNext(user);
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TextSenderObserver(this, item, helper));
        }
        // Registers the row layout for BaseQuickAdapter's item-child click and long-click
        // callbacks, which the owning fragment handles.
        helper.addOnClickListener(ViewIds.collection_text_layout).addOnLongClickListener(ViewIds.collection_text_layout);
        // The text view takes its own touches, so a tap on the body would not reach the layout
        // unless it is passed on with performClick.
        helper.getView(ViewIds.collection_tv).setOnClickListener(v -> {
            helper.getView(ViewIds.collection_text_layout).performClick();
        });
        helper.getView(ViewIds.collection_tv).setOnLongClickListener(v -> {
            // The layout's result is returned so the long press counts as consumed exactly when
            // the layout's handler consumed it.
            return helper.getView(ViewIds.collection_text_layout).performLongClick();
        });

        String word = item.getContent().getBody();
        SpannableStringBuilder builder = new SpannableStringBuilder(word);
        boolean isFind = false;
        // url
        Matcher matcher1 = Patterns.WEB_URL.matcher(builder);
        while (matcher1.find()) {
            isFind = true;
            String thingToLink = matcher1.group();
            // The rewrite keeps the same length, so the span range from the matcher still fits the
            // text.
            if (thingToLink.startsWith("Http://")) {
                thingToLink = thingToLink.replace("Http://", "http://");
            }
            if (thingToLink.toUpperCase().startsWith("HTTP://") || thingToLink.toUpperCase().startsWith("HTTPS://")) {
                ClickableLinkSpan relationCircleSpan = new ClickableLinkSpan(thingToLink, mContext.getResources().getColor(ColorRes.linkedText), url -> {
                    try {
                        ARouter.getInstance().build("/base/web").withString("url", url).navigation(mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                builder.setSpan(relationCircleSpan, matcher1.start(), matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        TextView textView = helper.getView(ViewIds.collection_tv);
        // A LinkMovementMethod is required for ClickableSpans to receive taps. It is set only when
        // a match was found.
        if (isFind) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(builder);
    }
}
