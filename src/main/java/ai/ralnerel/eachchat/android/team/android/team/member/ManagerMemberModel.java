/*
 * Removes a member from a team or from one conversation of a team, or changes that member's role,
 * and reports each outcome to an IManagerView. The two public methods choose the team or
 * conversation variant by a boolean flag. Each variant builds a request for one member and sends
 * it through the team service on a new thread. On a successful response it updates the local store
 * in that same background step, so the store has changed before the view is told. Results reach
 * the view on the Android main thread, and a stream error is reported as a failure with a null
 * message.
 */
package ai.ralnerel.eachchat.android.team.android.team.member;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamMemberStoreHelper;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.ConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.DelConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.DelMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetConversationMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetTeamMemberInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.TeamMembers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ManagerMemberModel {
    /**
     * Set once in the constructor; every request reports its outcome here on the main thread.
     */
    private IManagerView view;

    public ManagerMemberModel(IManagerView view) {
        this.view = view;
    }

    /**
     * The flag decides which server list and which local table are touched; removing a
     * conversation member also relies on memberBean's conversationId.
     */
    public void deleteMember(boolean isConversationMember, MemberBean memberBean) {
        if (isConversationMember) {
            deleteConversationMember(memberBean);
        } else {
            deleteTeamMember(memberBean);
        }
    }

    /**
     * The type is sent to the server as its decimal string, so 1 goes out as "1".
     */
    public void setMemberType(boolean isConverationMember, MemberBean memberBean, int type) {
        if (isConverationMember) {
            setConversationMemberType(memberBean, type);
        } else {
            setTeamMemberType(memberBean, type);
        }
    }

    /**
     * Sends a removal for exactly one member of memberBean's team, with the type "passive". The
     * map step runs on the background thread, so the local row is deleted only when the server
     * reports success, and before onNext fires.
     */
    private void deleteTeamMember(final MemberBean memberBean) {
        DelMemberInput input = new DelMemberInput();
        input.setTeamId(memberBean.getTeamId());
        input.setType("passive");
        List<TeamMembers> list = new ArrayList<TeamMembers>();
        TeamMembers teamMembers = new TeamMembers();
        teamMembers.setChooseMemberId(memberBean.getMemberId());
        list.add(teamMembers);
        input.setTeamMembers(list);
        // subscribeOn keeps both the network call and the store write off the main thread;
        // observeOn moves the callbacks back to it for the view.
        Service.getTeamService().deleteMember(input)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    // A failed response still passes through unchanged, so the view gets
                    // success=false with the server's message rather than an error callback.
                    if (response.isSuccess()) {
                        TeamMemberStoreHelper.delete(memberBean.getTeamId(), memberBean.getMemberId());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        view.removeMember(memberBean, response.isSuccess(), response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and store exceptions both end here; the message is null because
                        // there is no response to read it from.
                        super.onError(e);
                        view.removeMember(memberBean, false, null);
                    }
                });
    }

    /**
     * Same flow as deleteTeamMember, but the request also carries the conversation id, and the
     * local delete is keyed by team, conversation and member.
     */
    private void deleteConversationMember(final MemberBean memberBean) {
        DelConversationMemberInput input = new DelConversationMemberInput();
        input.setConversationId(memberBean.getConversationId());
        input.setTeamId(memberBean.getTeamId());
        input.setType("passive");
        List<TeamMembers> list = new ArrayList<TeamMembers>();
        TeamMembers members = new TeamMembers();
        members.setChooseMemberId(memberBean.getMemberId());
        list.add(members);
        input.setConversationMembers(list);
        Service.getTeamService().deleteConversationMember(input)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        ConversationMemberStoreHelper.deleteMemeber(memberBean.getTeamId(), memberBean.getConversationId(), memberBean.getMemberId());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        view.removeMember(memberBean, response.isSuccess(), response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.removeMember(memberBean, false, null);
                    }
                });
    }

    /**
     * Wraps one role change in a list under the conversation's team; the setPath value selects
     * which member field the server changes.
     */
    private void setConversationMemberType(final MemberBean memberBean, final int type) {
        SetConversationMemberInput input = new SetConversationMemberInput();
        input.setTeamId(memberBean.getTeamId());
        List<ConversationMemberInput> list = new ArrayList<ConversationMemberInput>();
        ConversationMemberInput memberInput = new ConversationMemberInput();
        memberInput.setConversationId(memberBean.getConversationId());
        memberInput.setChooseMemberId(memberBean.getMemberId());
        memberInput.setValue(String.valueOf(type));
        list.add(memberInput);
        input.setConversations(list);
        input.setPath("/ConversationMemberType");
        Service.getTeamService().setConversationMember(input)
                .subscribeOn(Schedulers.newThread())
                .map(resp -> {
                    if (resp.isSuccess()) {
                        // a new owner (1) turns every other member into a plain member (2)
                        if (type == 1) {
                            ConversationMemberStoreHelper.updateAllMemberType(memberBean.getTeamId(), memberBean.getConversationId(), 2);
                        }
                        // This runs after the bulk demotion so the chosen member keeps the new
                        // type. Promoting member A first sets every row in the conversation to 2,
                        // then sets A's row to 1; in the reverse order A would end at 2.
                        ConversationMemberStoreHelper.updateMemberType(memberBean.getTeamId(), memberBean.getConversationId(), memberBean.getMemberId(), type);
                    }
                    return resp;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        // The requested type is handed back with the result, so the view can
                        // update the row without reading anything from the response body.
                        view.refreshMemberType(memberBean.getMemberId(), type, response.isSuccess(), response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.refreshMemberType(memberBean.getMemberId(), type, false, null);
                    }
                });
    }

    /**
     * Team-level counterpart: here the team id travels inside each entry rather than on the outer
     * input.
     */
    private void setTeamMemberType(final MemberBean memberBean, final int type) {
        SetMemberInput input = new SetMemberInput();
        List<SetTeamMemberInput> list = new ArrayList<>();
        SetTeamMemberInput memberInput = new SetTeamMemberInput();
        memberInput.setChooseMemberId(memberBean.getMemberId());
        memberInput.setTeamId(memberBean.getTeamId());
        memberInput.setValue(String.valueOf(type));
        list.add(memberInput);
        input.setTeams(list);
        input.setPath("/teamMemberType");
        Service.getTeamService().setMember(input)
                .subscribeOn(Schedulers.newThread())
                .map(resp -> {
                    if (resp.isSuccess()) {
                        // a new owner (1) turns every other member into a plain member (2)
                        if (type == 1) {
                            TeamMemberStoreHelper.updateAllMemberType(memberBean.getTeamId(), 2);
                        }
                        // Ordered after updateAllMemberType for the same reason as in the
                        // conversation case: the promoted member must be written last to keep type
                        // 1.
                        TeamMemberStoreHelper.updateMemberType(memberBean.getTeamId(), memberBean.getMemberId(), type);
                    }
                    return resp;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        view.refreshMemberType(memberBean.getMemberId(), type, response.isSuccess(), response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.refreshMemberType(memberBean.getMemberId(), type, false, null);
                    }
                });
    }
}
