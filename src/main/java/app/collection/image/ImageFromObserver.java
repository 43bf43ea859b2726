/*
 * Fills the detail screen's sender line when the sender name arrives. The name and the
 * collection's from-timestamp, formatted by TimeFormatter, are put into the collection_text_from
 * format string.
 */
package app.collection.image;

import app.rx.SimpleObserver;
import app.collection.StringRes;

import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;

import android.widget.TextView;

import app.util.TimeFormatter;

public class ImageFromObserver extends SimpleObserver<String> {

    public final ImageDetailActivity activity;

    public ImageFromObserver(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String s) {
        // A result that arrives once the activity is finishing is dropped, so no views of a
        // closing screen are updated.
        if (this.activity.isFinishing()) return;
        TextView senderView = this.activity.senderView;
        senderView.setText(
            String.format(
                this.activity.getString(StringRes.collection_text_from),
                s,
                TimeFormatter.INSTANCE.formatTime(this.activity.collectionBean.getFromTimestamp())
            )
        );
    }
}
