/*
 * Base screen for a channel's detail form, with name and description fields that have length
 * limits, an avatar area and a public/exclusive type row. onCreate first lets the subclass build
 * its view through initView. It then adds a live over-limit warning to each field and shows the
 * current type. Tapping the type row opens SelectChannelTypeActivity for a result, and
 * onActivityResult stores the returned type and redraws the label. check reports the first input
 * problem as an error toast.
 */
package ai.ralnerel.eachchat.android.channel;

import ai.ralnerel.eachchat.android.base.ui.ModuleActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.channel.R;
import com.ralnerel.ai.channel.R2;

public abstract class ChanelDetailActivity extends ModuleActivity {

    /**
     * Runs at the start of onCreate, before the edit listeners read MAX_NAME_LIMIT and
     * MAX_DESC_LIMIT, so an override can still change those limits.
     */
    public abstract void initView();

    public static final String KEY_CHANNEL = "key_channel";
    /**
     * Passed to SelectChannelTypeActivity.start and matched in onActivityResult to recognise the
     * returned type choice.
     */
    public static final int REQUEST_CHANNEL_TYPE_CODE = 1;

    @BindView(R2.id.title_bar)
    public TitleBar titleBar;

    @BindView(R2.id.channel_iv)
    public ImageView channelIV;

    @BindView(R2.id.channel_avatar_layout)
    public View avatarView;

    @BindView(R2.id.div_view)
    public View divView;

    @BindView(R2.id.channel_name_et)
    public EditText channelNameET;
    /**
     * A 25-character name shows the warning and fails check, while a 24-character name passes.
     */
    public int MAX_NAME_LIMIT = 24;

    @BindView(R2.id.desc_et)
    public EditText channelDescET;
    public int MAX_DESC_LIMIT = 100;

    @BindView(R2.id.desc_error_layout)
    View descErrorLayout;

    @BindView(R2.id.name_error_layout)
    View nameErrorLayout;

    @BindView(R2.id.channel_type_tv)
    TextView channelTypeTV;

    @BindView(R2.id.type_layout)
    public View typeLayout;

    @BindView(R2.id.arrow_iv)
    public View typeArrow;

    @BindView(R2.id.channel_avatar_arrow)
    public View avatarArrow;

    @BindView(R2.id.channel_name_red_tip)
    public View redTipView;

    public int type;

    /**
     * Sent as the starting choice whenever the selector opens, and replaced by whatever type the
     * selector returns.
     */
    public int channelType = Constant.PUBLIC_TYPE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_detail;
    }

    @Override
    public void onCreate() {
        initView();
        addEditListener(channelNameET, nameErrorLayout.findViewById(R.id.error_tv), MAX_NAME_LIMIT);
        addEditListener(channelDescET, descErrorLayout.findViewById(R.id.error_tv), MAX_DESC_LIMIT);
        refreshChannelType();
    }

    /**
     * After every edit, errorTV is shown only while the field holds more than max_limit
     * characters. Its text is set once, from the limit_char_tips format with max_limit filled in.
     */
    private void addEditListener(EditText editText, TextView errorTV, int max_limit) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The comparison is strictly greater, so text of exactly max_limit characters
                // counts as valid, the same as in check.
                int visibility = editable.length() > max_limit ? View.VISIBLE : View.GONE;
                errorTV.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(errorTV, visibility);
            }
        });
        errorTV.setText(String.format(getString(R.string.limit_char_tips), max_limit));
    }

    public void refreshChannelType() {
        // Any value other than PUBLIC_TYPE, including PRIVATE_TYPE, is labelled as exclusive.
        if (channelType == Constant.PUBLIC_TYPE) {
            channelTypeTV.setText(R.string.public_channel_type);
        } else {
            channelTypeTV.setText(R.string.exclusive_channel_type);
        }
    }


    @OnClick(R2.id.type_layout)
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        SelectChannelTypeActivity.start(this, channelType, REQUEST_CHANNEL_TYPE_CODE);
    }

    /**
     * Checks for an empty name, then a name over MAX_NAME_LIMIT, then a description over
     * MAX_DESC_LIMIT, and stops with a toast at the first failure. An empty description is
     * accepted.
     */
    public boolean check() {
        String name = channelNameET.getText().toString();
        String desc = channelDescET.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showError(this, getString(R.string.input_channel_name_tips));
            return false;
        } else if (name.length() > MAX_NAME_LIMIT){
            ToastUtil.showError(this, R.string.channel_name_too_long);
            return false;
        } else if (desc != null && desc.length() > MAX_DESC_LIMIT){
            ToastUtil.showError(this, R.string.channel_desc_too_long);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing intent leaves channelType unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CHANNEL_TYPE_CODE:
                    // Falls back to PUBLIC_TYPE if the extra is absent.
                    channelType = data.getIntExtra(SelectChannelTypeActivity.KEY_CHANNEL_TYPE, Constant.PUBLIC_TYPE);
                    refreshChannelType();
                    break;
            }
        }
    }
}
