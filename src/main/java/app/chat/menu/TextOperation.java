/*
 * Builds and runs the long-press menu for messages that OperationFactory maps to content type 101.
 * It offers copy, forward, collection, multi-choice, quote and delete. Copy writes the message's
 * display content to the system clipboard. Quote runs QuoteEmitter on a new thread to find the
 * sender, then QuoteObserver on the main thread to compose the text and post it as a QuoteBean.
 */
package app.chat.menu;

import app.util.ToastUtils2;
import app.chat.group.item.MessageItem;
import app.event.MessagesBean;
import app.event.ChooseBean;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class TextOperation implements MessageOperation {

    @Override
    public void execute(Context context, MessageItem bean, String operation) {
        // The message is read once and shared by every branch.
        Message message = bean.getMessage();

        if (TextUtils.equals(operation, MessageMenus.MENU_COPY)) {
            // The clipboard service and the success toast both use the application context rather
            // than the passed context.
            ClipboardManager cm = (ClipboardManager) YQLApplication.getApplication()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description; the copied text is the message's display
            // content.
            ClipData mClipData = ClipData.newPlainText("Label", message.getDisplayContent());
            cm.setPrimaryClip(mClipData);

            ToastUtils2.showSuccess(YQLApplication.getApplication(), R.string.copy_text_msg_success);
        } else if (TextUtils.equals(operation, MessageMenus.MENU_FORWARD)) {
            ForwardMessageActivity.startWithMessage(context, message);
        } else if (TextUtils.equals(operation, MessageMenus.MENU_COLLECTION)) {
            MessageMenus.collect(context, bean);
        } else if (TextUtils.equals(operation, MessageMenus.MENU_DELETE)) {
            EventBus.getDefault().post(new MessagesBean(bean));
        } else if (TextUtils.equals(operation, MessageMenus.MENU_MULTI_CHOICE)) {
            EventBus.getDefault().post(new ChooseBean(bean));
        } else if (TextUtils.equals(operation, MessageMenus.MENU_QUOTE)) {
            // The sender lookup runs off the main thread, and the quote text is built and posted
            // on the main thread. Both helpers receive this operation and the message.
            Observable.create(new QuoteEmitter(this, message))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QuoteObserver(this, message));
        }
    }

    @Override
    public List<String> buildMenus(Message message) {
        List<String> menus = new ArrayList<>();

        // Copy always comes first and does not depend on the message's status, secret id or team
        // id.
        menus.add(YQLApplication.getApplication().getString(R.string.message_menu_copy));

        // Example: status 0, no secret id and team id 0 give six entries: copy, forward,
        // collection, multi-choice, quote, delete. Team id 3 drops forward and collection. A
        // nonzero status leaves only copy and delete.
        if (message.getStatus() == 0 && message.getSecretId() == null) {
            if (message.getTeamId() == 0) {
                menus.add(YQLApplication.getApplication().getString(R.string.message_menu_forward));
                menus.add(YQLApplication.getApplication().getString(R.string.footer_menu_collection));
            }

            menus.add(YQLApplication.getApplication().getString(R.string.message_menu_multi_choice));
            menus.add(YQLApplication.getApplication().getString(R.string.quote));
        }

        menus.add(YQLApplication.getApplication().getString(R.string.message_menu_delete));
        return menus;
    }
}
