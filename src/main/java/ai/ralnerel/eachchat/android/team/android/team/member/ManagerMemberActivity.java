/*
 * Shows the members of a team, or of one conversation in it when a positive conversation id is
 * passed, and lets the user promote members, remove them or add new ones. The two start methods
 * fill the intent. onCreate binds the views, sets up the title bar and the list, then initData
 * reads the extras and loads stored members on a new thread before handing them to
 * ManagerMemberAdapter on the main thread. Choices from a member's sheet go to ManagerMemberModel
 * behind a loading indicator, and the removeMember and refreshMemberType overrides dismiss it and
 * update the list. Users picked elsewhere come back through onActivityResult, are written to the
 * store and appended.
 */
package ai.ralnerel.eachchat.android.team.android.team.member;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.AbsMember;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationMemberBean;
import ai.ralnerel.eachchat.android.base.bean.team.TeamMemberBean;
import ai.ralnerel.eachchat.android.base.event.conversation.AddTeamMemberEvent;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TeamMemberStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.BaseTeamActivity;
import ai.ralnerel.eachchat.android.team.android.Constant;
import ai.ralnerel.eachchat.android.team.android.api.Service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManagerMemberActivity extends BaseTeamActivity implements IManagerView {

    /**
     * Extra keys written by both start methods and read back in initData, so each pair must use
     * the same constant.
     */
    private static final String KEY_TEAM_ID = "key_team_id";
    private static final String KEY_TEAM_MEMBER = "key_team_member";
    private static final String KEY_CONVERSATION_ID = "key_conversation_id";
    private static final String KEY_ONLY_VIEW = "key_only_view";
    private static final String KEY_CONVERSATION_TYPE = "key_conversation_type";

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.title_bar)
    TitleBar titleBar;

    /**
     * Request code that onActivityResult matches to route a returned member type into
     * refreshMemberType.
     */
    private static final int REQUEST_EDIT_MEMBER_TYPE = 0x1;
    private int teamId;
    /**
     * Set in initData from conversationId > 0. It picks between the conversation store and the
     * team store for loading, adding, changing type and deleting.
     */
    private boolean isConversation;
    private boolean isOnlyView;
    private Unbinder unbinder;
    private int conversationId;
    private ManagerMemberAdapter adapter;

    private ManagerMemberModel model;

    /**
     * True for conversation types 0 and 1. The add action is removed and the adapter hides every
     * more icon.
     */
    private boolean isPublicConversation;

    /**
     * Stays -1 when the caller used the team-only start, which never puts this extra.
     */
    private int conversationType;

    @Override protected void init() {

    }

    /**
     * Team-only launch: no conversation id is put, so initData reads 0 and runs in team mode.
     */
    public static void start(Context context, int teamId, boolean isOnlyView) {
        Intent intent = new Intent(context, ManagerMemberActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        intent.putExtra(KEY_ONLY_VIEW, isOnlyView);
        context.startActivity(intent);
    }

    /**
     * Conversation launch. A conversationId of 0 or less still runs in team mode, because
     * isConversation needs a positive id.
     */
    public static void start(Context context, int teamId, int conversationId, int conversationType, boolean isOnlyView) {
        Intent intent = new Intent(context, ManagerMemberActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        intent.putExtra(KEY_CONVERSATION_ID, conversationId);
        intent.putExtra(KEY_ONLY_VIEW, isOnlyView);
        intent.putExtra(KEY_CONVERSATION_TYPE, conversationType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_member);
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        // initView must run before initData, since initData calls into the adapter. The model is
        // created last because it is only used after user taps.
        initView();
        initData();
        model = new ManagerMemberModel(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The binder is set in onCreate. Unbinding clears the bound view fields, and it must
        // happen only once because a second call throws.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    private void initTitleBar() {
        titleBar.setCenterTitleRes(R.string.manager_team_member);
        titleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        titleBar.setActionTextColor(getResources().getColorStateList(R.color.black));
        // Collects the ids of every listed member and posts them with the team and conversation
        // ids (0 in team mode). clearActions removes this action in public conversations, in
        // view-only mode and after a type change.
        titleBar.addAction(new TitleBar.TextAction(getString(R.string.add_member)) {
            @Override public void onAction(View view) {
                List<String> ids = new ArrayList<>();
                for (AbsMember absMember : adapter.getData()) {
                    ids.add(absMember.getMemberId());
                }
                EventBus.getDefault().post(new AddTeamMemberEvent(ManagerMemberActivity.this, teamId, ids, conversationId));
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ManagerMemberAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // A tap on the more icon opens the member sheet. Taps on the other registered children
        // (avatar, row layout) open the user info screen with the member's id. Rows whose user has
        // not been attached yet by the adapter's lookup ignore taps.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener(){
            @Override public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                try{
                    MemberBean memberBean = (MemberBean) adapter.getItem(position);
                    if(memberBean == null || memberBean.getUser() == null){
                        return;
                    }
                    if(id == R.id.more_iv){
                        showMoreDialog(memberBean);
                        return;
                    }
                    ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.user.UserInfoActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    intent.putExtra("key_user_id", memberBean.getUser().getId());
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        if (getIntent() == null) return;
        // 0 is the default for a missing extra. Without a team the activity closes before anything
        // is loaded.
        teamId = getIntent().getIntExtra(KEY_TEAM_ID, 0);
        if(teamId == 0){
            finish();
            return;
        }
        setTeamId(teamId);

        conversationId = getIntent().getIntExtra(KEY_CONVERSATION_ID, 0);
        setConversationId(conversationId);

        isConversation = conversationId > 0;
        isOnlyView = getIntent().getBooleanExtra(KEY_ONLY_VIEW, false);
        conversationType = getIntent().getIntExtra(KEY_CONVERSATION_TYPE, -1);
        // Conversation types 0 and 1 are treated as public: the add action is dropped and the
        // adapter is told to hide the more icons.
        if(conversationType == 1 || conversationType == 0){
            titleBar.clearActions();
            isPublicConversation = true;
            adapter.setPublicConversation(true);
        }
        // Four possible titles: view versus manage, and discussion versus team.
        if(isOnlyView){
            titleBar.setCenterTitleRes(isConversation ? R.string.check_discussion_member : R.string.check_member);
        }else{
            titleBar.setCenterTitleRes(isConversation ? R.string.manager_discussion_member : R.string.manager_team_member);
        }
        // Store reads run on a new thread. A null result from either store yields an empty list.
        // Only onNext is emitted.
        Observable
                .create((ObservableEmitter<List<MemberBean>> emitter) -> {
                    List<MemberBean> participants = new ArrayList<>();
                    if(isConversation){
                        List<ConversationMemberBean> list = ConversationMemberStoreHelper.getMembers(teamId, conversationId);
                        if (list != null) {
                            for (ConversationMemberBean bean : list) {
                                participants.add(new MemberBean(bean));
                            }
                        }
                    }else{
                        List<TeamMemberBean> list = TeamMemberStoreHelper.getMembers(teamId);
                        if(list != null){
                            for(TeamMemberBean bean : list){
                                participants.add(new MemberBean(bean));
                            }
                        }
                    }
                    emitter.onNext(participants);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<MemberBean>>() {
                    @Override
                    public void onNext(List<MemberBean> list) {
                        // The activity may have finished while the load ran, so its views are not
                        // touched.
                        if(isFinishing()){
                            return;
                        }
                        adapter.setNewData(list);
                        // View-only mode is applied once the data arrives: no actions, no footers,
                        // no more icons.
                        if(isOnlyView){
                            titleBar.clearActions();
                            adapter.removeAllFooterView();
                            adapter.setOnlyView(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored.
        if(resultCode == Activity.RESULT_OK && data != null){
            if(requestCode == REQUEST_EDIT_MEMBER_TYPE){
                int type = data.getIntExtra("key_type", -1);
                refreshMemberType(data.getStringExtra("key_member_id"), type);
            }else if(requestCode == 20000){
                try{
                    List<User> list = data.getParcelableArrayListExtra("key_users_param");
                    addNewData(list);
                }catch (Throwable e){
                    e.printStackTrace();
                    ToastUtil.showError(this, R.string.program_error);
                }
            }
        }
    }

    /**
     * Applies the new type, then switches the screen to view-only. The adapter rewrites types on a
     * background thread and redraws again when it finishes, so this notify shows the list right
     * away.
     */
    private void refreshMemberType(String memberId, int type) {
        adapter.setMemberType(memberId, type);
        titleBar.clearActions();
        adapter.setOnlyView(true);
        adapter.notifyDataSetChanged();
    }

    private void addNewData(List<User> list) {
        // A null or empty pick leaves both the store and the list untouched.
        if(list == null || list.size() == 0){
            return;
        }
        // Each picked user becomes a store bean, which is appended to the stored list loaded once
        // per call. The whole list is written back with bulkInsert, but only the new members are
        // emitted and appended. Example: 3 stored members and 2 picked users send 5 beans to
        // bulkInsert and add 2 rows.
        Observable
                .create((ObservableEmitter<List<MemberBean>> emitter) -> {
                    List<MemberBean> participants = new ArrayList<>();
                    List<ConversationMemberBean> conversationMembers = null;
                    List<TeamMemberBean> teamMembers = null;
                    for(User user : list){
                        if(isConversation){
                            ConversationMemberBean bean = new ConversationMemberBean();
                            bean.setTop(0);
                            bean.seConversationId(conversationId);
                            bean.setDel(0);
                            bean.setDisplay(Constant.DISPLAY_TYPE);
                            bean.setMemberType(Constant.TEAM_MEMBER);
                            bean.setTeamId(teamId);
                            bean.setMemberId(user.getId());
                            // load stored members once so every selected user is kept
                            if(conversationMembers == null){
                                conversationMembers = ConversationMemberStoreHelper.getMembers(teamId, conversationId);
                            }
                            if(conversationMembers == null){
                                conversationMembers = new ArrayList<>();
                            }
                            conversationMembers.add(bean);
                            participants.add(new MemberBean(bean));
                        }else{
                            if(teamMembers == null){
                                teamMembers = TeamMemberStoreHelper.getMembers(teamId);
                            }
                            if(teamMembers == null){
                                teamMembers = new ArrayList<>();
                            }
                            TeamMemberBean bean = new TeamMemberBean();
                            bean.setDel(0);
                            bean.setDisplay(Constant.DISPLAY_TYPE);
                            bean.setMemberType(Constant.TEAM_MEMBER);
                            bean.setTeamId(teamId);
                            bean.setMemberId(user.getId());
                            bean.setName(user.getName());
                            teamMembers.add(bean);
                            participants.add(new MemberBean(bean));
                        }

                    }
                    // The pick is non-empty here, so the loop has already filled the list for the
                    // current mode and it is not null.
                    if(isConversation){
                        ConversationMemberStoreHelper.bulkInsert(conversationMembers, teamId, conversationId);
                    }else{
                        TeamMemberStoreHelper.bulkInsert(teamMembers, teamId);
                    }

                    emitter.onNext(participants);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<MemberBean>>() {
                    @Override
                    public void onNext(List<MemberBean> list) {
                        // Same guard as the initial load: a finished activity gets no list update.
                        if(isFinishing()){
                            return;
                        }
                        // addData appends after the current rows, so new members show at the end.
                        adapter.addData(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void showMoreDialog(MemberBean bean) {
        // Rows without an attached user get no sheet.
        if(bean == null || bean.getUser() == null){
            return;
        }
        User user = bean.getUser();
        ActionSheetDialog dialog = new ActionSheetDialog(this).build();
        dialog.setTitle(user.getName());
        // Holds the string ids in the same order as the sheet items, so a tapped position maps
        // back to its action. An item and its id must be added together.
        List<Integer> list = new ArrayList<>();
        ActionSheetDialog.OnItemClickListener sheetItemClickListener = position -> {
            int id = list.get(position);
            if (id == R.string.set_owner) {
                // Both actions show a loading indicator, which the removeMember and
                // refreshMemberType callbacks below dismiss.
                showLoading("");
                model.setMemberType(isConversation, bean, 1);
            } else if (id == R.string.remove_members) {//移除成员
                showLoading("");
                model.deleteMember(isConversation, bean);
            }
        };
        dialog.addSheetItem(getString(R.string.set_owner), ActionSheetDialog.SheetItemColor.Black, sheetItemClickListener);
        list.add(R.string.set_owner);

        // Removal is not offered for the signed-in user's own row. The adapter also hides the more
        // icon on that row.
        if(!TextUtils.equals(bean.getUser().getId(), AppGlobals.getUserId())){
            dialog.addSheetItem(getString(R.string.remove_members), ActionSheetDialog.SheetItemColor.Red, sheetItemClickListener);
            list.add(R.string.remove_members);
        }
        dialog.show();
    }

    /**
     * On success the bean is removed from the adapter's backing list by equality and the list is
     * redrawn. On failure the given message is shown, or the default text when it is empty.
     */
    @Override public void removeMember(MemberBean bean, boolean isSuccess, String message) {
        if(isFinishing()){
            return;
        }
        dismissLoading();
        if(isSuccess){
            adapter.getData().remove(bean);
            adapter.notifyDataSetChanged();
        }else{
            ToastUtil.showError(this, TextUtils.isEmpty(message) ? getString(R.string.delete_member_failed) : message);
        }
    }

    /**
     * Each path first dismisses the loading shown by the sheet. On success the private overload
     * applies the type and switches to view-only before the saved toast appears.
     */
    @Override public void refreshMemberType(String memberId, int type, boolean isSuccess, String message) {
        if(isFinishing()){
            return;
        }
        dismissLoading();
        if(isSuccess){
            refreshMemberType(memberId, type);
            ToastUtil.showSuccess(this, R.string.save_success);
        }else{
            ToastUtil.showError(this, TextUtils.isEmpty(message) ? getString(R.string.save_fail) : message);
        }
    }
}
