/*
 * Drives the chat input field held by a shared YQLKeyBoard: it inserts emoji, @mention spans and
 * quoted blocks, and it restores and saves drafts. Emoticon pages are built lazily by
 * emoticonPageFactory. Each page's grid adapter draws its cells through emoticonBinder, and a
 * click on a cell goes to emoticonListener, which edits the keyboard's text field. The keyboard
 * field must be non-null before any method that uses it is called, and appsGrid must be non-null
 * before setAppUser is called.
 */
package app.chat.group.input;

import app.ui.widget.EmoticonGridAdapter;
import app.ui.widget.ItemDisplayListener;
import app.ui.widget.MatrixImageSpan;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.chat.home.bottom.SimpleAppsGridView;
import ai.ralnerel.eachchat.android.chat.home.bottom.YQLKeyBoard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.sj.emoji.EmojiBean;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.widget.EmoticonPageView;

public class ChatInputHelper {

    /**
     * True only while restoreDraft is putting the saved text into the field, so code that reacts
     * to text changes can tell a restore apart from typing.
     */
    public boolean restoringDraft;
    public SimpleAppsGridView appsGrid;
    /**
     * Built once per helper and bound back to it, so it can reach the keyboard through
     * getKeyboard.
     */
    public final EmoticonClickListener emoticonListener = new EmoticonInsertListener(this);

    public interface InputCallback {

    }

    /**
     * Fills one emoticon grid cell: the delete cell shows the delete icon, and any other cell
     * shows the emoji's text in place of the image.
     */
    public final ItemDisplayListener emoticonBinder = (position, view, holder, item, isDelBtn) -> {
        EmojiBean emoticonBean = (EmojiBean) item;
        // An empty cell with no bean is left untouched, so it gets no background and no click
        // handler.
        if (emoticonBean == null && !isDelBtn) {
            return;
        }
        // 重置背景
        holder.rootLayout.setBackgroundResource(R.drawable.bg_emoticon);

        if (isDelBtn) {
            holder.imageView.setImageResource(R.mipmap.icon_del);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(emoticonBean.emoji);
        }

        // Every click reports actionType 0; the listener uses only the bean and the delete flag.
        holder.rootView.setOnClickListener(v -> emoticonListener.onEmoticonClick(emoticonBean, 0, isDelBtn));
    };
    /**
     * A page view is created only when pageEntity.getRootView() returns null, and is then passed to
     * pageEntity.setRootView(pageView). The method returns whatever getRootView() gives after that.
     */
    public PageViewInstantiateListener emoticonPageFactory = (PageViewInstantiateListener<EmoticonPageEntity>) (viewPager, position, pageEntity) -> {
        if (pageEntity.getRootView() == null) {
            EmoticonPageView pageView = new EmoticonPageView(viewPager.getContext());
            pageView.setNumColumns(pageEntity.getRow());
            pageEntity.setRootView(pageView);
            // If building the adapter fails, the error is printed and the page is still returned,
            // without an adapter on its grid.
            try {
                EmoticonGridAdapter emoticonGridAdapter = new EmoticonGridAdapter<>(viewPager.getContext(), pageEntity, null);
                emoticonGridAdapter.setOnDisplayListener(emoticonBinder);
                pageView.getEmoticonsGridView().setAdapter(emoticonGridAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pageEntity.getRootView();
    };
    public YQLKeyBoard keyboard;

    /**
     * Static accessor that EmoticonInsertListener uses to reach this helper's keyboard.
     */
    public static YQLKeyBoard getKeyboard(ChatInputHelper helper) {
        return helper.keyboard;
    }

    public void setBottomFuncCallback(YQLKeyBoard.BottomFuncCallback bottomFuncCallback) {
        keyboard.setBottomFuncCallBack(bottomFuncCallback);
    }

    public void hidePanels() {
        keyboard.toggleMessageLayout();
    }

    public void hideKeyboard() {
        keyboard.hideFuncPanel();
    }

    public int getCursorPosition() {
        return keyboard.etChat.getSelectionStart();
    }

    public void insertAtMention(Context context, String userName, String uuid, int location, boolean isAtAll, boolean attachAt) {
        SpannableStringBuilder ss = new SpannableStringBuilder(keyboard.getEtChat().getText());

        if (attachAt) {
            ss.delete(location, location + 1);
        }
        // Only the length of this prefix is used, and it equals location, so the insert point is
        // location even after the deletion above.
        String draft = keyboard.getEtChat().getText().toString().substring(0, location);
        String formatted = "@" + userName + " ";
        MatrixImageSpan imageSpan = new MatrixImageSpan(context, (int) keyboard.getEtChat().getTextSize(), formatted);
        imageSpan.setName(userName);
        imageSpan.setUserId(uuid);
        imageSpan.setAtAll(isAtAll);

        ss.insert(draft.length(), formatted);
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the mention span.
        ss.setSpan(imageSpan, draft.length(), draft.length() + formatted.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        keyboard.getEtChat().setText(ss);
        keyboard.getEtChat().setSelection((draft + formatted).length());
    }

    /**
     * A null or empty draft leaves the field as it is. Otherwise the text is set with the cursor
     * at its end, and the text input is shown. The soft keyboard is opened 300 ms later through
     * the field's message queue.
     */
    public void restoreDraft(String draft) {
        if (TextUtils.isEmpty(draft)) return;
        restoringDraft = true;
        keyboard.getEtChat().setText(draft);
        keyboard.getEtChat().setSelection(draft.length());
        keyboard.showTextInput();
        restoringDraft = false;
        keyboard.getEtChat().postDelayed(() -> EmoticonsKeyboardUtils.openSoftKeyboard(keyboard.getEtChat()), 300);
    }

    /**
     * The text is read on the calling thread, and the store write runs on a new DraftSaveThread.
     * An empty or null groupId saves nothing.
     */
    public void saveDraft(String groupId) {
        String draft = keyboard.getEtChat().getEditableText().toString();
        if (TextUtils.isEmpty(groupId)) return;
        new DraftSaveThread(this, groupId, draft).start();
    }

    public void setAppUser(String uuid) {
        appsGrid.addDefaultApps(uuid);
    }

    /**
     * Appends content wrapped in 「 」, followed by a dashed divider line and a newline, and puts
     * the cursor at the end. Existing text is first separated by a newline, so "ok" plus the quote
     * "hi" becomes "ok\n「hi」\n- - …\n". The soft keyboard then opens after 300 ms.
     */
    public void insertQuote(String content) {
        if (keyboard.getEtChat().getText().toString().length() > 0) {
            keyboard.getEtChat().append("\n");
        }
        keyboard.getEtChat().append("「" + content + "」");
        keyboard.getEtChat().append("\n");
        keyboard.getEtChat().append("- - - - - - - - - - - - - - -");
        keyboard.getEtChat().append("\n");

        keyboard.getEtChat().setSelection(keyboard.getEtChat().getText().toString().length());
        keyboard.showTextInput();
        restoringDraft = false;
        keyboard.getEtChat().postDelayed(() -> EmoticonsKeyboardUtils.openSoftKeyboard(keyboard.getEtChat()), 300);
    }
}
