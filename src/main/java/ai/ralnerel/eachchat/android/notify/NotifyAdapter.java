/*
 * Binds notification items into list rows and wires each row's tap to a screen. convert turns the
 * item's content into a NotifyTextContent by writing it to JSON and reading it back. It then picks
 * the header text, body text and "from" line by operate type, and sets a click listener that
 * starts an activity chosen by the same type. For several types the body text passes through
 * highlightKeyword, which escapes it as HTML and colours every match of the keyword given to
 * setKeyword. An exception while binding leaves the row showing the unsupported-notification
 * string, with no click action.
 */
package ai.ralnerel.eachchat.android.notify;

import ai.ralnerel.eachchat.android.base.bean.TextMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;
import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyTextContent;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ralnerel.ai.notify.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NotifyAdapter extends BaseQuickAdapter<NotifyBean, BaseViewHolder> {
    Context context;
    private Gson gson;
    /**
     * Search term to colour in body text; null or empty turns highlighting off. Setting it
     * refreshes nothing, so it only affects rows bound afterwards.
     */
    private String keyword;

    public NotifyAdapter(Context context) {
        // The adapter starts with an empty list and inflates item_notify_app for each row, so that
        // layout must hold the view ids read in convert.
        super(R.layout.item_notify_app, new ArrayList<>());
        this.context = context;
        gson = new Gson();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Returns HTML for Html.fromHtml. The text is escaped piece by piece, and each non-overlapping
     * occurrence of keyword is wrapped in a green font tag. Example: keyword "ab" and text "xaby"
     * give an escaped "x", a coloured "ab", then "y". With keyword "aa" and text "aaa", the search
     * resumes after the first match, so only the first two characters are coloured.
     */
    private String highlightKeyword(String text) {
        // The empty check also keeps the loop below from spinning: indexOf of an empty keyword
        // returns start every time, so start would never advance. Text without the keyword is
        // still escaped, so any <, > or & it contains is not read as markup.
        if (TextUtils.isEmpty(keyword) || !text.contains(keyword)) {
            return TextUtils.htmlEncode(text);
        }
        StringBuilder builder = new StringBuilder();
        int start = 0;
        int index;
        // start moves past each match, so the loop ends once no occurrence lies at or after it.
        while ((index = text.indexOf(keyword, start)) >= 0) {
            builder.append(TextUtils.htmlEncode(text.substring(start, index)));
            builder.append("<font color='#24B36B'>").append(TextUtils.htmlEncode(keyword)).append("</font>");
            start = index + keyword.length();
        }
        // Adds the part after the last match, escaped like the rest.
        builder.append(TextUtils.htmlEncode(text.substring(start)));
        return builder.toString();
    }

    /**
     * Rows are reused, so the row is reset first and then filled by operate type. The click
     * listener is set last and captures this item and its parsed content.
     */
    @Override
    protected void convert(BaseViewHolder helper, NotifyBean item) {
        helper.setText(R.id.time_tv, DateUtils.getTimeV7(item.getUpdateTimestamp()));
        // Hides the from line and drops the previous item's click listener before binding. A row
        // that fails below therefore keeps neither.
        helper.setGone(R.id.from_tv, false);
        helper.getView(R.id.root).setOnClickListener(null);
        TextView textView = helper.getView(R.id.notify_tv);
        try {
            Gson gson = new Gson();
            // Writing the content to JSON and parsing it back maps whatever object it holds onto
            // NotifyTextContent's fields. Fields absent from the JSON stay null.
            NotifyTextContent notifyTextContent = gson.fromJson(gson.toJson(item.getContent()), NotifyTextContent.class);
            // Types 1 to 4 show the operator followed by a fixed phrase. The body holds the team
            // name for 1 and 2 and the conversation name for 3 and 4, and the from line stays
            // hidden.
            if (item.getOperateType() == 1) {
                helper.setText(R.id.user_name_tv, item.getOperator() + " " + context.getString(R.string.invite_team_tips));
                helper.setText(R.id.notify_tv, notifyTextContent.getTeamName());
            } else if (item.getOperateType() == 2) {
                helper.setText(R.id.user_name_tv, item.getOperator() + " " + context.getString(R.string.remove_team_tips));
                helper.setText(R.id.notify_tv, notifyTextContent.getTeamName());
            } else if (item.getOperateType() == 3) {
                helper.setText(R.id.user_name_tv, item.getOperator() + " " + context.getString(R.string.invite_channel_tips));
                helper.setText(R.id.notify_tv, notifyTextContent.getConversationName());
            } else if (item.getOperateType() == 4) {
                helper.setText(R.id.user_name_tv, item.getOperator() + " " + context.getString(R.string.remove_channel_tips));
                helper.setText(R.id.notify_tv, notifyTextContent.getConversationName());
            } else if (item.getOperateType() == 5) {
                // For types 5 to 10, setGone with true makes visible the from line that was hidden
                // above. The body is the detail's text with the keyword coloured.
                helper.setText(R.id.user_name_tv, item.getOperator() + " " + context.getString(R.string.topic_at_tips)).setGone(R.id.from_tv, true);
                try {
                    // The detail is reshaped into TextTypeTopic the same way as the content. A
                    // failure while parsing or rendering it puts the unsupported string in the
                    // body but keeps the header and the from line.
                    TextTypeTopic textContent = gson.fromJson(gson.toJson(notifyTextContent.getDetail()), TextTypeTopic.class);
                    String text = textContent.getText();
                    textView.setText(Html.fromHtml(highlightKeyword(text)));
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.notify_tv, R.string.un_support_notify);
                }
                // The from line reads "team > conversation" when a conversation name exists, e.g.
                // "Design > Daily"; otherwise it shows only the team name.
                if (!TextUtils.isEmpty(notifyTextContent.getConversationName())) {
                    helper.setText(R.id.from_tv, notifyTextContent.getTeamName() + " > " + notifyTextContent.getConversationName());
                } else {
                    helper.setText(R.id.from_tv, notifyTextContent.getTeamName());
                }
            } else if (item.getOperateType() == 6 || item.getOperateType() == 8) {
                // Types 6 and 8 share one phrase; their body and from line are built as for type
                // 5.
                helper.setText(R.id.user_name_tv, item.getOperator() + " " + context.getString(R.string.channel_update_tips)).setGone(R.id.from_tv, true);
                try {
                    TextTypeTopic textContent = gson.fromJson(gson.toJson(notifyTextContent.getDetail()), TextTypeTopic.class);
                    String text= textContent.getText();
                    textView.setText(Html.fromHtml(highlightKeyword(text)));
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.notify_tv, R.string.un_support_notify);
                }
                if (!TextUtils.isEmpty(notifyTextContent.getConversationName())) {
                    helper.setText(R.id.from_tv, notifyTextContent.getTeamName() + " > " + notifyTextContent.getConversationName());
                } else {
                    helper.setText(R.id.from_tv, notifyTextContent.getTeamName());
                }
            }else if(item.getOperateType() == 7){
                // Type 7 differs from type 5 only in its phrase.
                helper.setText(R.id.user_name_tv,item.getOperator() + " " + context.getString(R.string.new_reply_tips)).setGone(R.id.from_tv, true);
                try {
                    TextTypeTopic textContent = gson.fromJson(gson.toJson(notifyTextContent.getDetail()), TextTypeTopic.class);
                    String text= textContent.getText();
                    textView.setText(Html.fromHtml(highlightKeyword(text)));
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.notify_tv, R.string.un_support_notify);
                }
                if (!TextUtils.isEmpty(notifyTextContent.getConversationName())) {
                    helper.setText(R.id.from_tv, notifyTextContent.getTeamName() + " > " + notifyTextContent.getConversationName());
                } else {
                    helper.setText(R.id.from_tv, notifyTextContent.getTeamName());
                }
            }else if(item.getOperateType() == 9){
                // Type 9 differs from type 5 only in its phrase.
                helper.setText(R.id.user_name_tv,item.getOperator() + " " + context.getString(R.string.update_reply_tips)).setGone(R.id.from_tv, true);
                try {
                    TextTypeTopic textContent = gson.fromJson(gson.toJson(notifyTextContent.getDetail()), TextTypeTopic.class);
                    String text= textContent.getText();
                    textView.setText(Html.fromHtml(highlightKeyword(text)));
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.notify_tv, R.string.un_support_notify);
                }
                if (!TextUtils.isEmpty(notifyTextContent.getConversationName())) {
                    helper.setText(R.id.from_tv, notifyTextContent.getTeamName() + " > " + notifyTextContent.getConversationName());
                } else {
                    helper.setText(R.id.from_tv, notifyTextContent.getTeamName());
                }
            }
            else if(item.getOperateType() == 10){
                // Type 10 differs from type 5 only in its phrase.
                helper.setText(R.id.user_name_tv,item.getOperator() + " " + context.getString(R.string.reply_topic_tips)).setGone(R.id.from_tv, true);
                try {
                    TextTypeTopic textContent = gson.fromJson(gson.toJson(notifyTextContent.getDetail()), TextTypeTopic.class);
                    String text= textContent.getText();
                            textView.setText(Html.fromHtml(highlightKeyword(text)));
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.notify_tv, R.string.un_support_notify);
                }
                if (!TextUtils.isEmpty(notifyTextContent.getConversationName())) {
                    helper.setText(R.id.from_tv, notifyTextContent.getTeamName() + " > " + notifyTextContent.getConversationName());
                } else {
                    helper.setText(R.id.from_tv, notifyTextContent.getTeamName());
                }
            }else if(item.getOperateType()==20){
                // Type 20 reads its detail as TextMsgContent instead of TextTypeTopic. Its from
                // line names the channel rather than team and conversation.
                helper.setText(R.id.user_name_tv,item.getOperator() + " " +context.getString(R.string.publish_new_channel_message)).setGone(R.id.from_tv, true);
                try {
                    TextMsgContent textMsgContent = gson.fromJson(gson.toJson(notifyTextContent.getDetail()), TextMsgContent.class);
                    String text= textMsgContent.getText();
                    textView.setText(Html.fromHtml(highlightKeyword(text)));
                } catch (Exception e) {
                    helper.setText(R.id.notify_tv, R.string.un_support_notify);
                }
                if (!TextUtils.isEmpty(notifyTextContent.getChannelName())) {
                    helper.setText(R.id.from_tv, notifyTextContent.getChannelName());
                } else {
                    // With no channel name, the from line that was just shown is hidden again.
                    helper.setGone(R.id.from_tv, false);
                }
            } else {
                // Any other type shows the bare operator and the detail text without highlighting.
                // It shows the unsupported string when that text is empty or the detail does not
                // parse.
                try {
                    helper.setText(R.id.user_name_tv, item.getOperator());
                    TextTypeTopic textTypeTopic = gson.fromJson(gson.toJson(notifyTextContent.getDetail()), TextTypeTopic.class);
                    if (!TextUtils.isEmpty(textTypeTopic.getText())) {
                        helper.setText(R.id.notify_tv, textTypeTopic.getText());
                    } else {
                        helper.setText(R.id.notify_tv, R.string.un_support_notify);
                    }
                } catch (Exception e) {
                    helper.setText(R.id.notify_tv, R.string.un_support_notify);
                }
            }

            ImageView iv = helper.getView(R.id.user_iv);
            // The avatar is loaded from the operator's URL into the row's own image view, using
            // that view's context.
            User.loadAvatar(iv.getContext(), item.getOperatorTUrl(), iv);

            // The tap uses the item and content parsed in this bind. Types without a case below,
            // such as 0 or 11, do nothing.
            helper.getView(R.id.root).setOnClickListener(v -> {
                switch (item.getOperateType()) {
                    case 1:
                    case 2:
                        // Types 1 and 2 open the home activity of the application id given by
                        // Service, passing fragment index 5. The new-task flag lets a non-activity
                        // context start it, and clear-top drops activities stacked above an
                        // existing instance.
                        ComponentName componentName = new ComponentName(Service.getApplicationId(),
                                "ai.ralnerel.yql.android.home.HomeActivity");
                        Intent intent = new Intent();
                        intent.setComponent(componentName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("key_fragment", 5);
                        context.startActivity(intent);
                        break;
                    case 3:
                    case 4:
                        // Look up the conversation off the main thread; an empty bean means it is not stored locally
                        Observable.create((ObservableEmitter<ConversationBean> emitter) -> {
                            // The lookup uses the team and conversation ids carried in the
                            // notification.
                            ConversationBean conversationBean = ConversationStoreHelper.getConversation(notifyTextContent.getTeamId(), notifyTextContent.getConversationId());
                            if (conversationBean == null) {
                                conversationBean = new ConversationBean();
                            }
                            emitter.onNext(conversationBean);
                        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<ConversationBean>() {
                            @Override
                            public void onNext(ConversationBean content) {
                                // In that case the tap opens nothing and shows no message.
                                if(content.getId() == 0){
                                    return;
                                }
                                // The conversation screen gets the stored bean's id and team id,
                                // not the ids from the notification.
                                ComponentName componentName = new ComponentName(Service.getApplicationId(),
                                        "com.ralnerel.ai.team.android.conversation.home.ConversationHomeActivity");
                                Intent intent = new Intent();
                                intent.setComponent(componentName);
                                intent.putExtra("key_conversation_id", content.getId());
                                intent.putExtra("key_team_id", content.getTeamId());
                                context.startActivity(intent);
                            }
                        });
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        // Types 5 to 10 open the topic detail screen with the topic, team and
                        // conversation ids from the notification.
                        componentName = new ComponentName(Service.getApplicationId(),
                                "com.ralnerel.ai.team.android.conversation.topic.TopicDetailActivity");
                        intent = new Intent();
                        intent.setComponent(componentName);
                        intent.putExtra("key_topic_id", notifyTextContent.getTopicId());
                        intent.putExtra("key_team_id", notifyTextContent.getTeamId());
                        intent.putExtra("key_conversation_id", notifyTextContent.getConversationId());
                        context.startActivity(intent);
                        break;
                    case 20:
                        // Type 20 opens the publish-message screen for the notification's channel
                        // id.
                        ComponentName componentNameNew = new ComponentName(Service.getApplicationId(),
                                "com.ralnerel.ai.channel.publish.PublishMessageActivity");
                        Intent intentNew = new Intent();
                        intentNew.putExtra("key_channel_id",notifyTextContent.getChannelId());
                        intentNew.setComponent(componentNameNew);
                        context.startActivity(intentNew);
                        break;
                    default:
                        break;
                }
            });
        } catch (Exception e) {
            // Any exception before the click listener is set lands here, e.g. content that does
            // not map onto NotifyTextContent. The row then shows the unsupported string and does
            // nothing when tapped.
            helper.setText(R.id.notify_tv, R.string.un_support_notify);
            e.printStackTrace();
        }
    }
}
