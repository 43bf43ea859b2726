/*
 * Builds the per-team action sheet and carries out the quit and delete actions it offers.
 * showManagerTeamDialog reads the current user's membership on a new thread. On the main thread it
 * passes whether that user is the team owner to show, which fills the sheet with owner entries or
 * member entries. Each entry's string resource goes into a parallel list, so a tapped position
 * maps back to its action. Quit and delete call the team service, remove the team and its
 * conversations from the local store on success, and then post an UpdateDataEvent.
 */
package ai.ralnerel.eachchat.android.team.android.team.home;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.Constant;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.DelMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.TeamMembers;
import ai.ralnerel.eachchat.android.team.android.conversation.CreateConversationActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.manager.ManagerConversationActivity;
import ai.ralnerel.eachchat.android.team.android.event.UpdateDataEvent;
import ai.ralnerel.eachchat.android.team.android.team.CheckTeamActivity;
import ai.ralnerel.eachchat.android.team.android.team.EditTeamActivity;
import ai.ralnerel.eachchat.android.team.android.team.home.bean.TeamLevel;
import ai.ralnerel.eachchat.android.team.android.team.member.ManagerMemberActivity;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamDialogUtils {

    /**
     * The owner check reads the local member store, so it runs off the main thread. The sheet is
     * built only after the result arrives, and nothing is shown if the fragment is finishing by
     * then.
     */
    public void showManagerTeamDialog(final TeamLevel teamLevel, final BaseFragment fragment) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                TeamMemberBean bean = TeamMemberStoreHelper.queryMember(teamLevel.getTeamId(), AppGlobals.getUserId());
                // A missing member row counts as not owner, so a user with no stored membership
                // gets the member menu. Only onNext is emitted.
                e.onNext(bean != null && bean.getMemberType() == Constant.TEAM_OWNER);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (fragment.isFinishing()) {
                    return;
                }
                show(teamLevel, fragment, aBoolean);
            }
        });

    }

    /**
     * isManager is the owner flag computed in showManagerTeamDialog. Nothing is shown when the
     * fragment or its context is null.
     */
    private void show(final TeamLevel teamLevel, final BaseFragment fragment, final boolean isManager) {
        if (fragment == null) {
            return;
        }
        final Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        // The listener reads resList at the clicked position. Every addSheetItem call below is
        // therefore followed by the matching resList.add, and any new entry must keep that pairing
        // and order.
        final List<Integer> resList = new ArrayList<>();
        ActionSheetDialog.OnItemClickListener clickListener = new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dispatch is by resource id, not by position, because owners and members get
                // different lists. Position 1 is manager_discussion for an owner (manager_member,
                // manager_discussion, edit_team, quit_team, delete_team) but check_team for a
                // member (view_discussion, check_team, check_member, quit_team).
                int resId = resList.get(position);
                if (resId == R.string.manager_member) {
                    // Owners open the member screen with false; the check_member entry opens the
                    // same screen with true.
                    ManagerMemberActivity.start(context, teamLevel.getTeamId(), false);
                } else if (resId == R.string.create_discussion) {
                    CreateConversationActivity.start(context, teamLevel.getTeamId());
                } else if (resId == R.string.edit_team) {
                    EditTeamActivity.start(context, teamLevel.getTeamBean());
                } else if (resId == R.string.quit_team) {
                    // An owner gets only an informational dialog whose confirm button has no
                    // listener. Quitting from here is therefore possible only for non-owners, who
                    // alone reach quitTeam.
                    if (isManager) {
                        new AlertDialog(context).builder().setTitle(R.string.quit_team)
                                .setMsg(context.getString(R.string.quit_team_owner_tips))
                                .setPositiveButton(R.string.confirm, null)
                                .show();
                    } else {
                        new AlertDialog(context).builder().setTitle(R.string.quit_team)
                                .setMsg(context.getString(R.string.quit_team_tips))
                                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        VdsAgent.lambdaOnClick(v);
                                        quitTeam(teamLevel.getTeamId(), fragment);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                } else if (resId == R.string.delete_team) {
                    // Deletion runs only after the confirm button. The entry itself is added only
                    // for owners.
                    new AlertDialog(context).builder().setTitle(R.string.delete_team)
                            .setMsg(context.getString(R.string.delete_team_tips))
                            .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VdsAgent.lambdaOnClick(v);
                                    deleteTeam(teamLevel.getTeamId(), fragment);
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                } else if (resId == R.string.check_team) {
                    CheckTeamActivity.start(context, teamLevel.getTeamBean());
                } else if (resId == R.string.check_member) {
                    ManagerMemberActivity.start(context, teamLevel.getTeamId(), true);
                } else if (resId == R.string.manager_discussion || resId == R.string.view_discussion) {
                    // Both discussion entries open the same screen with the same arguments,
                    // including the literal 1.
                    ManagerConversationActivity.start(fragment, teamLevel.getTeamId(), teamLevel.getTeamName(), 1);
                }
            }

        };

        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context).build();

        // The title is the team name, with a type label appended for the private and common team
        // types only. Any other type leaves the bare name.
        StringBuilder titleBuilder = new StringBuilder(teamLevel.getTeamName());
        // team type: 2 = private, 1 = public
        if (teamLevel.getTeamBean().getTeamType() == Constant.TEAM_TYPE_PRIVATE) {
            titleBuilder.append(" - ");
            titleBuilder.append(context.getString(R.string.private_type));
        } else if (teamLevel.getTeamBean().getTeamType() == Constant.TEAM_TYPE_COMMON) {
            titleBuilder.append(" - ");
            titleBuilder.append(context.getString(R.string.public_type));
        }
        actionSheetDialog.setTitle(titleBuilder.toString());

        // The entry order set here fixes the positions the listener sees. Owners get five entries
        // and members four.
        if (isManager) {
            actionSheetDialog.addSheetItem(context.getString(R.string.manager_member), ActionSheetDialog.SheetItemColor.Black, clickListener);
            resList.add(R.string.manager_member);
        }
        if (isManager) {
            actionSheetDialog.addSheetItem(context.getString(R.string.manager_discussion), ActionSheetDialog.SheetItemColor.Black, clickListener);
            resList.add(R.string.manager_discussion);
        } else {
            actionSheetDialog.addSheetItem(context.getString(R.string.view_discussion), ActionSheetDialog.SheetItemColor.Black, clickListener);
            resList.add(R.string.view_discussion);
        }


        if (isManager) {
            actionSheetDialog.addSheetItem(context.getString(R.string.edit_team), ActionSheetDialog.SheetItemColor.Black, clickListener);
            resList.add(R.string.edit_team);
        } else {
            actionSheetDialog.addSheetItem(context.getString(R.string.check_team), ActionSheetDialog.SheetItemColor.Black, clickListener);
            resList.add(R.string.check_team);
            actionSheetDialog.addSheetItem(context.getString(R.string.check_member), ActionSheetDialog.SheetItemColor.Black, clickListener);
            resList.add(R.string.check_member);
        }

        // Quit is offered to every user, in red. Delete follows it, also red, only for owners.
        actionSheetDialog.addSheetItem(context.getString(R.string.quit_team), ActionSheetDialog.SheetItemColor.Red, clickListener);
        resList.add(R.string.quit_team);

        if (isManager) {
            actionSheetDialog.addSheetItem(context.getString(R.string.delete_team), ActionSheetDialog.SheetItemColor.Red, clickListener);
            resList.add(R.string.delete_team);
        }
        actionSheetDialog.show();
    }

    /**
     * A loading indicator is shown before the request. The map step runs on the new thread before
     * observeOn, so the local store deletions happen off the main thread and before the observer
     * runs.
     */
    private void deleteTeam(final int teamId, final BaseFragment fragment) {
        fragment.showLoading("");
        Service.getTeamService().deleteTeam(teamId)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<Response, Response>() {
                    @Override
                    public Response apply(Response response) throws Exception {
                        // The team and its conversations are removed locally only on a successful
                        // response. A failed response leaves the store untouched, and its message
                        // is shown instead.
                        if (response.isSuccess()) {
                            TeamStoreHelper.deleteTeam(teamId);
                            ConversationStoreHelper.deleteConversationByTeam(teamId);
                        }
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        // When the fragment is finishing, the loading indicator is not dismissed
                        // and no toast or event is posted, although any local deletion in map has
                        // already happened.
                        if (fragment == null || fragment.isFinishing()) {
                            return;
                        }
                        fragment.dismissLoading();
                        if (response.isSuccess()) {
                            ToastUtil.showSuccess(fragment.getContext(), R.string.delete_team_success);
                            // Subscribers to UpdateDataEvent reload after the local rows are
                            // already gone, so they see the team removed.
                            EventBus.getDefault().post(new UpdateDataEvent());
                        } else {
                            ToastUtil.showError(fragment.getContext(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, a fixed failure string is shown rather than the
                        // error's own message.
                        super.onError(e);
                        if (fragment == null || fragment.isFinishing()) {
                            return;
                        }
                        fragment.dismissLoading();
                        ToastUtil.showError(fragment.getContext(), R.string.delete_team_fail);
                    }
                });
    }

    /**
     * Builds a member-removal request that lists only the current user, then follows the same flow
     * as deleteTeam: loading, request, local cleanup on success, then toast and event.
     */
    private void quitTeam(final int teamId, final BaseFragment fragment) {
        fragment.showLoading("");
        DelMemberInput input = new DelMemberInput();
        input.setTeamId(teamId);
        // The type string is sent exactly as written here.
        input.setType("initiative");
        List<TeamMembers> members = new ArrayList<>();
        TeamMembers teamMember = new TeamMembers();
        teamMember.setChooseMemberId(AppGlobals.getUserId());
        members.add(teamMember);
        input.setTeamMembers(members);

        Service.getTeamService().deleteMember(input)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<Response, Response>() {
                    @Override
                    public Response apply(Response response) throws Exception {
                        if (response.isSuccess()) {
                            // A successful quit triggers the same local cleanup as a delete: the
                            // team and all its conversations are removed from the store.
                            TeamStoreHelper.deleteTeam(teamId);
                            ConversationStoreHelper.deleteConversationByTeam(teamId);
                        }
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        if (fragment == null || fragment.isFinishing()) {
                            return;
                        }
                        fragment.dismissLoading();
                        if (response.isSuccess()) {
                            ToastUtil.showSuccess(fragment.getContext(), R.string.quit_team_success);
                            EventBus.getDefault().post(new UpdateDataEvent());
                        } else {
                            ToastUtil.showError(fragment.getContext(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (fragment == null || fragment.isFinishing()) {
                            return;
                        }
                        fragment.dismissLoading();
                        // Network or mapping errors end here with the fixed quit failure string,
                        // after the base onError.
                        ToastUtil.showError(fragment.getContext(),  R.string.quit_team_fail);
                    }
                });
    }


}
