/*
 * Builds and shows the long-press popups for chat messages and group rows, and runs the favourites
 * requests. showMenu asks MenuManager for a strategy, turns its labels into popup items and routes
 * the tapped label back to that strategy's onClick, which compares it against the operation
 * constants here. collection and collections post a loading event, call CollectionManager on a new
 * thread, then on the main thread clear the loading event and toast the outcome.
 */
package ai.ralnerel.eachchat.android.chat.home.menu;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.event.LoadingDialogEvent;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import app.contacts.store.UserStoreHelper;
import app.popup2.PopupMenu;
import app.popup2.FloatMenuItem;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.servicemanager.collection.CollectionManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuUtils {

    /**
     * Operation keys are the localized menu labels themselves, read once when the class loads; the
     * application context must be ready by then, and getMenus must use the same string resources
     * or a click will match nothing.
     */
    static final String FORWARD_OPERATION = YQLApplication.getContext().getString(R.string.message_menu_forward);
    static final String COPY_OPERATION = YQLApplication.getContext().getString(R.string.message_menu_copy);
    static final String COLLECTION_OPERATION = YQLApplication.getContext().getString(R.string.footer_menu_collection);
    static final String DELETE_OPERATION = YQLApplication.getContext().getString(R.string.message_menu_delete);
    static final String SPEAKER_OPERATION = YQLApplication.getContext().getString(R.string.message_menu_speaker);
    static final String LOUD_SPEAKER_OPERATION = YQLApplication.getContext().getString(R.string.message_menu_loudspeaker);
    static final String MULTI_CHOOSE_OPERATION = YQLApplication.getContext().getString(R.string.message_menu_multi_choice);
    static final String QUOTE_OPERATION = YQLApplication.getContext().getString(R.string.quote);

    /**
     * Shows a two-item popup, Mark read and Delete, at topPoint and forwards the pick to
     * menuCallBack; a null or finishing activity or a null group shows nothing.
     */
    public void showGroupMenu(Activity activity, Point topPoint, Group group, GroupMenuCallBack menuCallBack) {
        if (activity == null || activity.isFinishing() || group == null)
            return;

        List<FloatMenuItem> menus = new ArrayList<>();
        PopupMenu floatMenu = new PopupMenu(activity);
        menus.add(new FloatMenuItem(activity.getString(ai.ralnerel.eachchat.R.string.mark_read)));
        menus.add(new FloatMenuItem(activity.getString(R.string.message_menu_delete), true));

        floatMenu.addMenus(menus);
        // The handler identifies the pick by comparing the item text with the label strings rather
        // than by position; a null callback makes the tap a no-op.
        floatMenu.setOnItemClickListener((view, position) -> {
                    if (menuCallBack == null)
                        return;
                    if (TextUtils.equals(((FloatMenuItem) floatMenu.getItems().get(position)).getText(), activity.getString(ai.ralnerel.eachchat.R.string.mark_read))) {
                        menuCallBack.markRead();

                    } else if (TextUtils.equals(((FloatMenuItem) floatMenu.getItems().get(position)).getText(), activity.getString(R.string.message_menu_delete))) {
                        menuCallBack.delete();
                    } else if (TextUtils.equals(((FloatMenuItem) floatMenu.getItems().get(position)).getText(), activity.getString(R.string.footer_menu_collection))) {
                        menuCallBack.collection();
                    } else if (TextUtils.equals(((FloatMenuItem) floatMenu.getItems().get(position)).getText(), activity.getString(ai.ralnerel.eachchat.android.chat.R.string.delete_from_favorites))) {
                        menuCallBack.removeCollection();
                    }

                }
        );
        floatMenu.show(topPoint);
    }


    /**
     * Shows the context popup for one chat message at point; a null or finishing activity, a null
     * bean or an empty label list shows nothing.
     */
    public void showMenu(Activity activity, ChatBean bean, final Point point) {

        if (activity == null || activity.isFinishing())
            return;

        if (bean == null)
            return;

        Message message = bean.getMsg();

        PopupMenu floatMenu = new PopupMenu(activity);
        // The strategy is captured by the click lambda below, so the same object builds the labels
        // and handles the click.
        MenuOperation menuOperation = MenuManager.getOperation(message);
        List<String> menus = menuOperation.getMenus(message);
        if (menus == null || menus.size() == 0) {
            return;
        }

        final List<FloatMenuItem> menuItems = new ArrayList<>();
        // Only the final label, which is Delete for every strategy MenuManager returns, is built
        // with the true flag; e.g. [Copy, Delete] gives Copy plain and Delete flagged.
        for (int i = 0; i < menus.size(); i++) {
            if (i == menus.size() - 1)
                menuItems.add(new FloatMenuItem(menus.get(i), true));
            else
                menuItems.add(new FloatMenuItem(menus.get(i)));
        }
        floatMenu.addMenus(menuItems);
        floatMenu.setOnItemClickListener((view, position) -> {
            // Any exception from the strategy is caught and printed, so it never propagates out of
            // the popup's click handler.
            try {
                LogUtil.e("floatMenu click", "pos : " + position);
                // The label text, not the position, is passed on, since onClick dispatches on
                // text.
                menuOperation.onClick(activity, bean, menuItems.get(position).getItem());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        floatMenu.show(point);

    }

    /**
     * Adds one message to favourites. The loading event is posted first and cleared in onNext; ret
     * 200 shows success, 513 a send-failure error, and anything else the generic failure.
     */
    public static void collection(final Context context, ChatBean bean) {
        Message message = bean.getMsg();
        EventBus.getDefault().post(new LoadingDialogEvent(true));
        // On a new thread, fills in the sender from UserStoreHelper if the bean has no user yet,
        // mutating the caller's bean before the request.
        Observable.create((ObservableOnSubscribe<ChatBean>) emitter -> {
            if (bean.getUser() == null)
                bean.setUser(UserStoreHelper.getSimpleUserById(message.getFromId()));
            emitter.onNext(bean);
        }).subscribeOn(Schedulers.newThread())
                .map(bean1 -> {
                    CollectionManager collectionManager =
                            YQLApplication.getServiceManager().getCollectionManager();
                    int ret;
                    String msgId = bean1.getMsg().getMsgId();
                    String[] msgIds = new String[]{bean1.getMsg().getTimelineId()};
                    // Type-109 messages are collected by topic id; others by their timeline id,
                    // and only when isCanCollect is true.
                    if (bean1.getMsg().getMsgContentType() == 109) {
                        ret = collectionManager.collectionTopic(((TopicMsgContent) message.getMsgContent()).getTopicId());
                    } else {
                        // A message that cannot be collected skips the request and yields -1,
                        // which lands in the generic failure toast.
                        if (bean1.getMsg().isCanCollect())
                            ret = collectionManager.collectionByMsgIds(msgIds);
                        else
                            ret = -1;
                    }
                    return ret;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer ret) {
                        // The loading event is cleared on the main thread before any toast.
                        EventBus.getDefault().post(new LoadingDialogEvent(false));
                        if (ret == 200)
                            ToastUtil.showSuccess(context, R.string.collection_success);
                        else if (ret == 513)
                            ToastUtil.showError(context, ai.ralnerel.eachchat.android.chat.R.string.cannot_collection_send_fail_message);
                        else
                            ToastUtil.showError(context, R.string.collection_fail);

                    }
                });
    }

    /**
     * Batch variant that sends all ids in one collectionByMsgIds call; null or empty input returns
     * before the loading event is posted, so no loading state is started.
     */
    public static void collections(final Context context, String[] msgIds) {
        if (msgIds == null || msgIds.length == 0)
            return;
        EventBus.getDefault().post(new LoadingDialogEvent(true));
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            CollectionManager collectionManager =
                    YQLApplication.getServiceManager().getCollectionManager();
            int ret;
            ret = collectionManager.collectionByMsgIds(msgIds);
            emitter.onNext(ret);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer ret) {
                        EventBus.getDefault().post(new LoadingDialogEvent(false));

                        // Same outcome mapping as collection: 200 success, 513 the send-failure
                        // error, and others the generic failure.
                        if (ret == 200)
                            ToastUtil.showSuccess(context, R.string.collection_success);
                        else if (ret == 513)
                            ToastUtil.showError(context, ai.ralnerel.eachchat.android.chat.R.string.cannot_collection_send_fail_message);
                        else
                            ToastUtil.showError(context, R.string.collection_fail);

                    }
                });
    }

}
