/*
 * Runs topic searches and shows the results in a list. search cancels the previous request and
 * shows the progress view. It queries either all topics or the topics of one conversation and
 * team, then maps each returned bean to a TopicData for the adapter. Tapping an item's child view
 * opens that topic's detail screen. clear cancels and empties the list. The conversation and team
 * ids come from the fragment arguments, read once when the view is created, so search must not run
 * before onViewCreated.
 */
package ai.ralnerel.eachchat.android.team.android.search.topic;

import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchConversationTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SearchInput;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.TopicDetailActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.list.TopicListAdapter;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;
import ai.ralnerel.eachchat.android.team.android.search.BaseSearchFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicFragment extends BaseSearchFragment {
    private RecyclerView recyclerView;
    private TopicListAdapter topicAdapter;

    /**
     * Both ids stay 0 when there are no arguments, which selects the search over all topics.
     */
    private int conversationId;
    private int teamId;
    /**
     * Holds the subscription of the latest request, so a newer search or clear can cancel it
     * before an older answer arrives.
     */
    private Disposable searchDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_topic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);

        topicAdapter = new TopicListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(topicAdapter);
        // The listener reacts to clicks on child views of an item. It hands that position's
        // TopicData to the detail screen.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TopicData data = (TopicData) adapter.getItem(position);
                TopicDetailActivity.start(getContext(), data);
            }
        });
        // Runs after the adapter exists, but it only sets the ids and starts no search.
        initData();
    }

    private void initData(){
        Bundle args = getArguments();
        if(args == null){
            return;
        }
        conversationId = args.getInt("key_conversation_id");
        teamId = args.getInt("key_team_id");
    }

    @Override
    public void search(String key) {
        // Disposing first means only the request started below can still update the list.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // The keyword is given to the adapter before the request starts, and the old rows stay
        // visible until the answer arrives.
        topicAdapter.setKeyword(key);
        activity.showSearingView(true);
        Observable<Response<Object, List<TopicBean>>> observable;
        // The scoped search is used when either id is non-zero, for example conversationId 5 with
        // teamId 0.
        if (conversationId == 0 && teamId == 0) {
            observable = getSearchAllTopicObservable(key);
        }else{
            observable = getSearchTopicObservable(key);
        }
        // The network call runs on a new thread and the results are handled on the main thread,
        // where the adapter and views may be touched.
        observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Stored at subscribe time, so the handle is available to clear even
                        // before any result comes back.
                        searchDisposable = disposable;
                    }
                })
                .subscribe(new SimpleObserver<Response<Object, List<TopicBean>>>() {
                    @Override
                    public void onNext(Response<Object, List<TopicBean>> response) {
                        // A result that arrives after the host is finishing is dropped, so views
                        // that are going away are not updated.
                        if (isFinishing()) {
                            return;
                        }
                        activity.showSearingView(false);
                        // A successful response with a null result list empties the adapter but
                        // leaves the empty view unchanged.
                        if (response.isSuccess()) {
                            if (response.getResults() != null) {
                                // Each TopicBean becomes one TopicData in server order; 3 beans
                                // give 3 rows, and 0 beans switch the empty view on.
                                List<TopicData> topicDataList = new ArrayList<>();
                                TopicData topicData;
                                for (TopicBean bean: response.getResults()) {
                                    topicData = new TopicData(bean);
                                    topicDataList.add(topicData);
                                }
                                topicAdapter.setNewData(topicDataList);
                                activity.showEmptyView(topicDataList.size() == 0);
                            } else {
                                topicAdapter.setNewData(null);
                            }
                            topicAdapter.notifyDataSetChanged();
                        } else {
                            // On a failed response the list is emptied and the empty view is
                            // shown. The server message is used when it has text; otherwise the
                            // generic network error is shown.
                            topicAdapter.setNewData(null);
                            topicAdapter.notifyDataSetChanged();
                            activity.showEmptyView(true);
                            if (TextUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showError(getContext(), R.string.network_exception);
                            } else {
                                ToastUtil.showError(getContext(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base observer's error handling runs even when the screen is
                        // finishing; only the view updates after it are skipped.
                        super.onError(throwable);
                        if (isFinishing()) {
                            return;
                        }
                        activity.showSearingView(false);
                        ToastUtil.showError(getContext(), R.string.network_exception);
                    }
                });
    }

    /**
     * Requests the first page of up to 50 matches over all topics, starting from sequence id 0
     * with sort order 0.
     */
    private Observable<Response<Object,List<TopicBean>>>  getSearchAllTopicObservable(String keyword){
        SearchInput searchInput = new SearchInput();
        searchInput.setKeyword(keyword);
        searchInput.setPerPage(50);
        searchInput.setSequenceId(0);
        searchInput.setSortOrder(0);
        return Service.getTeamService().searchTopic(searchInput);
    }

    /**
     * Same paging as the global search, limited to the stored conversation and team ids.
     */
    private Observable<Response<Object,List<TopicBean>>>  getSearchTopicObservable(String keyword){
        SearchConversationTopicInput input = new SearchConversationTopicInput();
        input.setKeyword(keyword);
        input.setPerPage(50);
        input.setSequenceId(0);
        input.setSortOrder(0);
        input.setConversationId(conversationId);
        input.setTeamId(teamId);
        return Service.getTeamService().searchTopicByConversation(input);
    }

    /**
     * The progress view is hidden only when a subscription exists. The field is never reset to
     * null, so after the first search this branch runs on every clear.
     */
    @Override
    public void clear() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
            activity.showSearingView(false);
        }
        topicAdapter.setNewData(null);
        topicAdapter.notifyDataSetChanged();
    }
}
