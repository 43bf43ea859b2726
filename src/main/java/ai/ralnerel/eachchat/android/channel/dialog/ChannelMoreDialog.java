/*
 * Builds the action sheets for a channel and runs the network operations they trigger: pinning or
 * unpinning, unsubscribing and deleting. Each menu keeps a list of labels in the same order as its
 * sheet entries. Its click listener maps the tapped position back to a label to choose the action.
 * Each operation shows a loading indicator on the given activity and calls the channel service on
 * a new thread. It mirrors a successful result into the local channel store and reports back on
 * the main thread through the optional CallBack. Failures show an error toast instead.
 */
package ai.ralnerel.eachchat.android.channel.dialog;

import ai.ralnerel.eachchat.android.channel.Constant;
import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.channel.ViewChannelActivity;
import ai.ralnerel.eachchat.android.channel.edit.EditChannelActivity;
import ai.ralnerel.eachchat.android.channel.event.UpdateChannelEvent;
import ai.ralnerel.eachchat.android.channel.member.ManagerMemberActivity;
import ai.ralnerel.eachchat.android.channel.service.Service;
import ai.ralnerel.eachchat.android.channel.service.bean.SubscribeInput;
import ai.ralnerel.eachchat.android.channel.service.bean.TopInput;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.channel.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static, so callers use it without an instance.
 */
public class ChannelMoreDialog {

    /**
     * Short sheet used from a fragment: only pin or unpin and, for plain subscribers, unsubscribe.
     * The fragment's host activity must be a BaseActivity, because every action casts
     * getActivity() to it.
     */
    public static void showHomeDialog(BaseFragment fragment,
                                      ChannelBean channel,
                                      CallBack callBack) {

        Context context = fragment.getContext();
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context).build();

        // 标题: 1 公开频道, 2 专属频道
        String title = channel.getChannelName();
        // Only the two known types get a suffix; any other type value leaves the bare channel
        // name. For example, a public channel named Design gets the title Design - followed by the
        // public_type string.
        if (channel.getChannelType() == Constant.PUBLIC_TYPE) {
            title += " - " + context.getString(R.string.public_type);
        } else if (channel.getChannelType() == Constant.PRIVATE_TYPE) {
            title += " - " + context.getString(R.string.exclusive_type);
        }
        actionSheetDialog.setTitle(title);

        // Ownership is a string comparison against the signed-in user id; a null manager list
        // counts as not being a manager.
        boolean isOwner = TextUtils.equals(channel.getOwner(),
                AppGlobals.getUserId());
        boolean isManager = channel.getManagerUserIds() != null &&
                channel.getManagerUserIds().contains(AppGlobals.getUserId());

        // Filled below in the same order as the addSheetItem calls, so a tapped position indexes
        // the matching label. Labels must stay distinct because the listener dispatches by text.
        List<String> items = new ArrayList<>();
        // Created before items is filled, but it only reads the list on a tap, after the sheet has
        // been built.
        ActionSheetDialog.OnItemClickListener onSheetItemClickListener = position -> {
            String item = items.get(position);
            // Both pin entries call the same setTop, which sends the inverse of the channel's
            // current flag, so one method both pins and unpins.
            if (TextUtils.equals(item, context.getString(R.string.cancel_top))) {
                setTop(((BaseActivity) fragment.getActivity()), channel, callBack);
            } else if (TextUtils.equals(item, context.getString(R.string.top_channel))) {
                setTop(((BaseActivity) fragment.getActivity()), channel, callBack);
            } else if (TextUtils.equals(item, context.getString(R.string.cancel_subscribe))) {
                // 取消订阅
                subscribe(((BaseActivity) fragment.getActivity()), channel, false, callBack);
            }
        };

        if (!channel.isTopFlag()) {
            // 置顶频道
            actionSheetDialog.addSheetItem(context.getString(R.string.top_channel),
                    ActionSheetDialog.SheetItemColor.Black, onSheetItemClickListener);
            items.add(context.getString(R.string.top_channel));
        } else {
            // 取消置顶
            actionSheetDialog.addSheetItem(context.getString(R.string.cancel_top),
                    ActionSheetDialog.SheetItemColor.Black, onSheetItemClickListener);
            items.add(context.getString(R.string.cancel_top));
        }

        // Unsubscribe is offered only to plain members. Owners and managers never see it, and
        // neither does a user missing from the user list or a channel whose list is null.
        if (!isOwner && !isManager && channel.getUserIds() != null &&
                channel.getUserIds().contains(AppGlobals.getUserId())) {
            // 取消订阅
            actionSheetDialog.addSheetItem(context.getString(R.string.cancel_subscribe),
                    ActionSheetDialog.SheetItemColor.Red, onSheetItemClickListener);
            items.add(context.getString(R.string.cancel_subscribe));
        }

        actionSheetDialog.show();
    }


    /**
     * Full menu from a channel screen, with entry order set by role. A subscriber of an unpinned
     * channel gets [unsubscribe, pin, view], so position 1 resolves to top_channel and calls
     * setTop. The owner of a pinned channel gets [unpin, manage members, edit, delete].
     */
    public static void showMoreDialog(BaseActivity activity,
                                      ChannelBean channel,
                                      CallBack callBack) {

        // 弹出菜单
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity).build();

        // 标题: 1 公开频道, 2 专属频道
        String title = channel.getChannelName();
        if (channel.getChannelType() == Constant.PUBLIC_TYPE) {
            title += " - " + activity.getString(R.string.public_type);
        } else if (channel.getChannelType() == Constant.PRIVATE_TYPE) {
            title += " - " + activity.getString(R.string.exclusive_type);
        }
        actionSheetDialog.setTitle(title);

        boolean isOwner = TextUtils.equals(channel.getOwner(),
                AppGlobals.getUserId());
        boolean isManager = channel.getManagerUserIds() != null &&
                channel.getManagerUserIds().contains(AppGlobals.getUserId());
        // Here subscriber means an ordinary member, excluding the owner and managers; it controls
        // both the unsubscribe and the view entries.
        boolean isSubscriber = !isOwner && !isManager && channel.getUserIds() != null &&
                channel.getUserIds().contains(AppGlobals.getUserId());

        List<String> items = new ArrayList<>();
        ActionSheetDialog.OnItemClickListener onSheetItemClickListener = position -> {
            String item = items.get(position);
            if (TextUtils.equals(item, activity.getString(R.string.cancel_top))) {
                // 取消置顶
                activity.showLoading("");
                setTop(activity, channel, callBack);
            } else if (TextUtils.equals(item, activity.getString(R.string.top_channel))) {
                // 置顶频道
                setTop(activity, channel, callBack);
            } else if (TextUtils.equals(item, activity.getString(R.string.manager_member))) {
                // 管理成员
                ManagerMemberActivity.start(activity, channel);
            } else if (TextUtils.equals(item, activity.getString(R.string.edit_channel))) {
                // 编辑
                EditChannelActivity.start(activity, channel);
            } else if (TextUtils.equals(item, activity.getString(R.string.delete_channel))) {
                // 删除频道
                new AlertDialog(activity).builder().setTitle(R.string.delete_channel)
                        .setMsg(activity.getString(R.string.delete_channel_tips))
                        .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.lambdaOnClick(v);
                                deleteChannel(activity, channel, callBack);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).show();
            } else if (TextUtils.equals(item, activity.getString(R.string.cancel_subscribe))) {
                // 取消订阅
                subscribe(activity, channel, false, callBack);
            } else if (TextUtils.equals(item, activity.getString(R.string.view_channel))) {
                // 查看频道
                ViewChannelActivity.start(activity, channel);
            }
        };

        if (isSubscriber) {
            // 取消订阅
            actionSheetDialog.addSheetItem(activity.getString(R.string.cancel_subscribe),
                    ActionSheetDialog.SheetItemColor.Black, onSheetItemClickListener);
            items.add(activity.getString(R.string.cancel_subscribe));
        }

        if (channel.isTopFlag()) {
            // 取消置顶
            actionSheetDialog.addSheetItem(activity.getString(R.string.cancel_top),
                    ActionSheetDialog.SheetItemColor.Black, onSheetItemClickListener);
            items.add(activity.getString(R.string.cancel_top));
        } else {
            // 置顶频道
            actionSheetDialog.addSheetItem(activity.getString(R.string.top_channel),
                    ActionSheetDialog.SheetItemColor.Black, onSheetItemClickListener);
            items.add(activity.getString(R.string.top_channel));
        }

        if (isSubscriber) {
            // 查看频道
            actionSheetDialog.addSheetItem(activity.getString(R.string.view_channel),
                    ActionSheetDialog.SheetItemColor.Black, onSheetItemClickListener);
            items.add(activity.getString(R.string.view_channel));
        }

        // Managers and the owner share member management and editing; only the owner also gets the
        // red delete entry below.
        if (isOwner || isManager) {
            // 管理成员
            actionSheetDialog.addSheetItem(activity.getString(R.string.manager_member),
                    ActionSheetDialog.SheetItemColor.Black, onSheetItemClickListener);
            items.add(activity.getString(R.string.manager_member));

            // 编辑频道
            actionSheetDialog.addSheetItem(activity.getString(R.string.edit_channel),
                    ActionSheetDialog.SheetItemColor.Black, onSheetItemClickListener);
            items.add(activity.getString(R.string.edit_channel));
        }

        if (isOwner) {
            // 删除频道
            actionSheetDialog.addSheetItem(activity.getString(R.string.delete_channel),
                    ActionSheetDialog.SheetItemColor.Red, onSheetItemClickListener);
            items.add(activity.getString(R.string.delete_channel));
        }

        actionSheetDialog.show();
    }

    /**
     * Subscribing proceeds at once, while unsubscribing first asks for confirmation and sends the
     * request only from the positive button.
     */
    public static void subscribe(BaseActivity activity, ChannelBean channel,
                                 boolean isSub, CallBack callBack) {

        if (isSub) {
            subscribeChannel(activity, channel, isSub, callBack);
            return;
        }

        new AlertDialog(activity).builder().setTitle(R.string.cancel_subscribe)
                .setMsg(activity.getString(R.string.cancel_subscribe_tips))
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.lambdaOnClick(v);
                        subscribeChannel(activity, channel, isSub, callBack);
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    private static void subscribeChannel(BaseActivity activity, ChannelBean channel,
                                         boolean isSub, CallBack callBack) {
        activity.showLoading("");
        SubscribeInput subscribeInput = new SubscribeInput();
        subscribeInput.setChannelId(channel.getChannelId());
        subscribeInput.setSubFlag(isSub);

        Service.getChannelService()
                .subscribeChannel(subscribeInput)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        ChannelStoreHelper.insert(response.getObj());
                    }
                    return response;
                })
                .subscribe(new SimpleObserver<Response<ChannelBean, Object>>() {
                    @Override
                    public void onNext(Response<ChannelBean, Object> response) {
                        if (activity.isFinishing()) {
                            return;
                        }

                        if (response.isSuccess()) {
                            // The event carries no channel, so listeners must reload rather than
                            // read one from it. The callback then receives the returned channel
                            // and the flag that was sent.
                            EventBus.getDefault().post(new UpdateChannelEvent());
                            if (callBack != null) {
                                callBack.subscribe(response.getObj(), isSub);
                            }
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showError(activity, response.getMessage());
                        } else {
                            ToastUtil.showError(activity, R.string.network_error);
                        }

                        // Here loading is dismissed after the result is handled, whereas the other
                        // operations dismiss it first.
                        activity.dismissLoading();
                    }

                    // Network or stream errors skip a finishing activity; otherwise they clear the
                    // spinner and show the generic network error.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        ToastUtil.showError(activity, R.string.network_error);
                    }
                });
    }


    /**
     * No confirmation happens here; the request is sent immediately, so callers ask the user
     * first.
     */
    public static void deleteChannel(BaseActivity activity, ChannelBean channel,
                                     CallBack callBack) {

        activity.showLoading("");
        Service.getChannelService()
                .deleteChannel(channel.getChannelId())
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    // Removes the channel from the local store by id on the background thread. The
                    // response has no typed body, so the callback gets the original channel
                    // object.
                    if (response.isSuccess()) {
                        ChannelStoreHelper.delete(channel.getChannelId());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        // No UpdateChannelEvent is posted for a deletion; only the callback learns
                        // of it.
                        if (response.isSuccess()) {
                            if (callBack != null) {
                                callBack.deleteChannel(channel);
                            }
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showError(activity, response.getMessage());
                        } else {
                            ToastUtil.showError(activity, R.string.network_error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        ToastUtil.showError(activity, R.string.network_error);
                    }
                });
    }


    /**
     * Toggles the pin by sending the negation of the current flag; a channel with isTopFlag true
     * sends false. The passed channel is left unchanged, and the updated one comes back in the
     * response.
     */
    public static void setTop(BaseActivity activity, ChannelBean channel, CallBack callBack) {
        activity.showLoading("");
        TopInput input = new TopInput();
        input.setChannelId(channel.getChannelId());
        input.setTopFlag(!channel.isTopFlag());
        Service.getChannelService()
                .setTop(input)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    // A success without a body skips the store write but still reaches the
                    // callback, which then receives null.
                    if (response.isSuccess() && response.getObj() != null) {
                        ChannelStoreHelper.insert(response.getObj());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<ChannelBean, Object>>() {
                    @Override
                    public void onNext(Response<ChannelBean, Object> response) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new UpdateChannelEvent());
                            if (callBack != null) {
                                callBack.setTop(response.getObj());
                            }
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showError(activity, response.getMessage());
                        } else {
                            ToastUtil.showError(activity, R.string.network_error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        ToastUtil.showError(activity, R.string.network_error);
                    }
                });
    }

    /**
     * Implemented by callers to react to completed operations. Each method runs only after a
     * successful response, on the main thread, and only while the activity is not finishing.
     */
    public interface CallBack {
        void deleteChannel(ChannelBean channel);

        /**
         * isSub echoes the flag that was sent, so false means the user has just unsubscribed.
         */
        void subscribe(ChannelBean channel, boolean isSub);

        void setTop(ChannelBean channel);
    }

}
