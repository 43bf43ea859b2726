/*
 * Loads a conversation's topics from the local store and the server on background threads, then
 * hands filtered lists to ITopicListView on the main thread. initTopic must run first, because it
 * records teamId and conversationId, which getHistoryTopic, getNewTopic and getTopicFromServer all
 * read. Pages of PAGE_COUNT come from TopicStoreHelper. When an older page is empty or short,
 * getTopicFromServer fetches more by topic id, saves them with bulkInsert and appends them. Each
 * list given to the view leaves out topics whose delete flag is set, but the count passed with it
 * is the unfiltered size.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.list;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.NotifyTypeTopic;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicStoreHelper;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.GetReplyInput;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TopicListModel {
    /**
     * Page size for both local and server loads; a page smaller than this counts as short.
     */
    public static final int PAGE_COUNT = 20;
    private ITopicListView view;
    private int conversationId;
    private int teamId;
    /**
     * Index in the initial list where the synthetic notify entry was placed. It stays 0 if none
     * was added, and it is written on the background thread and read later in onNext.
     */
    private int pos = 0;

    public TopicListModel(ITopicListView view) {
        this.view = view;
    }

    public void initTopic(final int teamId, final int conversationId) {
        this.teamId = teamId;
        this.conversationId = conversationId;
        SimpleObserver<List<TopicData>> simpleObserver = new SimpleObserver<List<TopicData>>() {
            @Override
            public void onNext(List<TopicData> topicBeans) {
                List<TopicData> topicList = new ArrayList<>();
                if (topicBeans != null) {
                    for (TopicData topic : topicBeans) {
                        if (!topic.isDelFlag()) {
                            topicList.add(topic);
                        }
                    }
                }
                // The count is taken before filtering. For example, 20 loaded with 3 deleted gives
                // a list of 17 and a count of 20.
                view.setNewData(topicList, pos, topicBeans == null? 0 : topicBeans.size());
                // Only a non-empty short page (1 to 19 topics) starts a further server fetch after
                // the last topic. Its results reach only the store through bulkInsert, not the
                // view.
                if (topicBeans == null || topicBeans.size() >= PAGE_COUNT || topicBeans.size() <= 0) return;
                // getTopicFromServer blocks on the network, so it runs on a new thread.
                Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    getTopicFromServer(topicBeans.get(topicBeans.size() - 1).getTopicId(), PAGE_COUNT);
                    emitter.onNext(new Object());
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            }
        };
        Observable.create((ObservableOnSubscribe<List<TopicData>>) emitter -> {
            ConversationBean conversation = ConversationStoreHelper.getConversation(teamId, conversationId);
            List<TopicData> result = new ArrayList<>();
            // With no stored conversation, or no current topic time, the first page of history is
            // loaded from offset 0.
            if (conversation == null || conversation.getCurrentTopicTime() == 0) {
                List<TopicBean> topicBeans = TopicStoreHelper.loadHistoryTopic(teamId, conversationId, 0, PAGE_COUNT);
                for (TopicBean topicBean : topicBeans == null ? new ArrayList<TopicBean>() : topicBeans) {
                    result.add(new TopicData(topicBean));
                }
            } else {
                List<TopicBean> topicBeans = TopicStoreHelper.loadCurrentTopic(teamId, conversationId, conversation.getCurrentTopicTime(), PAGE_COUNT);
                List<TopicBean> oldBeans = null;
                // The server is asked, with a null topic id, only when the local load returns
                // null.
                if (topicBeans == null) {
                    oldBeans = getTopicFromServer(null, PAGE_COUNT);
                }
                topicBeans = topicBeans == null ? new ArrayList<TopicBean>() : topicBeans;
                if (oldBeans != null) topicBeans.addAll(oldBeans);
                for (TopicBean topicBean : topicBeans) {
                    // Every topic other than the first one whose timestamp equals the current
                    // topic time gets a synthetic TopicBean placed before it, carrying
                    // NotifyTypeTopic type 2 and notify type -99. If several topics match, pos
                    // ends at the last one inserted. get(0) only runs inside the loop, so the list
                    // is non-empty there.
                    if (!TextUtils.equals(topicBean.getTopicId(), topicBeans.get(0).getTopicId())
                    && topicBean.getTimestamp() == conversation.getCurrentTopicTime()) {
                        TopicBean bean = new TopicBean();
                        bean.setTimestamp(topicBean.getTimestamp());
                        NotifyTypeTopic notifyType = new NotifyTypeTopic();
                        notifyType.setType(2);
                        notifyType.setNotifyType(-99);
                        bean.setContent(notifyType);
                        pos = result.size();
                        result.add(new TopicData(bean));
                    }
                    result.add(new TopicData(topicBean));
                }
            }
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(simpleObserver);
    }

    /**
     * Loads an older page. seqId is the cursor for the local store, and topicId is the server
     * cursor used only when the local page is empty.
     */
    public void getHistoryTopic(String topicId, long seqId) {
        SimpleObserver<List<TopicData>> simpleObserver = new SimpleObserver<List<TopicData>>() {
            @Override
            public void onNext(List<TopicData> topicBeans) {
                List<TopicData> topicList = new ArrayList<>();
                if (topicBeans != null) {
                    for (TopicData topic : topicBeans) {
                        if (!topic.isDelFlag()) {
                            topicList.add(topic);
                        }
                    }
                }
                view.addData(true, topicList, topicBeans == null? 0 : topicBeans.size());
            }
        };
        getTopic(topicId, true, seqId, simpleObserver);
    }

    /**
     * Loads a newer page from the local store only; no server call is made on this path.
     */
    public void getNewTopic(String topicId, long seqId) {
        SimpleObserver<List<TopicData>> simpleObserver = new SimpleObserver<List<TopicData>>() {
            @Override
            public void onNext(List<TopicData> topicBeans) {
                List<TopicData> topicList = new ArrayList<>();
                if (topicBeans != null) {
                    for (TopicData topic : topicBeans) {
                        if (!topic.isDelFlag()) {
                            topicList.add(topic);
                        }
                    }
                }
                view.addData(false, topicList, topicBeans == null? 0 : topicBeans.size());
            }
        };
        getTopic(topicId, false, seqId, simpleObserver);
    }

    private void getTopic(String topicId, boolean isNextPage, long seqId, Observer observer) {
        Observable.create((ObservableOnSubscribe<List<TopicData>>) emitter -> {
            List<TopicBean> topicBeans = null;
            List<TopicBean> oldBeans = null;
            List<TopicData> result = new ArrayList<>();
            if (isNextPage) {
                topicBeans = TopicStoreHelper.loadHistoryTopic(teamId, conversationId, seqId, PAGE_COUNT);
                // An empty local page is fetched from the server after topicId. A short page is
                // continued from its last local topic, so the result lists local topics first and
                // server topics after them.
                if (topicBeans == null || topicBeans.size() == 0) {
                    oldBeans = getTopicFromServer(topicId, PAGE_COUNT);
                } else if (topicBeans.size() < PAGE_COUNT){
                    oldBeans = getTopicFromServer(topicBeans.get(topicBeans.size() - 1).getTopicId(), PAGE_COUNT);
                }
            } else {
                topicBeans = TopicStoreHelper.loadNewTopic(teamId, conversationId, seqId, PAGE_COUNT);
            }

            // A null local result becomes an empty list so that the server results can still be
            // appended.
            topicBeans = topicBeans == null? new ArrayList<TopicBean>() : topicBeans;
            if (oldBeans != null) topicBeans.addAll(oldBeans);
            for (TopicBean topicBean : topicBeans == null ? new ArrayList<TopicBean>() : topicBeans) {
                result.add(new TopicData(topicBean));
            }
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Makes a synchronous Retrofit call through execute, so callers must be off the main thread.
     * Sort order and sequence id are always sent as 0. It returns null on an IOException or when
     * the response is unsuccessful or has no body.
     */
    private List<TopicBean> getTopicFromServer(String topicId, int pageSize) {
        GetReplyInput makerInput = new GetReplyInput();
        makerInput.setTopicId(topicId);
        makerInput.setPerPage(pageSize);
        makerInput.setConversationId(conversationId);
        makerInput.setSortOrder(0);
        makerInput.setSequenceId(0);
        Call<ai.ralnerel.eachchat.android.base.net.response.Response<Object, List<TopicBean>>> historyCall =
                Service.getTeamService().getHistoryTopic(makerInput);
        try {
            retrofit2.Response<ai.ralnerel.eachchat.android.base.net.response.Response<Object, List<TopicBean>>> res = historyCall.execute();
            if (res.isSuccessful() && res.body() != null) {
                // Results are stored before they are returned so that later local loads find them.
                TopicStoreHelper.bulkInsert(res.body().getResults());
                return res.body().getResults();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
