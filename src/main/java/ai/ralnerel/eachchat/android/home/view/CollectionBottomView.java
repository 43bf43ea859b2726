/*
 * Bottom bar for selected collection images that takes the footer menu's place: toggle shows one
 * and hides the other. Its forward and delete buttons post CollectionEvents on EventBus for
 * whatever handles the selection. init must run before clicks work and before toggle is given a
 * message, because the buttons and text view are found there.
 */
package ai.ralnerel.eachchat.android.home.view;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.event.CollectionEvent;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

public class CollectionBottomView  {

    private BaseActivity activity;
    private View view;
    private FooterMenuView footerMenuView;
    private ImageView forwardIV;
    private ImageView deleteIV;
    private TextView textView;
    public CollectionBottomView(BaseActivity activity, FooterMenuView footerMenuView){
        this.activity = activity;
        this.footerMenuView = footerMenuView;
        // Looked up in the activity's layout, so the activity's content view must already be set.
        view = activity.findViewById(R.id.collection_bottom);
    }

    public void init() {

        forwardIV = view.findViewById(ai.ralnerel.eachchat.android.R.id.forward_iv);
        deleteIV = view.findViewById(ai.ralnerel.eachchat.android.R.id.delete_iv);
        textView = view.findViewById(ai.ralnerel.eachchat.android.R.id.collection_tv);
        forwardIV.setOnClickListener(listener);
        deleteIV.setOnClickListener(listener);
        textView.setText(activity.getString(ai.ralnerel.eachchat.android.R.string.choose_pic));
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == deleteIV) {
                EventBus.getDefault().post(new CollectionEvent("collection_image_delete"));
            } else if (v == forwardIV) {
                EventBus.getDefault().post(new CollectionEvent("collection_image_forward"));
            }
        }
    };

    /**
     * With mode false the footer comes back and msg is ignored. With mode true a null or empty msg
     * keeps the previous text, which starts as the choose_pic string.
     */
    public void toggle(boolean mode, String msg) {
        if (!mode){
            view.setVisibility(View.GONE);
            footerMenuView.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            footerMenuView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg)) {
                textView.setText(msg);
            }
        }

    }

    /**
     * Only this bar's visibility is checked, not the footer's.
     */
    public boolean isShow(){
        return view.getVisibility() == View.VISIBLE;
    }
}
