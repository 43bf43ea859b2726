/*
 * Lists recent conversations from the local store and forwards a topic, passed in as JSON, to the
 * one the user confirms. onViewCreated reads the topic JSON and an optional file bean from the
 * arguments. initView then wires the adapter and its confirm dialog, and loadData fills the list
 * on a new thread. forward turns the JSON into a text or rich-text topic and posts it through the
 * team service. It stores a successful result locally and finishes the host activity. A
 * conversation picked on a search screen comes back through onActivityResult and is forwarded
 * directly, without the confirm dialog.
 */
package ai.ralnerel.eachchat.android.team.android.select.conversation;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.BaseTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.RichTypeTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.PostInput;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralnerel.ai.team.R;
import com.ralnerel.ai.team.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectConversationFragment extends BaseFragment {
    /**
     * Request code whose OK result carries the ids of a conversation picked by search.
     */
    public static final int SEARCH_CONVERSATION_REQUEST = 1;
    private SelectConversationAdapter adapter;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Topic JSON from the key_topic_content argument; forward does nothing while it is empty.
     */
    private String content;
    /**
     * Set when a file is being forwarded; forward then only shows a not-supported error.
     */
    private ConversationFileBean conversationFileBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_select_conversation, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            content = args.getString("key_topic_content");
            if (args.containsKey("key_conversation_file")) {
                conversationFileBean = (ConversationFileBean) args.getSerializable("key_conversation_file");
            }
        }
        // The adapter must exist before loadData, whose result is handed to it.
        initView();
        loadData();
    }

    private void initView() {
        adapter = new SelectConversationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The lambda's adapter parameter shadows the field. The item is looked up by position only
        // when confirm is pressed, and forward returns early if that lookup gives null.
        adapter.setOnItemChildClickListener((adapter, view, position) -> new AlertDialog(getContext())
                .builder()
                .setTitle(R.string.forward)
                .setPositiveButton(R.string.confirm, view1 -> forward((ConversationBean) adapter.getItem(position)))
                .setNegativeButton(R.string.cancel, null)
                .show());
    }

    private void forward(ConversationBean bean) {
        // Checks run in order: forwarding a file is refused with a toast, while missing content or
        // a null bean returns silently.
        if (conversationFileBean != null) {
            ToastUtil.showError(getContext(), R.string.not_support_func);
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (bean == null) {
            return;
        }

        try {
            showLoading("");
            PostInput input = new PostInput();
            input.setConversationId(bean.getId());
            input.setTeamId(bean.getTeamId());
            // The JSON is parsed once to read its type, then again into the concrete class chosen
            // by that type.
            BaseTopic baseTopic = new Gson().fromJson(content, BaseTopic.class);
            // Type 1 is sent as a text topic and type 3 as rich text; any other type hides the
            // loader and shows an error.
            if (baseTopic.getType() == 1) {
                //文本类型
                input.setContent(new Gson().fromJson(content, TextTypeTopic.class));
            } else if (baseTopic.getType() == 3) {
                //富文本
                input.setContent(new Gson().fromJson(content, RichTypeTopic.class));
            } else {
                dismissLoading();
                ToastUtil.showError(getContext(), getString(R.string.not_support_topic));
                return;
            }

            Service.getTeamService()
                    .post(input)
                    .subscribeOn(Schedulers.newThread())
                    .map(response -> {
                        if (response.isSuccess() && response.getObj() != null) {
                            TopicStoreHelper.insert(response.getObj());
                        }
                        return response;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<Response>() {
                        @Override
                        public void onNext(Response o) {
                            // Skips all UI work once isFinishing reports true.
                            if (isFinishing()) return;
                            dismissLoading();
                            if (o.isSuccess()) {
                                ToastUtil.showSuccess(getContext(), R.string.success_tips);
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            } else {
                                // A failed response shows the server message, or a generic network
                                // error when that message is empty.
                                if (TextUtils.isEmpty(o.getMessage())) {
                                    ToastUtil.showError(getContext(), R.string.network_exception);
                                } else {
                                    ToastUtil.showError(getContext(), o.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (isFinishing()) return;
                            dismissLoading();
                            ToastUtil.showError(getContext(), R.string.network_exception);
                        }
                    });
        } catch (Exception e) {
            // An exception while parsing or building the request is only printed; no toast is
            // shown.
            e.printStackTrace();
        }
    }

    private void loadData() {
        Observable.create((ObservableEmitter<List<ConversationBean>> emitter) -> {
            List<ConversationBean> recentData = ConversationStoreHelper.queryRecentConversation(20);
            // A null query result becomes an empty list, so the adapter always receives a list.
            if (recentData == null) {
                recentData = new ArrayList<>();
            }
            emitter.onNext(recentData);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<ConversationBean>>() {

                    @Override
                    public void onNext(List<ConversationBean> s) {
                        if (isFinishing()) return;
                        // setNewData replaces the adapter's list with the loaded one.
                        adapter.setNewData(s);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_CONVERSATION_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ConversationBean bean = new ConversationBean();
                // Both ids default to 0 when absent, and 0 in either one aborts. For example,
                // conversation 7 with no team id returns without forwarding.
                int conversationId = data.getIntExtra("key_conversation_id", 0);
                int teamId = data.getIntExtra("key_team_id", 0);
                if (conversationId == 0 || teamId == 0) {
                    return;
                }
                // The bean carries only the two ids, which is all forward puts into the post.
                bean.setTeamId(teamId);
                bean.setId(conversationId);
                forward(bean);
            }
        }

    }
}
