/*
 * Observer that takes a prepared SpannableStringBuilder and shows it in the holder's topic text
 * view, with the link movement method set so its spans are tappable.
 */
package app.chat.message.bind;

import app.rx.SimpleObserver;
import app.backup.prefs.LinkMovementHelper;

import ai.ralnerel.eachchat.R;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public final class TopicTextSubscriber extends SimpleObserver<SpannableStringBuilder> {
    public final BaseViewHolder holder;

    public TopicTextSubscriber(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(SpannableStringBuilder ssb) {
        // Any Throwable from the view lookup or update is printed and caught here, so it does not
        // propagate out of onNext.
        try {
            TextView textView = holder.getView(R.id.topic_text_tv);
            textView.setMovementMethod(LinkMovementHelper.getInstance());
            textView.setText(ssb);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
