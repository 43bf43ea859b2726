/*
 * Menu strategy for type-101 messages. getMenus lists Copy first and Delete last, with Forward,
 * Collect, Multi-choice and Quote in between when status, secret id and team allow. onClick
 * matches the chosen label against MenuUtils constants. Copy writes the display text to the
 * clipboard directly, Forward and Collect hand off to ForwardMessageActivity and
 * MenuUtils.collection, and Delete, Multi-choice and Quote are announced as EventBus events.
 */
package ai.ralnerel.eachchat.android.chat.home.menu;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.event.DeleteMessageEvent;
import ai.ralnerel.eachchat.android.base.event.MultiChooseEvent;
import ai.ralnerel.eachchat.android.base.event.QuoteEvent;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.chat.home.bean.ChatBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TextMessageOperation implements MenuOperation {
    @Override
    public void onClick(Context context, ChatBean bean, String operation) {
        // bean must be non-null, since getMsg is called before any label is checked.
        Message message = bean.getMsg();
        if (TextUtils.equals(operation, MenuUtils.COPY_OPERATION)) {
            ClipboardManager myClipboard;
            // The clipboard and the success toast use the application context, not the caller's
            // context.
            myClipboard = (ClipboardManager) YQLApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip;
            String text = message.getDisplayContent();
            // Copies the display content as plain text under a fixed clip label.
            myClip = ClipData.newPlainText("Label", text);
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.showSuccess(YQLApplication.getContext(), R.string.copy_text_msg_success);
        } else if (TextUtils.equals(operation, MenuUtils.FORWARD_OPERATION)) {
            ForwardMessageActivity.start(context, message);
        } else if (TextUtils.equals(operation, MenuUtils.COLLECTION_OPERATION)) {
            MenuUtils.collection(context, bean);
        } else if (TextUtils.equals(operation, MenuUtils.DELETE_OPERATION)) {
            EventBus.getDefault().post(new DeleteMessageEvent(bean));
        } else if (TextUtils.equals(operation, MenuUtils.MULTI_CHOOSE_OPERATION)) {
            EventBus.getDefault().post(new MultiChooseEvent(bean));
        } else if (TextUtils.equals(operation, MenuUtils.QUOTE_OPERATION)) {
            // Quote looks up the sender on a new thread, falling back to an empty User when the
            // store has none, then builds the quote text on the main thread.
            Observable.create(new ObservableOnSubscribe<User>() {
                @Override
                public void subscribe(ObservableEmitter<User> emitter) throws Exception {
                    User user = UserStoreHelper.getSimpleUserById(message.getFromId());
                    if (user == null)
                        user = new User();
                    emitter.onNext(user);
                }
            })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<User>() {
                        @Override
                        public void onNext(User user) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // The name prefix is added only for a non-empty name; e.g. name N and
                            // text hi give "N: hi", while a nameless sender gives just "hi".
                            if (!TextUtils.isEmpty(user.getName())) {
                                stringBuilder.append(user.getName());
                                stringBuilder.append(": ");
                            }
                            stringBuilder.append(message.getDisplayContent());
                            EventBus.getDefault().post(new QuoteEvent(stringBuilder.toString()));
                        }
                    });

        }
    }


    @Override
    public List<String> getMenus(Message message) {
        List<String> menus = new ArrayList<>();
        menus.add(YQLApplication.getContext().getString(R.string.message_menu_copy));
        // Status 0 and no secret id add Multi-choice and Quote, and teamId 0 also adds Forward and
        // Collect; e.g. status 1 gives just Copy, Delete.
        if (message.getStatus() == 0 && message.getSecretId() == null) {
            if (message.getTeamId() == 0) {
                menus.add(YQLApplication.getContext().getString(R.string.message_menu_forward));
                menus.add(YQLApplication.getContext().getString(R.string.footer_menu_collection));
            }
            menus.add(YQLApplication.getContext().getString(R.string.message_menu_multi_choice));
            menus.add(YQLApplication.getContext().getString(R.string.quote));
        }
        menus.add(YQLApplication.getContext().getString(R.string.message_menu_delete));
        return menus;
    }
}
