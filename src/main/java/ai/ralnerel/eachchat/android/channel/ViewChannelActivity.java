/*
 * A read-only form of the channel edit screen. It reuses EditChannelActivity's layout and loading,
 * then disables every input, hides the arrows and replaces the title bar actions. If the loaded
 * channel is public and not yet subscribed, a Subscribe action is offered. When the dialog's
 * subscribe callback runs, a toast is shown and the action is removed.
 */
package ai.ralnerel.eachchat.android.channel;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.channel.dialog.ChannelMoreDialog;
import ai.ralnerel.eachchat.android.channel.edit.EditChannelActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.channel.R;

public class ViewChannelActivity extends EditChannelActivity {

    /**
     * Only the channel id is passed, under KEY_CHANNEL_ID, not the whole bean.
     */
    public static void start(Context context, ChannelBean channelBean) {
        Intent intent = new Intent(context, ViewChannelActivity.class);
        intent.putExtra(Constant.KEY_CHANNEL_ID, channelBean.getChannelId());
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();

        // Drops any actions the parent added, leaving init to decide whether Subscribe appears.
        titleBar.clearActions();
        titleBar.setCenterTitleRes(R.string.view_channel);

        channelNameET.setEnabled(false);

        channelDescET.setEnabled(false);

        avatarView.setEnabled(false);

        typeLayout.setEnabled(false);
        typeArrow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(typeArrow, View.GONE);

        avatarArrow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(avatarArrow, View.GONE);

        // Clears the placeholder so an empty description shows nothing.
        channelDescET.setHint("");
    }

    @Override
    public void init(ChannelBean bean) {
        super.init(bean);

        redTipView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(redTipView, View.GONE);

        // There is no action for a null bean, a channel already subscribed or a private channel.
        // For example, a public channel whose subscribed flag is false gets the button.
        if (bean == null || bean.isSubFlag() || bean.getType() == Constant.PRIVATE_TYPE) {
            return;
        }

        titleBar.setActionTextColor(getResources().getColorStateList(R.color.black));
        titleBar.addAction(new TitleBar.TextAction(getString(R.string.subscribe)) {
            @Override
            public void onAction(View view) {
                ChannelMoreDialog.subscribe(ViewChannelActivity.this, bean, true, new ChannelMoreDialog.CallBack() {
                    @Override
                    public void setTop(ChannelBean channel) {

                    }

                    @Override
                    public void subscribe(ChannelBean channel, boolean isSubscribe) {

                        // Skips the toast and the title bar change if the activity is already
                        // finishing when the callback runs.
                        if (isFinishing()) return;

                        ToastUtil.showSuccess(ViewChannelActivity.this, R.string.subscribed);

                        // Removing the action stops the user from subscribing again from this
                        // screen.
                        titleBar.clearActions();
                    }

                    @Override
                    public void deleteChannel(ChannelBean channel) {

                    }
                });
            }
        });
    }
}
