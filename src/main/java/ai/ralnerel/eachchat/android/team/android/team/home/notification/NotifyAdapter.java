/*
 * Binds each NotifyBean to one row of item_notify_app: a relative or formatted time, the
 * operator's name and avatar, and for text content a source line and an action message chosen by
 * operate type. Tapping a text row routes by the same type: types 1 and 2 post a SwitchEvent on
 * EventBus, 5 to 9 open the topic detail screen, and 3 and 4 load the conversation from the local
 * store on a background thread before opening its home screen. NotifyFragment supplies and pages
 * the rows.
 */
package ai.ralnerel.eachchat.android.team.android.team.home.notification;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;
import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyTextContent;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import ai.ralnerel.eachchat.android.team.android.conversation.home.ConversationHomeActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.TopicDetailActivity;
import ai.ralnerel.eachchat.android.team.android.event.SwitchEvent;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NotifyAdapter extends BaseQuickAdapter<NotifyBean, BaseViewHolder> {
    /**
     * Used for string resources in the row text and to start activities from clicks; the fragment
     * passes its own context.
     */
    Context context;

    public NotifyAdapter(Context context) {
        // Starts with an empty list that NotifyFragment replaces or extends after each page loads.
        super(R.layout.item_notify_app, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyBean item) {
        // Age in milliseconds; e.g. an item updated 150000 ms ago gives 150000 / 60000 = 2
        // minutes, shown as 2 followed by the min string. Ages of zero or less and ages of an hour
        // or more fall to the formatted date instead.
        long time = System.currentTimeMillis() - item.getUpdateTimestamp();
        if (time < 3600 * 1000 && time > 0) {
            int mins =  (int) ((System.currentTimeMillis() - item.getUpdateTimestamp()) / (1000 * 60));
            helper.setText(R.id.time_tv, mins + context.getString(R.string.min));
        } else {
            helper.setText(R.id.time_tv, DateUtils.getTimeV7(item.getUpdateTimestamp()));
        }

        // Non-text content clears the source and click listener, shows the sender and avatar, and
        // returns here.
        if (!(item.getContent() instanceof NotifyTextContent)) {
            helper.setText(R.id.notify_tv, R.string.not_support_func);
            helper.setText(R.id.from_tv, "");
            helper.setText(R.id.user_name_tv, item.getOperator());
            ImageView avatarView = helper.getView(R.id.user_iv);
            User.loadAvatar(avatarView.getContext(), item.getOperatorTUrl(), avatarView);
            // Rows are recycled, so the listener must be cleared here or a tap would still run the
            // action of the text notification this holder showed before.
            helper.getView(R.id.root).setOnClickListener(null);
            return;
        }
        NotifyTextContent content = (NotifyTextContent) item.getContent();
        // Source line reads team name, then a greater-than sign, then conversation name.
        helper.setText(R.id.from_tv, content.getTeamName() + " > " + content.getConversationName());
        // Each known type from 1 to 9 appends its own tip string to the operator name; any other
        // value shows the unsupported message instead.
        if (item.getOperateType() == 1) {
            helper.setText(R.id.notify_tv, item.getOperator() + context.getString(R.string.invite_team_tips));
        } else if (item.getOperateType() == 2) {
            helper.setText(R.id.notify_tv, item.getOperator() + context.getString(R.string.remove_team_tips));
        } else if (item.getOperateType() == 3) {
            helper.setText(R.id.notify_tv, item.getOperator() + context.getString(R.string.invite_discussion_tips));
        } else if (item.getOperateType() == 4) {
            helper.setText(R.id.notify_tv, item.getOperator() + context.getString(R.string.remove_discussion_tips));
        } else if (item.getOperateType() == 5) {
            helper.setText(R.id.notify_tv, item.getOperator() + context.getString(R.string.topic_at_tips));
        } else if (item.getOperateType() == 6) {
            helper.setText(R.id.notify_tv, item.getOperator() + context.getString(R.string.discussion_update_tips));
        } else if (item.getOperateType() == 7) {
            helper.setText(R.id.notify_tv, item.getOperator() + context.getString(R.string.reply_tips));
        } else if (item.getOperateType() == 8) {
            helper.setText(R.id.notify_tv, item.getOperator() + context.getString(R.string.update_topic_tips));
        } else if (item.getOperateType() == 9) {
            helper.setText(R.id.notify_tv, item.getOperator() + context.getString(R.string.update_reply_tips));
        } else {
            helper.setText(R.id.notify_tv, R.string.un_support_topic);
        }
        helper.setText(R.id.user_name_tv, item.getOperator());
        ImageView userAvatar = helper.getView(R.id.user_iv);
        User.loadAvatar(userAvatar.getContext(), item.getOperatorTUrl(), userAvatar);
        // The lambda captures this item and its content, so each bind installs a fresh listener
        // tied to the row's current data. Types with no case below, including unknown ones, ignore
        // the tap.
        helper.getView(R.id.root).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            switch (item.getOperateType()) {
                case 1: {
                    // Types 1 and 2 post the same SwitchEvent value; what it switches to is
                    // decided by its subscribers.
                    EventBus.getDefault().post(new SwitchEvent(1));
                    break;
                }
                case 2: {
                    EventBus.getDefault().post(new SwitchEvent(1));
                    break;
                }
                case 6:
                case 8:
                case 9:
                case 5:
                case 7: {
                    TopicDetailActivity.start(context, content.getTopicId(), content.getTeamId());
                    break;
                }
                case 3:
                case 4: {
                    // The store lookup runs off the main thread; a missing conversation is
                    // replaced by an empty bean so a value is always emitted and the observer can
                    // tell the case apart.
                    Observable.create((ObservableOnSubscribe<ConversationBean>) observable -> {
                        ConversationBean conversation = ConversationStoreHelper.getConversation(content.getTeamId(), content.getConversationId());
                        observable.onNext(conversation == null ? new ConversationBean() : conversation);
                    })
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleObserver<ConversationBean>() {
                                @Override
                                public void onNext(ConversationBean conversationBean) {
                                    // An id of 0 marks the empty placeholder from above, so
                                    // nothing opens when the conversation is not stored locally.
                                    if (conversationBean.getId() == 0) {
                                        return;
                                    }
                                    ConversationHomeActivity.start(context, conversationBean);
                                }
                            });

                    break;
                }
            }
        });
    }
}
