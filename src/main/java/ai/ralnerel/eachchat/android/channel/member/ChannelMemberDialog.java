/*
 * Builds the action sheet for one channel member and carries out the chosen action against the
 * channel service. showDialog picks the items to show from whether the current user owns the
 * channel and whether the target is a manager. It maps the tapped item back to setOwner,
 * setManager or deleteMember by its title. Each action shows loading and calls the service on a
 * new thread. It then reports through the Callback and through EventBus MemberEvents of type
 * set_owner, set_manager or set_member, which member fragments apply to their lists. Results that
 * arrive while the fragment is finishing are dropped without dismissing loading.
 */
package ai.ralnerel.eachchat.android.channel.member;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.channel.ChannelStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.channel.event.UpdateChannelEvent;
import ai.ralnerel.eachchat.android.channel.service.Service;
import ai.ralnerel.eachchat.android.channel.service.bean.AddMemberInput;
import ai.ralnerel.eachchat.android.channel.service.bean.ManagerInput;
import ai.ralnerel.eachchat.android.channel.service.bean.SetChannelOwnerInput;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralnerel.ai.channel.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelMemberDialog {
    /**
     * Hooks the host implements. refreshChannel runs on the worker thread when called from
     * setOwner or setManager, but on the main thread from deleteMember.
     */
    public interface Callback {
        void setManager(User user, boolean isAdd);
        void refreshChannel(ChannelBean channelBean);
        void removeUser(User user);
    }

    public static void showDialog(BaseFragment fragment,
                                  ChannelBean channelBean,
                                  User operateUser,
                                  boolean isOperatedManager,
                                  Callback callback) {
        Context context = fragment.getContext();
        ActionSheetDialog sheetDialog = new ActionSheetDialog(context).build();
        // Titles are kept in the same order as the sheet items, so the index the sheet reports
        // leads back to a title and the title to an action.
        List<String> data = new ArrayList<>();
        // The lambda reads data only when an item is tapped, by which time all the items below
        // have been added.
        ActionSheetDialog.OnItemClickListener listener = which -> {
            String title = data.get(which);
            if (TextUtils.equals(title, context.getString(R.string.set_owner))) {
                setOwner(fragment, channelBean, operateUser, callback);
            } else if (TextUtils.equals(title, context.getString(R.string.set_manager))) {
                setManager(fragment, channelBean, operateUser, true, callback);
            } else if (TextUtils.equals(title, context.getString(R.string.remove_members))) {
                deleteMember(fragment, channelBean, operateUser, callback);
            } else if (TextUtils.equals(title, context.getString(R.string.remove_manager))) {
                setManager(fragment, channelBean, operateUser, false, callback);
            }
        };
        // Compares the logged-in user's id with the channel's owner id. Example: the owner opening
        // a manager row sees only remove manager, and a non-owner gets a sheet with just the
        // title. For a non-manager row, the owner sees transfer owner, set manager and remove
        // member, and anyone else sees only remove member.
        boolean isOwner = TextUtils.equals(AppGlobals.getUserId(), channelBean.getOwner());
        if (isOperatedManager) {
            if (isOwner) {
                sheetDialog.addSheetItem(context.getString(R.string.remove_manager), ActionSheetDialog.SheetItemColor.Red, listener);
                data.add(context.getString(R.string.remove_manager));
            }
        } else {
            boolean isManager = false;
            // A null manager id list counts as the target not being a manager. The set manager
            // item is hidden only for users already in that list.
            if (channelBean.getManagerUserIds() != null && channelBean.getManagerUserIds().contains(operateUser.getId())) {
                isManager = true;
            }
            if (isOwner) {
                sheetDialog.addSheetItem(context.getString(R.string.set_owner), ActionSheetDialog.SheetItemColor.Black, listener);
                data.add(context.getString(R.string.set_owner));
                if (!isManager) {
                    sheetDialog.addSheetItem(context.getString(R.string.set_manager), ActionSheetDialog.SheetItemColor.Black, listener);
                    data.add(context.getString(R.string.set_manager));
                }
                sheetDialog.addSheetItem(context.getString(R.string.remove_members), ActionSheetDialog.SheetItemColor.Red, listener);
                data.add(context.getString(R.string.remove_members));
            } else {
                sheetDialog.addSheetItem(context.getString(R.string.remove_members), ActionSheetDialog.SheetItemColor.Red, listener);
                data.add(context.getString(R.string.remove_members));
            }
        }

        sheetDialog.setTitle(operateUser.getName());
        sheetDialog.show();
    }

    /**
     * Asks for confirmation first, and only the positive button sends the transfer. On success it
     * posts a set_owner MemberEvent, which makes member fragments reload through bindData. It also
     * posts an UpdateChannelEvent carrying the returned channel with a true flag. A failure shows
     * the server message, or the network error when the message is empty.
     */
    private static void setOwner(BaseFragment fragment, ChannelBean channelBean, User user, Callback callback) {
        if (user == null) {
            return;
        }
        new AlertDialog(fragment.getContext()).builder()
                .setTitle(R.string.transfer_owner)
                .setMsg(fragment.getContext().getString(R.string.transfer_owner_tip) + ": " + user.getName())
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loading starts here and is dismissed in both onNext and onError, unless
                        // the fragment is already finishing by then.
                        fragment.showLoading("");
                        SetChannelOwnerInput input = new SetChannelOwnerInput();
                        input.setChannelId(channelBean.getChannelId());
                        input.setToUserId(user.getId());
                        Service.getChannelService().setChannelOwner(input)
                                .subscribeOn(Schedulers.newThread())
                                .map(new Function<Response<ChannelBean, Object>, Response<ChannelBean, Object>>() {
                                    @Override
                                    public Response<ChannelBean, Object> apply(Response<ChannelBean, Object> response) throws Exception {
                                        // The store write and refreshChannel need both a
                                        // successful response and a non-null channel. They run on
                                        // the worker thread, before the response reaches the main
                                        // thread.
                                        if (response.isSuccess() && response.getObj() != null) {
                                            ChannelStoreHelper.insert(response.getObj());
                                            if (callback != null) {
                                                callback.refreshChannel(response.getObj());
                                            }
                                        }
                                        return response;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleObserver<Response<ChannelBean, Object>>() {
                                    @Override
                                    public void onNext(Response<ChannelBean, Object> channelBeanObjectResponse) {
                                        if (fragment.isFinishing()) {
                                            return;
                                        }
                                        fragment.dismissLoading();
                                        if (channelBeanObjectResponse.isSuccess()) {
                                            EventBus.getDefault().post(new MemberEvent(user, false, "set_owner"));
                                            EventBus.getDefault().post(new UpdateChannelEvent(channelBeanObjectResponse.getObj(), true));
                                        } else {
                                            if (!TextUtils.isEmpty(channelBeanObjectResponse.getMessage())) {
                                                ToastUtil.showError(fragment.getContext(), channelBeanObjectResponse.getMessage());
                                            } else {
                                                ToastUtil.showError(fragment.getContext(), R.string.network_error);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        if (fragment.isFinishing()) {
                                            return;
                                        }
                                        fragment.dismissLoading();
                                        ToastUtil.showError(fragment.getContext(), R.string.network_error);
                                    }
                                });
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Sends one user id with managerFlag set to isAdd, so the same request grants or revokes
     * manager rights. On success it posts a set_manager MemberEvent carrying isAdd, which
     * BaseMemberFragment.setManager applies by inserting or removing the manager row.
     */
    private static void setManager(BaseFragment fragment,
                                   ChannelBean channelBean,
                                   User operatedUser,
                                   boolean isAdd,
                                   Callback callback) {
        if (operatedUser == null) {
            return;
        }
        fragment.showLoading("");
        ManagerInput input = new ManagerInput();
        input.setChannelId(channelBean.getChannelId());
        input.setManagerFlag(isAdd);
        List<String> userIds = new ArrayList<>();
        userIds.add(operatedUser.getId());
        input.setUserIds(userIds);
        Service.getChannelService()
                .setChannelManager(input)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<Response<ChannelBean, Object>, Response<ChannelBean, Object>>() {
                    @Override
                    public Response<ChannelBean, Object> apply(Response<ChannelBean, Object> response) throws Exception {
                        // The store write and refreshChannel happen in map on the worker thread,
                        // before the response is observed on the main thread.
                        if (response.isSuccess()) {
                            ChannelStoreHelper.insert(response.getObj());
                            if (callback != null) {
                                callback.refreshChannel(response.getObj());
                            }
                        }
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        if (fragment.isFinishing()) {
                            return;
                        }
                        fragment.dismissLoading();
                        if (response.isSuccess()) {
                            // Member lists update only through this event. The Callback's own
                            // setManager is never called from here.
                            EventBus.getDefault().post(new MemberEvent(operatedUser, isAdd, "set_manager"));
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showError(fragment.getContext(), response.getMessage());
                            } else {
                                ToastUtil.showError(fragment.getContext(), R.string.network_error);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (fragment.isFinishing()) {
                            return;
                        }
                        fragment.dismissLoading();
                        ToastUtil.showError(fragment.getContext(), R.string.network_error);
                    }
                });
    }

    /**
     * Removes one member by sending an AddMemberInput whose userFlag is false and whose id list
     * holds only the target. Nothing is written to the local store here. On success,
     * refreshChannel gets the returned channel on the main thread, and a set_member MemberEvent
     * drops the user from each member list. Failures fall back to remove_members_failed rather
     * than the generic network error.
     */
    private static void deleteMember(BaseFragment fragment, ChannelBean channelBean, User operateUser, Callback callback) {
        if (operateUser == null) {
            return;
        }
        fragment.showLoading("");
        AddMemberInput input = new AddMemberInput();
        input.setUserFlag(false);
        input.setChannelId(channelBean.getChannelId());
        List<String> userIds = new ArrayList<>();
        userIds.add(operateUser.getId());
        input.setUserIds(userIds);
        Service.getChannelService()
                .deleteChannelMember(input)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<ChannelBean, Object>>() {
                    @Override
                    public void onNext(Response<ChannelBean, Object> channelBeanObjectResponse) {
                        if (fragment.isFinishing()) {
                            return;
                        }
                        fragment.dismissLoading();
                        if (channelBeanObjectResponse.isSuccess()) {
                            if (callback != null) {
                                callback.refreshChannel(channelBeanObjectResponse.getObj());
                            }
                            // Posted after the callback, so the host sees the refreshed channel
                            // before fragments remove the user's rows.
                            EventBus.getDefault().post(new MemberEvent(operateUser, false, "set_member"));
                        } else {
                            if (!TextUtils.isEmpty(channelBeanObjectResponse.getMessage())) {
                                ToastUtil.showError(fragment.getContext(), channelBeanObjectResponse.getMessage());
                            } else {
                                ToastUtil.showError(fragment.getContext(), R.string.remove_members_failed);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (fragment.isFinishing()) {
                            return;
                        }
                        fragment.dismissLoading();
                        ToastUtil.showError(fragment.getContext(), R.string.remove_members_failed);
                    }
                });
    }
}
