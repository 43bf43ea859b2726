/*
 * Shows the popup menus for a conversation group and for a single chat message, and starts
 * collection requests in the background. For a message, OperationFactory picks a MessageOperation
 * by content type, whose buildMenus list becomes the popup items. A tap hands the tapped label
 * back to the same operation's execute. Both collect paths post LoadingBean(true), do the work on
 * a new thread, and deliver the integer result on the main thread to an observer that ends the
 * loading state and shows a toast.
 */
package app.chat.menu;

import app.popup2.PopupMenu;
import app.popup2.FloatMenuItem;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.contacts.store.UserStoreHelper;
import app.feature.collection.CollectionFeature;
import app.event.LoadingBean;
import app.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MessageMenus {

    /**
     * These labels are read once, when the class is first loaded, so the application object must
     * already exist then. A later language change does not update them. The operations match taps
     * by comparing against these texts.
     */
    public static final String MENU_FORWARD = YQLApplication.getApplication().getString(R.string.message_menu_forward);

    public static final String MENU_COPY = YQLApplication.getApplication().getString(R.string.message_menu_copy);

    public static final String MENU_COLLECTION = YQLApplication.getApplication().getString(R.string.footer_menu_collection);

    public static final String MENU_DELETE = YQLApplication.getApplication().getString(R.string.message_menu_delete);

    public static final String MENU_SPEAKER = YQLApplication.getApplication().getString(R.string.message_menu_speaker);

    public static final String MENU_LOUDSPEAKER = YQLApplication.getApplication().getString(R.string.message_menu_loudspeaker);

    public static final String MENU_MULTI_CHOICE = YQLApplication.getApplication().getString(R.string.message_menu_multi_choice);

    public static final String MENU_QUOTE = YQLApplication.getApplication().getString(R.string.quote);

    /**
     * Shows mark-read and delete, and routes a tap to the listener by its text. Returns without
     * showing anything for a null or finishing activity or a null group.
     */
    public void showGroupMenu(Activity activity, Point point, Group group, MenuListener listener) {
        if (activity == null || activity.isFinishing() || group == null) {
            return;
        }

        PopupMenu floatMenu = new PopupMenu(activity);

        List<FloatMenuItem> items = new ArrayList<>();
        items.add(new FloatMenuItem(activity.getString(R.string.mark_read)));
        items.add(new FloatMenuItem(activity.getString(R.string.message_menu_delete), true));
        floatMenu.setItems(items);

        floatMenu.setOnItemClickListener((view, pos) -> {
            // The listener is checked at tap time, so with a null listener the menu still appears
            // but taps do nothing.
            if (listener == null) {
                return;
            }

            // Matching uses the displayed text, so the item texts and these comparisons must come
            // from the same resource strings.
            if (TextUtils.equals(floatMenu.getItems().get(pos).getText(), activity.getString(R.string.mark_read))) {
                listener.onMarkRead();
            } else if (TextUtils.equals(floatMenu.getItems().get(pos).getText(), activity.getString(R.string.message_menu_delete))) {
                listener.onDelete();
            } else if (TextUtils.equals(floatMenu.getItems().get(pos).getText(), activity.getString(R.string.footer_menu_collection))) {
                listener.onCollection();
            } else if (TextUtils.equals(floatMenu.getItems().get(pos).getText(), activity.getString(R.string.delete_from_favorites))) {
                listener.onDeleteFromFavorites();
            }
        });
        floatMenu.showAtPoint(point);
    }

    /**
     * Returns without showing anything when the activity is null or finishing, the bean is null,
     * or the chosen operation builds no items.
     */
    public void showMessageMenu(Activity activity, MessageItem bean, Point point) {
        if (activity == null || activity.isFinishing() || bean == null) {
            return;
        }

        Message message = bean.getMessage();

        PopupMenu floatMenu = new PopupMenu(activity);

        // One operation instance both builds the labels and, through the click listener below,
        // handles them, so labels and their handling always come from the same class.
        final MessageOperation operation = OperationFactory.create(message);

        final List<String> items = operation.buildMenus(message);
        if (items == null || items.size() == 0) {
            return;
        }

        // The last entry is flagged so the popup renders it differently
        final List<FloatMenuItem> menus = new ArrayList<>();
        // Every buildMenus in this package appends delete last, so delete is the entry that gets
        // the flag.
        for (int i = 0; i < items.size(); i++) {
            if (i == items.size() - 1) {
                menus.add(new FloatMenuItem(items.get(i), true));
            } else {
                menus.add(new FloatMenuItem(items.get(i)));
            }
        }

        floatMenu.setItems(menus);

        floatMenu.setOnItemClickListener((view, pos) -> {
            // Any exception thrown by an operation is caught and printed, so a failing action does
            // not escape the click callback.
            try {
                Logger.debug("floatMenu click", "pos : " + pos);
                operation.execute(activity, bean, menus.get(pos).getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        floatMenu.showAtPoint(point);
    }

    /**
     * Posts LoadingBean(true) on the calling thread. Then, on a new thread, it fills in the sender
     * if missing and passes the message to the collection feature. The integer result goes to
     * CollectResultObserver on the main thread.
     */
    public static void collect(Context context, MessageItem bean) {
        Message message = bean.getMessage();

        EventBus.getDefault().post(new LoadingBean(true));

        Observable.<MessageItem>create(emitter -> {
            // The sender is looked up by the message's fromId and stored on the bean itself, so
            // later readers of the same item see it too.
            if (bean.getUser() == null) {
                User user = UserStoreHelper.getSimpleUserById(message.getFromId());
                bean.setUser(user);
            }
            emitter.onNext(bean);
        })
                .subscribeOn(Schedulers.newThread())
                .map(messageItem -> {
                    CollectionFeature collectionFeature = YQLApplication.getAppHolder().getCollectionFeature();
                    // The value stays -1 when the content type is not 109 and isCanCollect is
                    // false; the observer then shows the generic failure toast.
                    int result = -1;

                    messageItem.getMessage().getMsgId();
                    String[] timilineIds = {messageItem.getMessage().getTimelineId()};

                    // Content type 109 casts the content to TopicMsgContent and sends its topic
                    // id. Other collectable messages send a one-element array holding their
                    // timeline id.
                    if (messageItem.getMessage().getMsgContentType() == 109) {
                        TopicMsgContent content = (TopicMsgContent) message.getMsgContent();
                        result = collectionFeature.deleteTopic(content.getTopicId());
                    } else if (messageItem.getMessage().isCanCollect()) {
                        result = collectionFeature.deleteTimelines(timilineIds);
                    }

                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectResultObserver(context));
    }

    /**
     * Sends a whole array of timeline ids in one call and reports the integer result through
     * CollectTimelineObserver.
     */
    public static void collectTimeline(Context context, String[] timelineIds) {
        // A null or empty array returns before LoadingBean(true) is posted, so no loading state is
        // left open.
        if (timelineIds == null || timelineIds.length == 0) {
            return;
        }

        EventBus.getDefault().post(new LoadingBean(true));

        // The feature call runs on a new thread; its result is emitted once and observed on the
        // main thread.
        Observable.<Integer>create(emitter -> {
            CollectionFeature collectionFeature = YQLApplication.getAppHolder().getCollectionFeature();
            int result = collectionFeature.deleteTimelines(timelineIds);
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectTimelineObserver(context));
    }
}
