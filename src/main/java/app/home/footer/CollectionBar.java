/*
 * Bottom bar that replaces the footer menu while collection items are being chosen. The
 * constructor finds the bar in the activity layout. bindViews must run before setBarVisible is
 * given a title and before the icon getters are used, because those views stay null until then.
 * Taps on the forward and delete icons go to a CollectionClickListener, which tells them apart
 * through the getters.
 */
package app.home.footer;

import app.backup.prefs.BaseCompatActivity;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.home.view.FooterMenuView;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Bottom bar for collection list
 */
public class CollectionBar {

    private ImageView forwardIv;
    private ImageView deleteIv;
    private TextView titleTv;

    private BaseCompatActivity activity;
    private FooterMenuView footerMenu;
    private View bottomView;

    private View.OnClickListener clickListener = new CollectionClickListener(this);

    public CollectionBar(BaseCompatActivity activity, FooterMenuView footerMenu) {
        this.activity = activity;
        this.footerMenu = footerMenu;

        this.bottomView = activity.findViewById(R.id.collection_bottom);
    }

    public void bindViews() {
        forwardIv = bottomView.findViewById(R.id.forward_iv);
        deleteIv = bottomView.findViewById(R.id.delete_iv);
        titleTv = bottomView.findViewById(R.id.collection_tv);

        forwardIv.setOnClickListener(clickListener);
        deleteIv.setOnClickListener(clickListener);

        titleTv.setText(activity.getString(R.string.choose_pic));
    }

    /**
     * Shows exactly one of the bar and the footer menu. A null or empty title keeps the current
     * text, which starts as the choose_pic string.
     */
    public void setBarVisible(boolean isShow, String title) {
        if (!isShow) {
            bottomView.setVisibility(View.GONE);
            footerMenu.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
            footerMenu.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
            }
        }
    }

    public boolean isShowing() {
        return bottomView.getVisibility() == View.VISIBLE;
    }

    public ImageView getForwardIv() {
        return forwardIv;
    }

    public ImageView getDeleteIv() {
        return deleteIv;
    }
}
