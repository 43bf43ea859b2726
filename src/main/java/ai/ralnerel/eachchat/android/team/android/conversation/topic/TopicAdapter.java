/*
 * Binds the rows of a discussion topic list. Each TopicData goes by item type to a text-post
 * layout or a one-line notice, and unknown or unparsable rows show an unsupported-topic message.
 * Row content arrives as JSON and is parsed with Gson on every bind. Text posts show the poster's
 * name and avatar from a shared user cache; a cache miss is filled by a store lookup on a new
 * thread, and the result is delivered on the main thread. In choose mode each row shows a checked
 * or unchecked mark from a selection list, but neither setChooseMode nor toggleItem redraws rows,
 * so the rows must be bound again before the marks change.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.bean.team.topic.NotifyTypeTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;
import app.glide.GlideUtils;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;
import app.ui.widget.ClickableLinkSpan;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * BaseMultiItemQuickAdapter picks the layout registered for each item's getItemType() before
 * convert runs.
 */
public class TopicAdapter extends BaseMultiItemQuickAdapter<TopicData, BaseViewHolder> {

    /**
     * Maps a user id to the User found in the store. It is synchronized because worker threads
     * write it while binds on the main thread read it. Weak keys let an entry drop once nothing
     * else holds its id string. Only users that were found are stored, so an id with no user is
     * looked up again on every bind.
     */
    private Map<String, User> caches = Collections.synchronizedMap(new WeakHashMap<>());
    private Gson gson = new Gson();
    /**
     * When true, text rows show the choose mark and reflect whether they are in chooseItems.
     */
    private boolean isChooseMode;
    private Context context;
    /**
     * Selected rows, matched by TopicData equality; toggleItem keeps each item in it at most once.
     */
    private List<TopicData> chooseItems;

    public TopicAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        // item types: 1 text, 2 notify, 0 unsupported
        addItemType(1, R.layout.item_subject);
        addItemType(2, R.layout.item_notify_topic);
        addItemType(0, R.layout.item_notify_topic);
        chooseItems = new ArrayList<>();
    }

    public void setChooseMode(boolean chooseMode) {
        isChooseMode = chooseMode;
    }

    public boolean isChooseMode() {
        return isChooseMode;
    }

    /**
     * Adds the item if absent and removes it if present; the row's mark only changes on its next
     * bind.
     */
    public void toggleItem(TopicData item) {
        if (chooseItems.contains(item)) {
            chooseItems.remove(item);
        } else {
            chooseItems.add(item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicData item) {
        // A failure in a binder is only printed, and the row keeps whatever the binder had set
        // before it threw.
        try {
            if (item.getItemType() == 1) {
                bindTextTopic(helper, item);
            } else if (item.getItemType() == 2) {
                bindNotifyTopic(helper, item);
            } else {
                bindUnSupportTopic(helper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindNotifyTopic(BaseViewHolder helper, TopicData item) {
        try {
            // Gson returns null for null content. The NullPointerException that follows, a parse
            // error or an empty name list all land in the catch below and end in the unsupported
            // text.
            NotifyTypeTopic notifyTypeTopic = new Gson().fromJson(item.getContent(), NotifyTypeTopic.class);
            TextView tv = helper.getView(R.id.tv);
            // Tapping a linked name opens the user info screen by explicit component and passes
            // the tapped id under key_user_id; the span type argument is ignored.
            ClickableLinkSpan.UserClickListener clickListener = (type, id) -> {
                ComponentName comp = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.user.UserInfoActivity");
                Intent intent = new Intent();
                intent.setComponent(comp);
                intent.putExtra("key_user_id", id);
                context.startActivity(intent);
            };
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            // notify types: 1 created, 2 edited, 3 invited, 4 removed
            if (notifyTypeTopic.getNotifyType() == 1) {
                // The actor's name is the first text, so its link span runs from 0 to the current
                // length.
                spannableString.append(notifyTypeTopic.getUserName().get(0));
                ClickableLinkSpan introduceItemClickSpan = new ClickableLinkSpan(1,
                        notifyTypeTopic.getUserId().get(0), context.getResources().getColor(R.color.linkedText), clickListener, false);
                spannableString.setSpan(introduceItemClickSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(" ");
                spannableString.append(mContext.getString(R.string.created_the_discussion));
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(spannableString);
                return;
            }

            if (notifyTypeTopic.getNotifyType() == 2) {
                spannableString.append(notifyTypeTopic.getUserName().get(0));
                ClickableLinkSpan introduceItemClickSpan = new ClickableLinkSpan(1,
                        notifyTypeTopic.getUserId().get(0), context.getResources().getColor(R.color.linkedText), clickListener, false);
                spannableString.setSpan(introduceItemClickSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(" ");
                spannableString.append(mContext.getString(R.string.edited_the_discussion));
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(spannableString);
                return;
            }

            if (notifyTypeTopic.getNotifyType() == 3) {
                // Index 0 is the actor and indexes 1 onward are the invited users, so fewer than
                // two entries in either list leaves no one to name.
                if (notifyTypeTopic.getUserName().size() < 2 || notifyTypeTopic.getUserId().size() < 2) {
                    bindUnSupportTopic(helper);
                    return;
                }
                spannableString.append(notifyTypeTopic.getUserName().get(0));
                ClickableLinkSpan introduceItemClickSpan = new ClickableLinkSpan(1,
                        notifyTypeTopic.getUserId().get(0), context.getResources().getColor(R.color.linkedText), clickListener, false);
                spannableString.setSpan(introduceItemClickSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(" ");
                spannableString.append(mContext.getString(R.string.invite));
                // Each further name gets its own link span, and start is taken after the leading
                // space so the span covers only the name. For names A, B and C the text reads A,
                // the invite string, then " B " and "、 C ", so 、 comes before every name after the
                // first.
                for (int i = 1; i < notifyTypeTopic.getUserName().size(); i++) {
                    if (i > 1) spannableString.append("、");
                    spannableString.append(" ");
                    int start = spannableString.length();
                    spannableString.append(notifyTypeTopic.getUserName().get(i));
                    // The loop runs over the name list and reads the id at the same index, so an
                    // id list shorter than the name list throws and the row falls back to the
                    // unsupported text.
                    introduceItemClickSpan = new ClickableLinkSpan(1,
                            notifyTypeTopic.getUserId().get(i), context.getResources().getColor(R.color.linkedText), clickListener, false);
                    spannableString.setSpan(introduceItemClickSpan, start, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.append(" ");
                }
                // When more users were affected than are listed, the et_al string follows the last
                // name and comes before the closing phrase.
                if (notifyTypeTopic.isHasMore())
                    spannableString.append(mContext.getString(R.string.et_al));
                spannableString.append(mContext.getString(R.string.join_to_discussion));
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(spannableString);
                return;
            }

            if (notifyTypeTopic.getNotifyType() == 4) {
                if (notifyTypeTopic.getUserName().size() < 2 || notifyTypeTopic.getUserId().size() < 2) {
                    bindUnSupportTopic(helper);
                    return;
                }
                spannableString.append(notifyTypeTopic.getUserName().get(0));
                ClickableLinkSpan introduceItemClickSpan = new ClickableLinkSpan(1,
                        notifyTypeTopic.getUserId().get(0), context.getResources().getColor(R.color.linkedText), clickListener, false);
                spannableString.setSpan(introduceItemClickSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(" ");
                // Removal builds the same spans as an invitation, but the phrase sits between the
                // actor and the removed names and no closing phrase follows.
                spannableString.append(mContext.getString(R.string.removed_from_the_discussion));
                for (int i = 1; i < notifyTypeTopic.getUserName().size(); i++) {
                    if (i > 1) spannableString.append("、");
                    spannableString.append(" ");
                    int start = spannableString.length();
                    spannableString.append(notifyTypeTopic.getUserName().get(i));
                    introduceItemClickSpan = new ClickableLinkSpan(1,
                            notifyTypeTopic.getUserId().get(i), context.getResources().getColor(R.color.linkedText), clickListener, false);
                    spannableString.setSpan(introduceItemClickSpan, start, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.append(" ");
                }
                if (notifyTypeTopic.isHasMore())
                    spannableString.append(mContext.getString(R.string.et_al));
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(spannableString);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for notify types outside 1 to 4 and after any caught failure.
        bindUnSupportTopic(helper);
    }

    /**
     * Shared fallback for unknown item types and for notify rows that cannot be rendered.
     */
    private void bindUnSupportTopic(BaseViewHolder helper) {
        helper.setText(R.id.tv, mContext.getString(R.string.un_support_topic));
    }

    /**
     * Any Throwable from setting the name or loading the avatar is printed and ignored, leaving
     * the row as it was.
     */
    private void setUserData(BaseViewHolder helper, User user) {
        try {
            helper.setText(R.id.user_name_tv, user.getName());
            ImageView avatar = helper.getView(R.id.user_iv);
            GlideUtils.loadPersonAvatar(avatar, user.getAvatarTUrl());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Declared to throw, so parse and binding failures reach the catch in convert.
     */
    private void bindTextTopic(BaseViewHolder helper, TopicData item) throws Exception {
        TextTypeTopic textTypeTopic = new Gson().fromJson(item.getContent(), TextTypeTopic.class);
        if (item.isUpFlag()) {
            helper.setImageResource(R.id.like_iv, R.mipmap.liked_icon);
        } else {
            helper.setImageResource(R.id.like_iv, R.mipmap.like_icon);
        }
        // The avatar is reset to the default icon before the user is resolved, so a reused row
        // does not keep the previous avatar while the lookup runs. A count shows as a number when
        // positive and as the like or discuss label otherwise: upCount 3 shows "3", and upCount 0
        // shows the like string. The choose mark is visible only in choose mode. The five click
        // targets go to the adapter's child-click listener.
        helper.setImageResource(R.id.user_iv, R.mipmap.default_person_icon)
                .setText(R.id.subject_tv, textTypeTopic.getText())
                .setText(R.id.time_tv, DateUtils.getTimeV7(item.getTime()))
                .setGone(R.id.choose_iv, isChooseMode)
                .setText(R.id.like_tv, item.getUpCount() > 0 ? "" + item.getUpCount() : context.getString(R.string.like))
                .setText(R.id.comment_tv, item.getReplyCount() > 0 ? "" + item.getReplyCount() : context.getString(R.string.discuss))
                .addOnClickListener(R.id.more_iv)
                .addOnClickListener(R.id.user_layout)
                .addOnClickListener(R.id.content_layout)
                .addOnClickListener(R.id.like_layout)
                .addOnClickListener(R.id.comment_layout);

        // Outside choose mode the mark's image is left alone, since the view is hidden.
        if (isChooseMode) {
            if (!chooseItems.contains(item)) {
                helper.setImageResource(R.id.choose_iv, R.mipmap.circle_not_choose_icon);
            } else {
                helper.setImageResource(R.id.choose_iv, R.mipmap.circle_choose_icon);
            }
        }

        // Tags the row with the item it now shows. The async result below is applied only if the
        // tag still matches, so a row reused for another item while the lookup ran is not
        // overwritten.
        helper.itemView.setTag(R.id.user_name_tv, item);
        if (caches.containsKey(item.getFromId())) {
            setUserData(helper, caches.get(item.getFromId()));
        } else {
            // On a cache miss the store is read on a fresh thread and the result is applied on the
            // main thread. An unknown id yields an empty User, which is shown but not cached.
            Observable.create((ObservableOnSubscribe<User>) emitter -> {
                User user = null;
                if ((user = UserStoreHelper.getSimpleUserById(item.getFromId())) == null) {
                    user = new User();
                } else {
                    caches.put(item.getFromId(), user);
                }
                emitter.onNext(user);
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<User>() {

                @Override
                public void onNext(User user) {
                    // Identity comparison rather than equals, so only the exact item instance
                    // bound here qualifies.
                    if (helper.itemView.getTag(R.id.user_name_tv) == item) {
                        setUserData(helper, user);
                    }
                }
            });
        }
    }

    /**
     * Resolves a replier's name through the same cache and thread pattern as the poster lookup,
     * then writes the reply text into textView.
     */
    private void queryReplayUserName(String uid, TextView textView, String message) {
        if (caches.containsKey(uid)) {
            setReplayContent(caches.get(uid).getName(), message, textView);
        } else {
            Observable.create((ObservableOnSubscribe<User>) emitter -> {
                User user = null;
                if ((user = UserStoreHelper.getSimpleUserById(uid)) == null) {
                    user = new User();
                } else {
                    caches.put(uid, user);
                }
                emitter.onNext(user);
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<User>() {

                @Override
                public void onNext(User user) {
                    setReplayContent(user.getName(), message, textView);
                }
            });
        }
    }

    private void setReplayContent(String name, String message, TextView textView) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("@");
        stringBuilder.append(name);
        stringBuilder.append(" : ");
        int nameLength = stringBuilder.length();
        stringBuilder.append(message);
        stringBuilder.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color.green_105)),
                0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(stringBuilder);
    }
}
