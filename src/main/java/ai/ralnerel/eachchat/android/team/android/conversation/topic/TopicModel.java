/*
 * Runs the topic detail actions (sending a reply, liking, and loading replies) by pairing
 * team-service requests with local store updates and reporting results to an ITopicView. Each
 * public method prepares its input on the calling thread, does network and store work on a new
 * thread, then switches to the Android main thread to call the view. Replies are read local-first:
 * getReply asks the comment store, and only when it returns fewer than the limit does it block on
 * getReplyFromServer to fill the gap, caching what the server returns. Sending a reply and liking
 * also bump the conversation's recent time before the request goes out.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic;

import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.RichTypeTopic;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicCommentStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicStoreHelper;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.GetReplyInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.ReplayTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.UpTopicInput;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TopicModel {

    /**
     * Receives every result. All of its callbacks are made on the main thread, and comment checks
     * isFinishing before touching it.
     */
    private ITopicView view;

    public TopicModel(ITopicView view) {
        this.view = view;
    }

    public void comment(Context context, String content, int conversationId, int teamId, String topicId, String replyUserName, String replyUserId) {
        comment(context, content, conversationId, teamId, topicId, replyUserName, replyUserId, null);
    }

    /**
     * Sends content as a rich-type reply (type 3) to topicId, carrying the optional reply target
     * and mentions. The shorter overload passes null mentions. Empty or null content returns
     * before the loading indicator is shown, so there is nothing to dismiss.
     */
    public void comment(Context context, String content, int conversationId, int teamId, String topicId, String replyUserName, String replyUserId, List<String> mentions) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        view.showLoading("");
        // The conversation's recent time is updated as soon as the send starts, whether or not the
        // request later succeeds.
        ConversationStoreHelper.updateRecentTimeAsync(teamId,conversationId,System.currentTimeMillis());
        ReplayTopicInput input = new ReplayTopicInput();
        input.setConversationId(conversationId);
        input.setTeamId(teamId);
        input.setReTopicId(topicId);
        RichTypeTopic richTypeTopic = new RichTypeTopic();
        richTypeTopic.setText(content);
        richTypeTopic.setMentions(mentions);
        richTypeTopic.setType(3);
        richTypeTopic.setReplyUserId(replyUserId);
        richTypeTopic.setReplyUserName(replyUserName);
        Gson gson = new Gson();
        // Serializing to JSON and back gives the input a new RichTypeTopic built only from the
        // fields Gson writes out.
        input.setContent(gson.fromJson(gson.toJson(richTypeTopic), RichTypeTopic.class));
        Service.getTeamService()
                .replyTopic(input)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if ((response.isSuccess()) && (response.getObj() != null)) {
                        TopicStoreHelper.AddOneReplyCount(topicId);
                        TopicCommentStoreHelper.insert(response.getObj());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<TopicBean, Object>>() {
                    @Override
                    public void onNext(Response<TopicBean, Object> response) {
                        // Once the screen is finishing, the result is dropped and dismissLoading
                        // is not called.
                        if (view.isFinishing()) {
                            return;
                        }
                        view.dismissLoading();
                        if (response.isSuccess()) {
                            view.commentSuccess(response.getObj());
                        } else {
                            view.showError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view.isFinishing()) {
                            return;
                        }
                        view.dismissLoading();
                        view.showError(context.getString(R.string.network_exception));
                    }
                });
    }

    /**
     * Loads replies newer than lastSequenceId for this topic from the local comment store only,
     * and hands that list to refreshTopicReply. No server request is made.
     */
    public void updateNewReply(long lastSequenceId, TopicData topicData) {
        Observable
                .create((ObservableEmitter<List<TopicBean>> emitter) -> {
                    emitter.onNext(
                            TopicCommentStoreHelper
                                    .getNewReplys(lastSequenceId,
                                            topicData.getTeamId(),
                                            topicData.getConversationId(),
                                            topicData.getTopicId(),null));
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<TopicBean>>() {
                    @Override
                    public void onNext(List<TopicBean> list) {
                        view.refreshTopicReply(list);
                    }
                });
    }

    /**
     * Fills one page of replies for topicData. order only picks showResult's second argument,
     * which is true when order is 1. A null topicData returns without calling the view.
     */
    public void getReply(TopicData topicData, int order, long lastSequenceId, String lastTopicId, int limit) {
        if (topicData == null) {
            return;
        }
        Observable
                .create((ObservableEmitter<List<TopicBean>> emitter) -> {
                    List<TopicBean> list = TopicCommentStoreHelper
                            .getReplys(lastSequenceId,
                                    topicData.getTeamId(),
                                    topicData.getConversationId(),
                                    topicData.getTopicId(),String.valueOf(limit));
                    // A null store result becomes an empty list, because RxJava 2 rejects null
                    // emissions and the map step below needs a list to append to.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    emitter.onNext(list);
                })
                .subscribeOn(Schedulers.newThread())
                .map(list -> {
                    // A short local page triggers a server top-up. Example: with limit 20 and 8
                    // local replies, the 8th reply's topicId becomes the cursor, up to 20 more are
                    // fetched, and the non-deleted ones are appended, so the list can reach 28.
                    // With no local replies, the caller's lastTopicId is used as the cursor.
                    if (list.size() < limit) {
                        String lastTopicId1 = list.size() > 0 ? list.get(list.size() - 1).getTopicId() : lastTopicId;
                        // This blocking call runs on the worker thread, because map executes
                        // downstream of subscribeOn's new thread.
                        List<TopicBean> listServer = getReplyFromServer(topicData.getTopicId(), lastTopicId1, limit);
                        if (listServer != null) {
                            for (TopicBean topicBean : listServer) {
                                if (!topicBean.isDelFlag()) {
                                    list.add(topicBean);
                                }
                            }
                        }
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<TopicBean>>() {
                    @Override
                    public void onNext(List<TopicBean> list) {
                        view.showResult(list, order == 1);
                    }
                });
    }

    /**
     * Synchronously fetches up to limit replies of reTopicId after lastTopicId, and bulk-inserts
     * every returned reply (deleted ones included) into the comment store. It returns null on an
     * HTTP failure, an empty body or an IOException, which getReply treats as nothing to add. It
     * must not run on the main thread, because call.execute blocks.
     */
    private List<TopicBean> getReplyFromServer(String reTopicId, String lastTopicId, int limit) {
        GetReplyInput getReplyInput = new GetReplyInput();
        getReplyInput.setSequenceId(0);
        getReplyInput.setSortOrder(0);
        getReplyInput.setTopicId(lastTopicId);
        getReplyInput.setPerPage(limit);
        getReplyInput.setReTopicId(reTopicId);
        Call<Response<Object, List<TopicBean>>> call = Service.getTeamService()
                .getHistoryReply(getReplyInput);
        try {
            retrofit2.Response<Response<Object, List<TopicBean>>> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                TopicCommentStoreHelper.bulkInsert(response.body().getResults());
                return response.body().getResults();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Toggles the like: the request asks for the opposite of topicData's current upFlag. A null
     * topicData returns before any loading or store work.
     */
    public void like(TopicData topicData) {
        if (topicData == null) {
            return;
        }
        view.showLoading("");
        ConversationStoreHelper.updateRecentTimeAsync(topicData.getTeamId(),topicData.getConversationId(),System.currentTimeMillis());
        UpTopicInput upTopicInput = new UpTopicInput();
        upTopicInput.setTopicId(topicData.getTopicId());
        upTopicInput.setTeamId(topicData.getTeamId());
        upTopicInput.setConversationId(topicData.getConversationId());
        upTopicInput.setUp(!topicData.isUpFlag());
        Service.getTeamService().like(upTopicInput)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    // On the worker thread, a successful response that carries a topic stores the
                    // TopicBean returned by the server through TopicStoreHelper.insert.
                    if (response.isSuccess() && response.getObj() != null) {
                        TopicStoreHelper.insert(response.getObj());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response<TopicBean, Object>>() {
                    @Override
                    public void onNext(Response<TopicBean, Object> response) {
                        // Success and failure both go through likeCallback with the original
                        // topicData, and transport errors pass a null message. Unlike comment,
                        // this path has no isFinishing check.
                        view.likeCallback(response.isSuccess(), response.getMessage(), topicData);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.likeCallback(false, null, topicData);
                    }
                });
    }
}
