/*
 * Form screen that creates a new discussion in a team, or edits or shows an existing one,
 * depending on the intent extras. A conversation id above 0 means edit, and the view-only flag
 * disables the fields and removes the confirm action. onCreate binds views, reads the extras and
 * starts an async read of the stored conversation, then builds the title bar and inputs. The
 * read's result later fills name, description, type and permission. Type and permission are picked
 * on a separate list screen and return through onActivityResult. Confirm validates, sends a create
 * or edit request, updates the local store on a background thread, and posts update events before
 * finishing.
 */
package ai.ralnerel.eachchat.android.team.android.conversation;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.PrivilegePermission;
import app.event.NoticeBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.CreateConversationInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.EditConversationInput;
import ai.ralnerel.eachchat.android.team.android.event.UpdateConversationEvent;
import ai.ralnerel.eachchat.android.team.android.team.TeamTypeActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CreateConversationActivity extends BaseActivity {
    public static final String KEY_CONVERSATION = "key_conversation";
    public static final String KEY_CONVERSATION_ID = "key_conversation_id";
    public static final String KEY_CONVERSATION_TYPE = "key_conversation_type";
    public static final String KEY_TEAM_ID = "key_team_id";
    public static final String KEY_ONLY_VIEW = "key_only_view";
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_POST_CODE = 2;
    /**
     * Current type, shown as public for 1, private for 2 and integrated for 0. It becomes -1 when
     * the list screen returns no value, and check() rejects that.
     */
    public int type = 1;
    /**
     * Code set by refreshPermissionTV: "0" for the owner option, "2001" for the member option. It
     * stays null until one of them is shown or picked.
     */
    public String permissionType;
    @BindView(R2.id.desc_et)
    EditText descET;
    @BindView(R2.id.desc_error_layout)
    View descErrorLayout;
    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.channel_name_et)
    EditText nameET;
    @BindView(R2.id.name_error_layout)
    View nameErrorLayout;
    /**
     * Both error text views are looked up inside the included error layouts in initView, not bound
     * by ButterKnife.
     */
    private TextView nameErrorTV;
    private TextView descErrorTV;
    @BindView(R2.id.type_layout)
    View typeLayout;
    @BindView(R2.id.arrow_iv)
    View typeArrow;
    @BindView(R2.id.channel_name_red_tip)
    View nameRedTipView;
    /**
     * Type taken from the intent extra, 0 when absent. editConversation sends this value, not the
     * field type.
     */
    private int conversationType;
    @BindView(R2.id.permission_type_tv)
    TextView permissionTV;
    @BindView(R2.id.channel_type_tv)
    TextView typeTV;
    public int teamId;
    public int conversationId;
    private ConversationBean conversationBean;
    private boolean isOnlyView;
    private Unbinder unbinder;

    /**
     * Character limits used both by the live error tips and by check().
     */
    int MAX_NAME_LIMIT = 24;
    int MAX_DESC_LIMIT = 200;

    /**
     * Create mode: no conversation id is passed, so conversationId stays 0.
     */
    public static void start(Context context, int teamId) {
        Intent intent = new Intent(context, CreateConversationActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        context.startActivity(intent);
    }

    /**
     * Same as above but started for a result; a successful create sets RESULT_OK.
     */
    public static void start(Activity activity, int teamId, int requestCode) {
        Intent intent = new Intent(activity, CreateConversationActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens an existing conversation; the type extra ends up in conversationType.
     */
    public static void start(Context context, int teamId, int conversationId, boolean onlyView, int type) {
        Intent intent = new Intent(context, CreateConversationActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        intent.putExtra(KEY_CONVERSATION_ID, conversationId);
        intent.putExtra(KEY_ONLY_VIEW, onlyView);
        intent.putExtra(KEY_CONVERSATION_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_conversation);
        unbinder = ButterKnife.bind(this);
        // initData must run first, because initTitleBar and initView read the conversationId and
        // isOnlyView it sets. In view-only mode, initTitleBar's title replaces the one initData
        // sets.
        initData();
        initTitleBar();
        initView();
    }

    private void initTitleBar() {
        // A conversationId above 0 selects edit mode; 0, the default when the extra is absent,
        // means create.
        titleBar.setCenterTitleRes(conversationId > 0 ? R.string.edit_discussion : R.string.create_discussion);
        titleBar.setLeftClickListener(v -> onBackPressed());
        titleBar.addAction(new TitleBar.TextAction(getString(R.string.sure)) {
            @Override
            public void onAction(View view) {
                // Text is read again at tap time so the current edits are the ones validated and
                // sent.
                if (!check(nameET.getText().toString(), descET.getText().toString())) {
                    return;
                }
                if (conversationId > 0) {
                    editConversation(nameET.getText().toString(), descET.getText().toString());
                } else {
                    createConversation(nameET.getText().toString(), descET.getText().toString());
                }
            }
        });
        // The confirm action is removed right after being added, so view-only mode can never send
        // a request.
        if (isOnlyView) {
            titleBar.clearActions();
            titleBar.setCenterTitleRes(R.string.view_discussion);
        }
    }

    private void initView() {
        nameErrorTV = nameErrorLayout.findViewById(R.id.error_tv);
        descErrorTV = descErrorLayout.findViewById(R.id.error_tv);
        addEditListener(nameET, nameErrorTV, MAX_NAME_LIMIT);
        addEditListener(descET, descErrorTV, MAX_DESC_LIMIT);
        // Shows the label for the default type 1 until the async read replaces it.
        refreshType(type);
        if (!isOnlyView) {
            nameET.requestFocus();
            // The keyboard is forced open only when the fields are editable.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void addEditListener(EditText editText, TextView tipTV, int maxCount) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tip shows only while the text is longer than the limit. With limit 24, a
                // 25-character name shows it and a 24-character one hides it. Text is not trimmed;
                // check() blocks submission instead.
                tipTV.setVisibility(s.length() > maxCount ? View.VISIBLE : View.GONE);
            }
        });
        // The limit is formatted into the tip text once, since it never changes.
        tipTV.setText(String.format(getString(R.string.limit_char_tips), maxCount));
    }

    @Override
    protected void init() {

    }

    private void initData() {
        if (getIntent() == null) {
            return;
        }
        // Missing extras default to 0 and false, which selects create mode.
        teamId = getIntent().getIntExtra(KEY_TEAM_ID, 0);
        conversationId = getIntent().getIntExtra(KEY_CONVERSATION_ID, 0);
        isOnlyView = getIntent().getBooleanExtra(KEY_ONLY_VIEW, false);
        conversationType = getIntent().getIntExtra(KEY_CONVERSATION_TYPE,0);
        // The store read runs on a new thread. A missing conversation is mapped to an empty bean
        // so a value is emitted either way, and the observer skips it by its id of 0.
        Observable.create((ObservableEmitter<ConversationBean> emitter) -> {
            ConversationBean conversation = ConversationStoreHelper.getConversation(teamId, conversationId);
            if (conversation == null) {
                emitter.onNext(new ConversationBean());
            } else {
                emitter.onNext(conversation);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ConversationBean>() {
                    @Override
                    public void onNext(ConversationBean conversationBean) {
                        // The activity may have closed while the read was running.
                        if (isFinishing()) {
                            return;
                        }
                        // No stored conversation, as in create mode: the form keeps its defaults.
                        if (conversationBean.getId() == 0) {
                            return;
                        }
                        CreateConversationActivity.this.conversationBean = conversationBean;
                        type = conversationBean.getConversationType();
                        refreshType(type);

                        // Builds a probe entry with code "2001" and looks for it with contains(),
                        // which relies on PrivilegePermission.equals. A match selects the member
                        // option (2); otherwise the owner option (1).
                        PrivilegePermission permission = new PrivilegePermission();
                        permission.setPrivilegeCode("2001");
                        if (conversationBean.getPrivilegeConversations() != null &&
                                conversationBean.getPrivilegeConversations().contains(permission)) {
                            refreshPermissionTV(2);
                        }else {
                            refreshPermissionTV(1);
                        }
                        String desc = conversationBean.getDescription();
                        if (!TextUtils.isEmpty(desc)) {
                            CreateConversationActivity.this.descET.setText(desc);
                            CreateConversationActivity.this.descET.setSelection(desc.length());
                        }else{
                            if(isOnlyView){
                                CreateConversationActivity.this.descET.setText(" ");
                            }
                        }
                        String name = conversationBean.getConversationName();
                        if (!TextUtils.isEmpty(name)) {
                            CreateConversationActivity.this.nameET.setText(name);
                            CreateConversationActivity.this.nameET.setSelection(name.length());
                        }
                    }
                });
        // These changes run at once, before the async read delivers. Disabled fields can still be
        // filled by setText later.
        if (isOnlyView) {
            descET.setEnabled(false);
            nameET.setEnabled(false);
            titleBar.setCenterTitleRes(R.string.discussion_detail);
            nameRedTipView.setVisibility(View.GONE);
        }
        // The type row is hidden in edit and view-only modes. Because onClick checks typeArrow,
        // taps on the post-permission row are ignored there too.
        if (isOnlyView || conversationId > 0) {
            typeLayout.setVisibility(View.GONE);
            typeArrow.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.type_layout, R2.id.post_permission_layout})
    public void onClick(View view) {
        // The arrow is hidden in both edit and view-only modes, so both pickers open only in
        // create mode.
        if (isOnlyView || typeArrow.getVisibility() == View.GONE) {
            return;
        }
        int i = view.getId();
        if (i == R.id.type_layout) {
            ArrayList<String> types = new ArrayList<>();
            types.add(getString(R.string.public_type));
            types.add(getString(R.string.private_type));
            // Passes the current type and REQUEST_CODE; the pick comes back in onActivityResult.
            TeamTypeActivity.start(this, getString(R.string.discussion_type), types, getString(R.string.discussion_type_instructions), type, REQUEST_CODE);
        } else if (i == R.id.post_permission_layout) {
            ArrayList<String> types = new ArrayList<>();
            types.add(getString(R.string.owner));
            types.add(getString(R.string.member));
            // Passes a fixed 1 rather than the current permission, with REQUEST_POST_CODE.
            TeamTypeActivity.start(this, getString(R.string.post_permission), types, getString(R.string.posts_type_tips), 1, REQUEST_POST_CODE);
        }
    }

    /**
     * Unknown values such as -1 keep the select label but are still stored in type. check() then
     * rejects the form.
     */
    public void refreshType(int refreshType) {
        String typeString = getString(R.string.select);
        if (refreshType == 1) {
            typeString = getString(R.string.public_type);
        } else if (refreshType == 2) {
            typeString = getString(R.string.private_type);
        } else if (refreshType == 0) {
            typeString = getString(R.string.integrated_type);
        }
        type = refreshType;
        typeTV.setText(typeString);
    }

    /**
     * Any value other than 1, including -1 from a missing result extra, selects the member option,
     * so the select label is always overwritten.
     */
    public void refreshPermissionTV(int refreshType) {
        String permissionString = getString(R.string.select);
        if (refreshType == 1) {
            permissionString = getString(R.string.owner);
            permissionType = "0";
        } else  {
            permissionString = getString(R.string.member);
            permissionType = "2001";
        }
        permissionTV.setText(permissionString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results without data leave both fields unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE) {
                // A result without key_type yields -1.
                refreshType(data.getIntExtra("key_type", -1));
            } else if ( requestCode == REQUEST_POST_CODE){
                refreshPermissionTV(data.getIntExtra("key_type", -1));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Checks run in this order: empty name, type -1, name over 24 characters, description over
     * 200. The first failure shows its toast and returns false. For example, a 30-character name
     * with a valid type fails at the third check.
     */
    private boolean check(String name, String description) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showError(this, getString(R.string.please_input_discussion_name));
            return false;
        }
        if (type == -1) {
            ToastUtil.showError(this, getString(R.string.please_select_discussion_type));
            return false;
        }
        if (name.length() > MAX_NAME_LIMIT) {
            ToastUtil.showError(this, R.string.team_name_too_long);
            return false;
        }
        // A null description passes.
        if (description != null && description.length() > MAX_DESC_LIMIT) {
            ToastUtil.showError(this, R.string.team_desc_too_long);
            return false;
        }
        return true;
    }

    // 编辑 请求网络
    private void editConversation(String name, String description) {
        showLoading("");
        EditConversationInput input = new EditConversationInput();
        input.setAutoDisplay(1);
        input.setConversationName(name);
        input.setDescription(description);
        // Sends the type from the launching intent; the type cannot be changed in edit mode
        // because its row is hidden.
        input.setConversationType(conversationType);
        input.setConversationId(conversationId);
        input.setTeamId(teamId);
        Service.getTeamService().editConversation(input)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        ConversationStoreHelper.updateNameAndDesc(teamId, conversationId, name, description);
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        // If the activity is already finishing, the loading indicator is left as
                        // is and nothing else happens.
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        if (response.isSuccess()) {
                            // When AppGlobals.mqttConnected is false, the team and conversation
                            // refresh notices are posted on the EventBus from here.
                            if (!AppGlobals.mqttConnected) {
                                EventBus.getDefault().post(new NoticeBean("updateTeam", null, 0l));
                                EventBus.getDefault().post(new NoticeBean("updateConversation", null, 0l));
                            }
                            ToastUtil.showSuccess(CreateConversationActivity.this, R.string.save_success);
                            EventBus.getDefault().post(new UpdateConversationEvent());
                            // Edit mode finishes without setting a result, unlike create.
                            finish();
                        } else {
                            ToastUtil.showError(CreateConversationActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        ToastUtil.showError(CreateConversationActivity.this, R.string.save_fail);
                    }
                });
    }

    private void createConversation(String name, String desc) {
        showLoading("");
        CreateConversationInput input = new CreateConversationInput();
        input.setAutoDisplay(1);
        input.setConversationName(name);
        // No members are sent with the create request.
        input.setConversationMembers(null);
        input.setDescription(desc);
        input.setConversationType(type);
        input.setTeamId(teamId);
        // The privilege code follows the picked permission, and is "2001" when nothing was picked.
        input.setPrivilegeCode(permissionType != null ? permissionType : "2001");
        Service.getTeamService().createConversation(input)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        // The conversation in the response body is stored locally before the UI
                        // callback runs.
                        ConversationStoreHelper.insert(response.getObj());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<ConversationBean, Object>>() {
                    @Override
                    public void onNext(Response<ConversationBean, Object> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        if (response.isSuccess()) {
                            if (!AppGlobals.mqttConnected) {
                                EventBus.getDefault().post(new NoticeBean("updateTeam", null, 0l));
                                EventBus.getDefault().post(new NoticeBean("updateConversation", null, 0l));
                            }
                            ToastUtil.showSuccess(CreateConversationActivity.this, R.string.create_discussion_success);
                            // Tells a caller that used start(Activity, int, int) that the
                            // conversation was created.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showError(CreateConversationActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        ToastUtil.showError(CreateConversationActivity.this, R.string.create_discussion_fail);
                    }
                });
    }


}
