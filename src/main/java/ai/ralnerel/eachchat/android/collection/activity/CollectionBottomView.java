/*
 * Drives the collection_bottom bar of a BaseActivity. Its forward and delete icons post
 * CollectionEvents on the default EventBus, and toggle shows or hides the bar with an optional
 * tip. The constructor looks up the bar, so the activity's layout must already be set. init must
 * run before toggle can change the text.
 */
package ai.ralnerel.eachchat.android.collection.activity;

import ai.ralnerel.eachchat.android.base.event.CollectionEvent;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.android.collection.R;

import org.greenrobot.eventbus.EventBus;

public class CollectionBottomView {

    private BaseActivity activity;
    private View view;
    private ImageView forwardIV;
    private ImageView deleteIV;
    private TextView textView;

    public CollectionBottomView(BaseActivity activity) {
        this.activity = activity;
        view = activity.findViewById(R.id.collection_bottom);
    }

    public void init() {
        forwardIV = view.findViewById(R.id.forward_iv);
        deleteIV = view.findViewById(R.id.delete_iv);
        textView = view.findViewById(R.id.collection_tv);
        forwardIV.setOnClickListener(listener);
        deleteIV.setOnClickListener(listener);
        textView.setText(activity.getString(R.string.choose_pic));
    }

    /**
     * Field initializers run before the constructor body, so this listener exists by the time init
     * attaches it. Clicks are matched by identity to the two icons; any other view posts nothing.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v == deleteIV) {
                EventBus.getDefault().post(new CollectionEvent("collection_image_delete"));
            } else if (v == forwardIV) {
                EventBus.getDefault().post(new CollectionEvent("collection_image_forward"));
            }
        }
    };

    public void toggle(boolean isShow, String tip) {
        if (!isShow) {
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            // A null or empty tip keeps whatever text the bar already shows, such as the
            // choose_pic text set in init.
            if (!TextUtils.isEmpty(tip)) {
                textView.setText(tip);
            }
        }
    }

    public boolean isShow() {
        // INVISIBLE and GONE both count as hidden.
        return view.getVisibility() == View.VISIBLE;
    }
}
