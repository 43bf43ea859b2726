/*
 * Shows an action sheet for one conversation and carries out the chosen action. show loads the
 * current user's conversation membership and team role from the local store on a background
 * thread; realShow then builds the menu items from that data and the conversation type. Subscribe
 * and pin changes go through setConversation, and leaving and deleting go through quit and delete
 * after a confirm dialog. Each of these sends a request and, on success, updates the local store
 * before returning to the main thread, then hides the loading state and shows a toast. The
 * optional CallBack hears about new remind and pin states.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.home;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationMemberBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.Constant;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.ConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.DelConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.TeamMembers;
import ai.ralnerel.eachchat.android.team.android.conversation.CheckConversationActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.CreateConversationActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.manager.ManagerConversationActivity;
import ai.ralnerel.eachchat.android.team.android.event.UpdateConversationEvent;
import ai.ralnerel.eachchat.android.team.android.team.member.ManagerMemberActivity;

import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConversationDialogUtils {
    /**
     * Optional listener told of the new remind or pin state after a successful change; it may be
     * null, and then setConversation shows no success toast either.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void show(final ConversationBean conversationBean, BaseActivity baseActivity) {
        if (conversationBean == null) {
            return;
        }
        // Runs the two store queries on a new thread. A missing conversation member row becomes an
        // empty bean so the menu can still be built, and the team owner flag is set only when a
        // team member row exists.
        Observable.create((ObservableOnSubscribe<ConversationMemberBean>) emitter -> {
            ConversationMemberBean bean = ConversationMemberStoreHelper.queryMember(conversationBean.getTeamId(), conversationBean.getId(), AppGlobals.getUserId());
            TeamMemberBean memberBean = TeamMemberStoreHelper.queryMember(conversationBean.getTeamId(), AppGlobals.getUserId());
            if (bean == null) {
                bean = new ConversationMemberBean();
            }
            if (memberBean != null) {
                bean.setTeamOwner(memberBean.getMemberType() == Constant.TEAM_OWNER);
            }
            emitter.onNext(bean);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<ConversationMemberBean>() {
            @Override
            public void onNext(ConversationMemberBean conversationMemberBean) {
                // The lookup is asynchronous, so the activity may already be finishing when it
                // completes; the dialog is then not shown.
                if (baseActivity.isFinishing()) {
                    return;
                }
                realShow(baseActivity, conversationBean, conversationMemberBean);
            }
        });

    }

    private void realShow(BaseActivity baseActivity, ConversationBean conversationBean, ConversationMemberBean bean) {
        /**
         * 0 普通人  1 管理员
         */
        boolean owner = bean.getMemberType() == Constant.TEAM_OWNER;
        // values holds the string resource of each sheet item in the order the items are added, so
        // the listener maps the tapped position which back to an action; every addSheetItem must
        // be paired with a values.add in the same order.
        final List<Integer> values = new ArrayList<>();
        ActionSheetDialog dialog = new ActionSheetDialog(baseActivity).build();
        dialog.setTitle(conversationBean.getConversationName());
        ActionSheetDialog.OnItemClickListener conversationItemClickListener = which -> {
            int item = values.get(which);
            // isRefresh stays true for subscribe, pin, manage and edit, which bump the
            // conversation's recent time in the store. Check, view, quit and delete turn it off.
            boolean isRefresh = true;
            if (item == R.string.subscribe_discussion) {
                subscribe(baseActivity, conversationBean, "1");
            } else if (item == R.string.cancel_subscribe) {
                subscribe(baseActivity, conversationBean, "0");
            } else if (item == R.string.top_discussion) {
                top(baseActivity, conversationBean, "1");
            } else if (item == R.string.cancel_top) {
                top(baseActivity, conversationBean, "0");
            } else if (item == R.string.manager_discussion_member) {
                // Manage and check open the same member screen and differ only in the final flag:
                // false here, true for check.
                ManagerMemberActivity.start(baseActivity, conversationBean.getTeamId(), conversationBean.getId(), conversationBean.getConversationType(), false);
            } else if (item == R.string.edit_discussion) {
                CreateConversationActivity.start(baseActivity, conversationBean.getTeamId(), conversationBean.getId(), false, conversationBean.getConversationType());
            } else if (item == R.string.check_discussion_member) {
                ManagerMemberActivity.start(baseActivity, conversationBean.getTeamId(), conversationBean.getId(), conversationBean.getConversationType(), true);
                isRefresh = false;
            } else if (item == R.string.view_discussion) {
                CheckConversationActivity.start(baseActivity, conversationBean.getTeamId(), conversationBean.getId(), true);
                isRefresh = false;
            } else if (item == R.string.quit_discussion) {
                // Quit and delete act only from the confirm dialog's positive button; cancel just
                // closes the dialog.
                new AlertDialog(baseActivity).builder()
                        .setTitle(R.string.quit_discussion)
                        .setMsg(baseActivity.getString(R.string.quit_discussion_tips))
                        .setPositiveButton(R.string.confirm, view -> {
                            VdsAgent.lambdaOnClick(view);
                            quit(baseActivity, conversationBean);
                        })
                        .setNegativeButton(R.string.cancel, null).show();
                isRefresh = false;
            } else if (item == R.string.delete_discussion) {
                new AlertDialog(baseActivity).builder()
                        .setTitle(R.string.delete_discussion)
                        .setMsg(baseActivity.getString(R.string.delete_discussion_tips))
                        .setPositiveButton(R.string.confirm, view -> {
                            VdsAgent.lambdaOnClick(view);
                            delete(baseActivity, conversationBean);
                        })
                        .setNegativeButton(R.string.cancel, null).show();
                isRefresh = false;
            }
            if (isRefresh) {
                // The recent time is written asynchronously with the current clock as soon as the
                // action starts, without waiting for its request to finish.
                ConversationStoreHelper.updateRecentTimeAsync(conversationBean.getTeamId(), conversationBean.getId(), System.currentTimeMillis());
            }
        };

        // A remind value of 1 means subscribed, so the sheet offers to cancel; any other value
        // offers to subscribe. The pin item below follows the same rule using top.
        boolean isSubscribe = bean.getRemind() == Integer.valueOf("1");
        if (isSubscribe) {
            dialog.addSheetItem(baseActivity.getString(R.string.cancel_subscribe), ActionSheetDialog.SheetItemColor.Black,
                    conversationItemClickListener);
            values.add(R.string.cancel_subscribe);
        } else {
            dialog.addSheetItem(baseActivity.getString(R.string.subscribe_discussion), ActionSheetDialog.SheetItemColor.Black,
                    conversationItemClickListener);
            values.add(R.string.subscribe_discussion);
        }

        boolean isTop = bean.getTop() == Integer.valueOf("1");
        if (isTop) {
            dialog.addSheetItem(baseActivity.getString(R.string.cancel_top), ActionSheetDialog.SheetItemColor.Black,
                    conversationItemClickListener);
            values.add(R.string.cancel_top);
        } else {
            dialog.addSheetItem(baseActivity.getString(R.string.top_discussion), ActionSheetDialog.SheetItemColor.Black,
                    conversationItemClickListener);
            values.add(R.string.top_discussion);
        }
        // owner here compares the conversation member type with Constant.TEAM_OWNER and is
        // separate from the team owner flag set in show. Beyond subscribe and pin, owners of types
        // 0 and 1 get only edit, and owners of other types get manage members and then edit.
        // Non-owners get check members for type 2 only, then view. For example, a non-owner of a
        // subscribed, unpinned type 2 conversation sees cancel subscribe, pin, check members, view
        // and quit, so values holds five ids.
        if (owner) {
            if (conversationBean.getConversationType() == 0) {
                dialog.addSheetItem(baseActivity.getString(R.string.edit_discussion), ActionSheetDialog.SheetItemColor.Black,
                        conversationItemClickListener);
                values.add(R.string.edit_discussion);
            } else if (conversationBean.getConversationType() == 1) {
                dialog.addSheetItem(baseActivity.getString(R.string.edit_discussion), ActionSheetDialog.SheetItemColor.Black,
                        conversationItemClickListener);
                values.add(R.string.edit_discussion);
            } else {
                dialog.addSheetItem(baseActivity.getString(R.string.manager_discussion_member), ActionSheetDialog.SheetItemColor.Black,
                        conversationItemClickListener);
                values.add(R.string.manager_discussion_member);
                dialog.addSheetItem(baseActivity.getString(R.string.edit_discussion), ActionSheetDialog.SheetItemColor.Black,
                        conversationItemClickListener);
                values.add(R.string.edit_discussion);
            }
        } else {
            if (conversationBean.getConversationType() == 2) {
                dialog.addSheetItem(baseActivity.getString(R.string.check_discussion_member), ActionSheetDialog.SheetItemColor.Black,
                        conversationItemClickListener);
                values.add(R.string.check_discussion_member);
            }
            dialog.addSheetItem(baseActivity.getString(R.string.view_discussion), ActionSheetDialog.SheetItemColor.Black,
                    conversationItemClickListener);
            values.add(R.string.view_discussion);
        }
        // Type 0 conversations get neither quit nor delete. Quit appears only for a non-owner of
        // type 2. Delete appears for the conversation owner, or for a team owner on a type 1
        // conversation even without conversation ownership.
        if (conversationBean.getConversationType() != 0) {
            if (!owner && conversationBean.getConversationType() == 2) {
                dialog.addSheetItem(baseActivity.getString(R.string.quit_discussion), ActionSheetDialog.SheetItemColor.Red,
                        conversationItemClickListener);
                values.add(R.string.quit_discussion);
            }
            if (owner || (conversationBean.getConversationType() == 1 && bean.isTeamOwner())) {
                dialog.addSheetItem(baseActivity.getString(R.string.delete_discussion), ActionSheetDialog.SheetItemColor.Red,
                        conversationItemClickListener);
                values.add(R.string.delete_discussion);
            }
        }
        dialog.show();
    }


    /**
     * Returns false for a null or finishing activity. Every request path checks it before showing
     * loading and again in each callback, since the activity may finish while the request is in
     * flight.
     */
    private boolean checkActivity(BaseActivity baseActivity) {
        if (baseActivity == null || baseActivity.isFinishing()) {
            return false;
        }
        return true;
    }

    private void quit(BaseActivity baseActivity, ConversationBean conversationBean) {
        if (!checkActivity(baseActivity)) {
            return;
        }
        baseActivity.showLoading("");
        // Removes the current user from the conversation: the input names the conversation and
        // team, marks the removal as initiative and lists one member, the user's own id.
        DelConversationMemberInput input = new DelConversationMemberInput();
        input.setConversationId(conversationBean.getId());
        input.setTeamId(conversationBean.getTeamId());
        input.setType("initiative");
        List<TeamMembers> memberList = new ArrayList<>();
        TeamMembers members = new TeamMembers();
        members.setChooseMemberId(AppGlobals.getUserId());
        memberList.add(members);
        input.setConversationMembers(memberList);
        Service.getTeamService().deleteConversationMember(input)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        ConversationMemberStoreHelper.deleteMemeber(conversationBean.getTeamId(), conversationBean.getId(), AppGlobals.getUserId());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        if (!checkActivity(baseActivity)) {
                            return;
                        }
                        baseActivity.dismissLoading();
                        if (response.isSuccess()) {
                            // From ManagerConversationActivity the screen stays open and an
                            // UpdateConversationEvent is posted for listeners to reload; any other
                            // host activity is finished.
                            if (baseActivity instanceof ManagerConversationActivity) {
                                EventBus.getDefault().post(new UpdateConversationEvent());
                            } else {
                                baseActivity.finish();
                            }
                            ToastUtil.showSuccess(baseActivity, R.string.quit_discussion_success);
                        } else {
                            // A failed response shows the server's message, while a request error
                            // reaches onError and shows a fixed failure text.
                            ToastUtil.showError(baseActivity, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!checkActivity(baseActivity)) {
                            return;
                        }
                        baseActivity.dismissLoading();
                        ToastUtil.showError(baseActivity, R.string.quit_discussion_failed);
                    }
                });
    }

    private void delete(BaseActivity baseActivity, ConversationBean conversationBean) {
        if (!checkActivity(baseActivity)) {
            return;
        }
        baseActivity.showLoading("");
        // Same flow as quit, but it deletes the whole conversation on the server and, on success,
        // its local record.
        Service.getTeamService().deleteConversation(conversationBean.getTeamId(), conversationBean.getId())
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        ConversationStoreHelper.deleteConversation(conversationBean.getTeamId(), conversationBean.getId());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        if (!checkActivity(baseActivity)) {
                            return;
                        }
                        baseActivity.dismissLoading();
                        if (response.isSuccess()) {
                            if (baseActivity instanceof ManagerConversationActivity) {
                                EventBus.getDefault().post(new UpdateConversationEvent());
                            } else {
                                baseActivity.finish();
                            }
                            ToastUtil.showSuccess(baseActivity, R.string.delete_discussion_success);
                        } else {
                            ToastUtil.showError(baseActivity, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!checkActivity(baseActivity)) {
                            return;
                        }
                        baseActivity.dismissLoading();
                        ToastUtil.showError(baseActivity, R.string.delete_discussion_failed);
                    }
                });
    }


    /**
     * value is "1" to subscribe and "0" to cancel, sent under the /remind path.
     */
    private void subscribe(BaseActivity baseActivity, ConversationBean conversationBean, String value) {
        setConversation(baseActivity, conversationBean, "/remind", value);
    }

    /**
     * value is "1" to pin and "0" to unpin, sent under the /top path.
     */
    public void top(BaseActivity baseActivity, ConversationBean conversationBean, String value) {
        setConversation(baseActivity, conversationBean, "/top", value);
    }

    public void setConversation(BaseActivity baseActivity, final ConversationBean conversationBean, final String path, final String value) {
        if (!checkActivity(baseActivity)) {
            return;
        }
        baseActivity.showLoading("");
        // Builds a one-entry update for the current user in this conversation; path picks the
        // setting and value is its new state.
        SetConversationMemberInput input = new SetConversationMemberInput();
        input.setPath(path);
        List<ConversationMemberInput> conversationMemberInputs = new ArrayList<>();
        ConversationMemberInput memberInput = new ConversationMemberInput();
        memberInput.setChooseMemberId(AppGlobals.getUserId());
        memberInput.setConversationId(conversationBean.getId());
        memberInput.setValue(value);
        conversationMemberInputs.add(memberInput);
        input.setConversations(conversationMemberInputs);
        input.setTeamId(conversationBean.getTeamId());
        Service.getTeamService().setConversationMember(input)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    // value must parse as an integer for the store update; a non-numeric value
                    // throws inside map and ends in onError with the generic failure toast. Paths
                    // other than /top and /remind still reach the server but change nothing
                    // locally.
                    if (response.isSuccess()) {
                        if (TextUtils.equals("/top", path)) {
                            ConversationMemberStoreHelper.updateMemberTop(conversationBean.getTeamId(), conversationBean.getId(), AppGlobals.getUserId(), Integer.valueOf(value));
                        } else if (TextUtils.equals("/remind", path)) {
                            ConversationMemberStoreHelper.updateMemberRemind(conversationBean.getTeamId(), conversationBean.getId(), AppGlobals.getUserId(), Integer.valueOf(value));
                        }
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        if (!checkActivity(baseActivity)) {
                            return;
                        }
                        baseActivity.dismissLoading();
                        if (response.isSuccess()) {
                            // Both the callback and the success toast need callBack to be set. For
                            // example, value "1" on /top calls setTop(true) and shows the pin
                            // success text.
                            if (TextUtils.equals("/remind", path) && callBack != null) {
                                callBack.setRemind(TextUtils.equals(value, "1"));
                                ToastUtil.showSuccess(baseActivity, TextUtils.equals(value, "1") ? R.string.subscribe_success : R.string.cancel_subscribe_success);
                            } else if (TextUtils.equals("/top", path) && callBack != null) {
                                callBack.setTop(TextUtils.equals(value, "1"));
                                ToastUtil.showSuccess(baseActivity, TextUtils.equals(value, "1") ? R.string.top_success : R.string.cancel_top_success);
                            }
                        } else {
                            ToastUtil.showError(baseActivity, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!checkActivity(baseActivity)) {
                            return;
                        }
                        baseActivity.dismissLoading();
                        ToastUtil.showError(baseActivity, R.string.fail_tips);
                    }
                });
    }

    /**
     * Implemented by the host screen to reflect the new remind or pin state; called on the main
     * thread after a successful setConversation.
     */
    public interface CallBack {
        void setRemind(boolean isSubscribe);

        void setTop(boolean isTop);
    }
}
