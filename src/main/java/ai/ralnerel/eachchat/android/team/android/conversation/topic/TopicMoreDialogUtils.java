/*
 * Builds the action-sheet menus for a topic and for one of its replies, then carries out the
 * chosen action: forward, copy, subscribe, collect, edit, delete or pin. showMore and
 * showDeleteDialog only build menus. Each action either opens another screen or sends a
 * team-service request on a new thread, applies the matching store updates on that thread, and
 * reports on the main thread through toasts and the optional Callback or DeleteCallback. Both
 * callbacks are fields the host sets beforehand, and they are null-checked wherever they are used,
 * so leaving one unset only skips that notification. The four network actions show the activity's
 * loading indicator and dismiss it unless the activity is finishing.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicCountBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.BaseTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.RichTypeTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import ai.ralnerel.eachchat.android.base.event.CollectionEvent;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicCommentStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicStoreHelper;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.SetTopicTopInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.SubscribeTopicInput;
import ai.ralnerel.eachchat.android.team.android.conversation.post.PostActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.reply.ReplyTopicDialog;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;
import ai.ralnerel.eachchat.android.team.android.select.SelectActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicMoreDialogUtils {

    /**
     * Receives topic-level results (pin and delete) and is passed the multi and discuss menu
     * choices. It may stay null.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Called only after a reply deleted through deleteTopicComment succeeds.
     */
    private DeleteCallback deleteCallback;

    public void setDeleteCallback(DeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    /**
     * Menu for a single reply. Edit and a confirmed delete are added only when the reply's fromId
     * matches the signed-in user, so for anyone else the sheet is shown with no items added here.
     */
    public void showDeleteDialog(BaseActivity activity, TopicBean topicBean) {
        ActionSheetDialog sheetDialog = new ActionSheetDialog(activity).build();
        if (TextUtils.equals(topicBean.getFromId(), AppGlobals.getUserId())) {
            sheetDialog.addSheetItem(activity.getString(R.string.edit), ActionSheetDialog.SheetItemColor.Black,
                    i -> editReply(activity, topicBean));

            sheetDialog.addSheetItem(activity.getString(R.string.delete), ActionSheetDialog.SheetItemColor.Red,
                    i -> new AlertDialog(activity).builder()
                            .setTitle(R.string.make_sure_delete)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.sure, view -> {
                                VdsAgent.lambdaOnClick(view);
                                deleteTopicComment(activity, topicBean);
                            }).show());
        }
        sheetDialog.show();
    }

    /**
     * Reopens the reply editor in edit mode. It does nothing unless the activity is a
     * TopicDetailActivity that already holds a ReplyTopicDialog. The content JSON is parsed as
     * BaseTopic to recover the reply target's name and id, which are set on the dialog after show.
     */
    private void editReply(BaseActivity activity, TopicBean topicBean) {
        if (activity instanceof TopicDetailActivity) {
            ReplyTopicDialog replyTopicDialog = ((TopicDetailActivity) activity).getReplyTopicDialog();
            if (replyTopicDialog != null) {
                TopicData topicData = new TopicData(topicBean);
                BaseTopic topic = new Gson().fromJson(topicData.getContent(),BaseTopic.class);
                replyTopicDialog.show(topicBean, true);
                replyTopicDialog.setReplyName(topic.getReplyUserName());
                replyTopicDialog.setReplyId(topic.getReplyUserId());
            }
        }
    }

    /**
     * Menu for a whole topic. Either baseActivity or baseFragment must be non-null: when the
     * activity is null, the fragment's activity and context are used instead. A null topicData
     * returns before anything is built.
     */
    public void showMore(BaseActivity baseActivity, BaseFragment baseFragment, TopicData topicData) {
        if (topicData == null) {
            return;
        }
        Context context = baseActivity;
        BaseActivity activity = baseActivity;
        if (baseActivity == null) {
            activity = (BaseActivity) baseFragment.getActivity();
            context = baseFragment.getContext();
        }
        // Holds the labels in the same order as the sheet items, so the listener can turn index i
        // back into a label. Every addSheetItem below must be paired with a list.add, or the
        // indices shift and the wrong action runs.
        List<String> list = new ArrayList<>();
        // Copies made so the lambda can capture context and activity, which may have been
        // reassigned above.
        Context finalContext = context;
        BaseActivity finalActivity = activity;
        // Dispatches by comparing the chosen label with localized strings. refresh marks actions
        // that bump the conversation's recent time after dispatch. Copy and multi leave it false,
        // delete sets it false, and any unmatched label sets it true.
        ActionSheetDialog.OnItemClickListener listener =  i -> {
            // Forward is checked first and seeds refresh, so forwarding also bumps the recent
            // time.
            boolean refresh = TextUtils.equals(list.get(i), finalContext.getString(R.string.forward));

            if (refresh) {
                TopicMsgContent content = new TopicMsgContent();
                content.setConversationId(topicData.getConversationId());
                content.setTeamId(topicData.getTeamId());
                content.setFromUserId(topicData.getFromId());
                content.setTopicId(topicData.getTopicId());
                // SelectActivity gets the raw content JSON plus a TopicMsgContent naming the
                // source topic, conversation, team and sender.
                SelectActivity.start(finalContext, topicData.getContent(), content) ;
            } else if (TextUtils.equals(list.get(i), finalContext.getString(R.string.top))) {
                refresh = true;
                setTop(finalActivity, topicData, true);
            } else if (TextUtils.equals(list.get(i), finalContext.getString(R.string.cancel_top))) {
                refresh = true;
                setTop(finalActivity, topicData, false);
            } else if (TextUtils.equals(list.get(i), finalContext.getString(R.string.edit))) {
                refresh = true;
                // PostActivity is started from the fragment when one was given, otherwise from the
                // activity. The 2 is passed unchanged in both branches.
                if(baseFragment == null) {
                    PostActivity.start(finalActivity, topicData, 2);
                }else {
                    PostActivity.start(baseFragment, topicData, 2);
                }
            } else if (TextUtils.equals(list.get(i), finalContext.getString(R.string.copy))) {
                copy(topicData);
            } else if (TextUtils.equals(list.get(i), finalContext.getString(R.string.multi))) {
                if (callback != null) {
                    callback.multi(topicData);
                }
            } else if (TextUtils.equals(list.get(i), finalContext.getString(R.string.subscribe))) {
                refresh = true;
                subscribe(finalActivity, topicData, true);
            } else if (TextUtils.equals(list.get(i), finalContext.getString(R.string.cancel_subscribe))) {
                refresh = true;
                subscribe(finalActivity, topicData, false);
            } else if (TextUtils.equals(list.get(i), finalContext.getString(R.string.quote))) {
                // quote has no action here
            } else if (TextUtils.equals(list.get(i), finalContext.getString(R.string.collect))) {
                refresh = true;
                collect(finalContext, topicData);
            } else if (TextUtils.equals(list.get(i), finalContext.getString(R.string.discuss))) {
                refresh = true;
                if (callback != null) {
                    callback.comment(topicData);
                }
            } else if (TextUtils.equals(list.get(i), finalContext.getString(R.string.delete))) {
                refresh = false;
                deleteTopic(finalActivity, topicData);
            } else {
                refresh = true;
            }
            if (refresh) {
                ConversationStoreHelper.updateRecentTimeAsync(topicData.getTeamId(),topicData.getConversationId(),System.currentTimeMillis());
            }
        };
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context).build();
        // Only the topic's author gets edit (first) and delete (last, in red). Example: another
        // user's unsubscribed topic yields forward, copy, subscribe, collect, so index 2 runs
        // subscribe with true and then bumps the recent time.
        boolean isSelf = TextUtils.equals(topicData.getFromId(), AppGlobals.getUserId());
        String text;
        if (isSelf) {
            text = context.getString(R.string.edit);
            actionSheetDialog.addSheetItem(text, ActionSheetDialog.SheetItemColor.Black, listener);
            list.add(text);
        }
        text = context.getString(R.string.forward);
        actionSheetDialog.addSheetItem(text, ActionSheetDialog.SheetItemColor.Black, listener);
        list.add(text);
        text = context.getString(R.string.copy);
        actionSheetDialog.addSheetItem(text, ActionSheetDialog.SheetItemColor.Black, listener);
        list.add(text);
        // Subscribe or unsubscribe is chosen from the in-memory subFlag. subscribe updates that
        // flag on success, so the next menu offers the opposite choice.
        if (topicData.getTopicBean().isSubFlag()) {
            text = context.getString(R.string.cancel_subscribe);
            actionSheetDialog.addSheetItem(text, ActionSheetDialog.SheetItemColor.Black, listener);
            list.add(text);
        } else {
            text = context.getString(R.string.subscribe);
            actionSheetDialog.addSheetItem(text, ActionSheetDialog.SheetItemColor.Black, listener);
            list.add(text);
        }
        text = context.getString(R.string.collect);
        actionSheetDialog.addSheetItem(text, ActionSheetDialog.SheetItemColor.Black, listener);
        list.add(text);
        if (isSelf) {
            text = context.getString(R.string.delete);
            actionSheetDialog.addSheetItem(text, ActionSheetDialog.SheetItemColor.Red, listener);
            list.add(text);
        }
        actionSheetDialog.show();
    }

    /**
     * Unsupported item types get an error toast and nothing more. Otherwise the sender is looked
     * up in the user store off the main thread, with an empty User substituted for null because
     * RxJava 2 rejects null items. A collection_topic CollectionEvent carrying the topic id is
     * then posted on the default EventBus.
     */
    private void collect(Context context, TopicData topicData) {
        if (!topicData.isSupportType()) {
            ToastUtil.showError(context, R.string.not_support_func);
            return;
        }

        Observable.create((ObservableEmitter<User> emitter) -> {
            User user = UserStoreHelper.getSimpleUserById(topicData.getFromId());
            if (user == null) {
                user = new User();
            }
            emitter.onNext(user);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        CollectionEvent collectionEvent = new CollectionEvent("collection_topic");
                        collectionEvent.setCollectionId(topicData.getTopicId());
                        EventBus.getDefault().post(collectionEvent);
                    }
                });
    }

    /**
     * Pins or unpins the topic on the server. No local store is changed here. On success the
     * Callback's setTop receives topicData with the negation of isTop, and the toast text follows
     * isTop.
     */
    public void setTop(BaseActivity activity, TopicData topicData, boolean isTop) {
        activity.showLoading("");
        SetTopicTopInput topicTopInput = new SetTopicTopInput();
        topicTopInput.setTop(isTop);
        topicTopInput.setConversationId(topicData.getConversationId());
        topicTopInput.setTeamId(topicData.getTeamId());
        topicTopInput.setTopicId(topicData.getTopicId());
        Service.getTeamService()
                .setTopicTop(topicTopInput)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        if (response.isSuccess()) {
                            if (callback != null) {
                                callback.setTop(topicData, !isTop);
                            }
                            ToastUtil.showSuccess(activity, isTop ? R.string.top_success : R.string.cancel_top_success);
                        } else {
                            // An empty server message falls back to the generic network_error
                            // string. All four requests in this class use this same rule, while
                            // transport errors show network_exception instead.
                            ToastUtil.showError(activity, TextUtils.isEmpty(response.getMessage()) ? activity.getString(R.string.network_error) : response.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        ToastUtil.showError(activity, R.string.network_exception);
                    }
                });
    }

    /**
     * Deletes one reply. The second argument to deleteTopic is 2 here, whereas deleteTopic below
     * passes 1 for a whole topic.
     */
    public void deleteTopicComment(BaseActivity activity, TopicBean topicBean) {
        activity.showLoading("");
        Service.getTeamService()
                .deleteTopic(topicBean.getTopicId(),2)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        TopicCommentStoreHelper.delete(topicBean.getTopicId());
                        TopicBean re = TopicStoreHelper.getTopic(topicBean.getReTopicId());
                        if (re != null){
                            TopicCountBean countBean = new TopicCountBean();
                            countBean.setTopicId(re.getTopicId());
                            countBean.setUpCount(re.getUpCount());
                            countBean.setReplyCount(re.getReplyCount() - 1);
                            TopicStoreHelper.updateCount(countBean);
                        }
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        // The loading indicator is dismissed before either outcome is shown, so
                        // the success toast and DeleteCallback run after it is gone.
                        activity.dismissLoading();
                        if (response.isSuccess()) {
                            ToastUtil.showSuccess(activity, R.string.delete_topic_success);
                            if (deleteCallback != null) {
                                deleteCallback.delete(topicBean);
                            }
                        } else {
                            ToastUtil.showError(activity, TextUtils.isEmpty(response.getMessage()) ? activity.getString(R.string.network_error) : response.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        ToastUtil.showError(activity, R.string.network_exception);
                    }
                });
    }

    /**
     * Deletes a whole topic. On success the local topic row is removed on the worker thread, then
     * Callback.delete and a success toast follow on the main thread. showMore skips the
     * recent-time bump for this action.
     */
    public void deleteTopic(BaseActivity activity, TopicData topicData) {
        activity.showLoading("");
        Service.getTeamService()
                .deleteTopic(topicData.getTopicId(),1)
                .subscribeOn(Schedulers.newThread())
                .map(response -> {
                    if (response.isSuccess()) {
                        TopicStoreHelper.delete(topicData.getTopicId());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        if (response.isSuccess()) {
                            if (callback != null) {
                                callback.delete(topicData);
                            }
                            ToastUtil.showSuccess(activity, R.string.delete_topic_success);
                        } else {
                            ToastUtil.showError(activity, TextUtils.isEmpty(response.getMessage()) ? activity.getString(R.string.network_error) : response.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        ToastUtil.showError(activity, R.string.network_exception);
                    }
                });
    }

    /**
     * Copies the topic's text to the system clipboard through the application context, so no
     * activity is needed. Unsupported types get an error toast and nothing is copied.
     */
    private void copy(TopicData topicData) {
        if (!topicData.isSupportType()) {
            ToastUtil.showError(AppGlobals.getAppContext(), R.string.not_support_func);
            return;
        }
        ClipboardManager myClipboard = (ClipboardManager)AppGlobals.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip;
        String text;
        Gson gson = new Gson();
        // item type 1 is plain text, everything else is parsed as rich text
        if (topicData.getItemType() == 1) {
            // Either parse keeps only the text field, and the clip label is always the fixed
            // string Label.
            TextTypeTopic textTypeTopic = gson.fromJson(topicData.getContent(),TextTypeTopic.class);
            text = textTypeTopic.getText();
            myClip = ClipData.newPlainText("Label", text); }
        else {
            RichTypeTopic richTypeTopic = gson.fromJson(topicData.getContent(),RichTypeTopic.class);
            text = richTypeTopic.getText();
            myClip = ClipData.newPlainText("Label", text);
        }
        myClipboard.setPrimaryClip(myClip);
        ToastUtil.showSuccess(AppGlobals.getAppContext(), R.string.copy_text_msg_success);
    }

    /**
     * Subscribes or unsubscribes the signed-in user to the topic. On success the store's subFlag
     * is updated on the worker thread and the in-memory TopicBean on the main thread, which keeps
     * showMore's menu in step with the store. No Callback method is called.
     */
    private void subscribe(BaseActivity activity, TopicData topicData,boolean isSubscribe) {
        activity.showLoading("");
        SubscribeTopicInput subscribeTopicInput = new SubscribeTopicInput();
        subscribeTopicInput.setConversationId(topicData.getConversationId());
        subscribeTopicInput.setTeamId(topicData.getTeamId());
        subscribeTopicInput.setSubscribe(isSubscribe);
        subscribeTopicInput.setTopicId(topicData.getTopicId());
        Service.getTeamService()
                .subscribeTopic(subscribeTopicInput)
                .subscribeOn(Schedulers.newThread())
                .map(response ->  {
                    if (response.isSuccess()) {
                        TopicStoreHelper.updateSubFlag(topicData.getTopicId(),isSubscribe);
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        if (response.isSuccess()) {
                            topicData.getTopicBean().setSubFlag(isSubscribe);
                            ToastUtil.showSuccess(activity, isSubscribe ? R.string.subscribe_success : R.string.cancel_subscribe_success);
                        }  else {
                            ToastUtil.showError(activity, TextUtils.isEmpty(response.getMessage()) ? activity.getString(R.string.network_error) : response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (activity.isFinishing()) {
                            return;
                        }
                        activity.dismissLoading();
                        ToastUtil.showError(activity, R.string.network_exception);
                    }
                });
    }

    /**
     * Implemented by the host screen. comment and multi only receive the discuss and multi menu
     * choices, while setTop and delete arrive only after a successful request.
     */
    public interface Callback {
        void comment(TopicData topicData);
        void setTop(TopicData topicData, boolean isTop);
        void delete(TopicData topicData);
        void multi(TopicData topicData);
    }

    /**
     * Receives the deleted reply's TopicBean after deleteTopicComment succeeds and its success
     * toast has been shown.
     */
    public interface DeleteCallback {
        void delete(TopicBean topicBean);
    }
}
