/*
 * Lets the user pick the public or private channel type and returns the choice to the activity
 * that started this screen. start sends the current type as an extra, and onCreate reads it,
 * defaulting to PUBLIC_TYPE. Each tap replaces currentType and redraws the marks, and finish
 * returns currentType.
 */
package ai.ralnerel.eachchat.android.channel;

import ai.ralnerel.eachchat.android.base.ui.ModuleActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.channel.R;
import com.ralnerel.ai.channel.R2;

public class SelectChannelTypeActivity extends ModuleActivity {

    @BindView(R2.id.title_bar)
    public TitleBar titleBar;

    @BindView(R2.id.private_iv)
    View privateView;

    @BindView(R2.id.public_iv)
    View publicView;

    /**
     * The only state on this screen; both the visible check mark and the returned result come from
     * it.
     */
    private int currentType = Constant.PUBLIC_TYPE;

    public static final String KEY_CHANNEL_TYPE = "key_channel_type";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_channel_type;
    }

    @Override
    public void onCreate() {

        titleBar.setCenterTitleRes(R.string.channel_type)
                .setLeftClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    onBackPressed();
                });

        if (getIntent() != null) {
            currentType = getIntent().getIntExtra(KEY_CHANNEL_TYPE, Constant.PUBLIC_TYPE);
        }

        refresh();
    }

    /**
     * The caller receives the choice in onActivityResult under the same requestCode.
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, SelectChannelTypeActivity.class);
        intent.putExtra(KEY_CHANNEL_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R2.id.public_layout, R2.id.private_layout})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Any view other than public_layout counts as private; only the two option rows are bound
        // to this method.
        if (view.getId() == R.id.public_layout) {
            currentType = Constant.PUBLIC_TYPE;
        } else {
            currentType = Constant.PRIVATE_TYPE;
        }
        refresh();
    }

    private void refresh() {
        // Exactly one check mark is visible, and any type other than PUBLIC_TYPE marks the private
        // option.
        if (currentType == Constant.PUBLIC_TYPE) {
            publicView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(publicView, View.VISIBLE);
            privateView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(privateView, View.GONE);
        } else {
            publicView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(publicView, View.GONE);
            privateView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(privateView, View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(KEY_CHANNEL_TYPE, currentType);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
