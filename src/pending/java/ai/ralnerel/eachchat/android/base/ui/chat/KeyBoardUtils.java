/*
 * Wires a YQLKeyBoard chat input bar. init builds one emoji page set and hooks up the send button,
 * the apps grid panel, the mention callback and the voice button, passing sends, scrolling and
 * recording to the caller's Callback. Emoji pages are built lazily by pageViewInstantiateListener;
 * their cells are drawn by emoticonDisplayListener, and clicks on them go to
 * emoticonClickListener, which edits the chat text. The other public methods that use ek_bar or
 * simpleAppsGridView need init to have run first, since only init sets those fields. The
 * notShowMention flag links setDraft and quote to the mention callback.
 */
package ai.ralnerel.eachchat.android.base.ui.chat;

import ai.ralnerel.eachchat.android.base.R;
import ai.ralnerel.eachchat.android.base.event.MentionEvent;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.view.EmoticonDisplayListener;
import ai.ralnerel.eachchat.android.base.ui.view.EmoticonsAdapter;
import ai.ralnerel.eachchat.android.base.ui.view.MentionImageSpan;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sj.emoji.DefEmoticons;
import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.api.util.MatrixItem;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.utils.imageloader.ImageBase;
import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.FuncLayout;

public class KeyBoardUtils {
    private YQLKeyBoard ek_bar;
    private SimpleAppsGridView simpleAppsGridView;
    /**
     * While true, the mention callback registered in init drops the event instead of posting a
     * MentionEvent.
     */
    private boolean notShowMention;

    final EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDel) {
            // Delete works by sending a synthetic DEL key press to the edit text, so it removes
            // one character before the cursor the same way the hardware key would.
            if (isDel) {
                KeyEvent event = new KeyEvent(MotionEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                ek_bar.getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, event);
                return;
            }
            if (o == null) {
                return;
            }
            String content = null;
            if (o instanceof EmojiBean) {
                content = ((EmojiBean) o).emoji;
            }
            // Inserts at the selection start, so an emoji typed with a range selected goes before
            // the range and does not replace it.
            int index = ek_bar.getEtChat().getSelectionStart();
            Editable editable = ek_bar.getEtChat().getText();
            editable.insert(index, content);
        }
    };

    final EmoticonDisplayListener emoticonDisplayListener = (position, parent, viewHolder, itemData, isDel) -> {

        final EmojiBean emoji = (EmojiBean) itemData;
        // A null item is drawn only when it is the delete cell; any other null cell is left as it
        // is.
        if (emoji == null && !isDel) {
            return;
        }

        viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
        if (isDel) {
            viewHolder.iv_emoticon.setImageResource(R.mipmap.icon_del);
            viewHolder.iv_emoticon.setVisibility(View.VISIBLE);
            viewHolder.tv_emoticon.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) viewHolder.tv_emoticon, View.GONE);
        } else {
            viewHolder.iv_emoticon.setVisibility(View.GONE);
            viewHolder.tv_emoticon.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) viewHolder.tv_emoticon, View.VISIBLE);
            viewHolder.tv_emoticon.setText(emoji.emoji);
        }
        // Each cell's click sends its own emoji, or the delete flag, into emoticonClickListener,
        // so drawing a cell and editing the text share one path.
        viewHolder.rootView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            emoticonClickListener.onEmoticonClick(emoji, 0, isDel);
        });
    };

    PageViewInstantiateListener pageViewInstantiateListener = (PageViewInstantiateListener<EmoticonPageEntity>) (container, i, pageEntity) -> {
        // The page view is built once and cached on the page entity; later calls for the same page
        // return that cached view.
        if (pageEntity.getRootView() == null) {
            EmoticonPageView pageView = new EmoticonPageView(container.getContext());
            // The column count is taken from the entity's row value, so with the setRow(7) used in
            // init each page grid has 7 columns.
            pageView.setNumColumns(pageEntity.getRow());
            pageEntity.setRootView(pageView);
            // A failure while building the adapter is only printed, and the page view is still
            // returned without an adapter.
            try {
                EmoticonsAdapter emoticonsAdapter = new EmoticonsAdapter<>(container.getContext(), pageEntity, null);
                emoticonsAdapter.setOnDisPlayListener(emoticonDisplayListener);
                pageView.getEmoticonsGridView().setAdapter(emoticonsAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pageEntity.getRootView();
    };

    /**
     * Emoji pages use 4 lines and 7 columns, with the delete button in the last cell of each page.
     */
    public void init(Activity activity, YQLKeyBoard view, Callback callback) {
        this.ek_bar = view;
        ArrayList emoticonList = new ArrayList<>();
        Collections.addAll(emoticonList, DefEmoticons.sEmojiArray);
        EmoticonPageSetEntity emojiPageSetEntity
                = new EmoticonPageSetEntity.Builder<>()
                .setLine(4)
                .setRow(7)
                .setEmoticonList(emoticonList)
                .setIPageViewInstantiateItem(pageViewInstantiateListener)
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("ic_launcher"))
                .build();
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        pageSetAdapter.add(emojiPageSetEntity);
        ek_bar.setAdapter(pageSetAdapter);
        ek_bar.getBtnSend().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Empty text is ignored without a message; text that is only whitespace shows a dialog
            // instead.
            if (TextUtils.isEmpty(ek_bar.getEtChat().getText())) {
                return;
            }
            if (ek_bar.getEtChat().getText().toString().trim().length() == 0) {
                new AlertDialog(activity).builder()
                        .setTitle(R.string.can_not_send_empty_message)
                        .setPositiveButton(R.string.confirm, null)
                        .show();
                return;
            }

            // Mentions are read from the MentionImageSpans in the text. A span with user id "all"
            // clears the list and stops the loop, e.g. spans u1, u1, all give an empty list with
            // isMentionAll true, while u1, u2, u1 give [u1, u2] with isMentionAll false.
            MentionImageSpan[] spans = ek_bar.getEtChat().getText().getSpans(0, ek_bar.getEtChat().getText().length(), MentionImageSpan.class);
            List<String> userIds = new ArrayList<>();
            boolean isMentionAll = false;
            for (MentionImageSpan span : spans) {
                if (TextUtils.equals(span.getUserId(), "all")) {
                    isMentionAll = true;
                    userIds.clear();
                    break;
                } else {
                    if (!userIds.contains(span.getUserId())) {
                        userIds.add(span.getUserId());
                    }
                }
            }
            callback.sendTextMessage(ek_bar.getEtChat().getText(), userIds, isMentionAll);
            // The field is cleared only after the callback has received the text.
            ek_bar.getEtChat().setText("");
        });
        simpleAppsGridView = new SimpleAppsGridView(activity);
        simpleAppsGridView.setCallback(callback);
        ek_bar.addFuncView(simpleAppsGridView);
        ek_bar.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int i) {
                // Opening any function panel asks the caller to scroll the message list to its
                // end, so the newest messages stay visible above the panel.
                callback.scrollToBottom();
            }

            @Override
            public void OnFuncClose() {

            }
        });
        // The keyboard reports a position through this callback, and it is posted on the EventBus
        // as a MentionEvent, unless notShowMention is set.
        ek_bar.setCallback((position, atText) -> {
            if (notShowMention) {
                return;
            }
            EventBus.getDefault().post(new MentionEvent(position));
        });
        ek_bar.getBtnVoice().setOnTouchListener((view2, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Only the press down changes the background and starts recording; returning false
                // leaves the touch unconsumed, so the button's own handling still runs.
                if (callback == null) {
                    return false;
                }
                ek_bar.getBtnVoice().setBackgroundResource(R.drawable.btn_voice_press);
                callback.startRecordVoice(ek_bar.getBtnVoice());
            }
            return false;
        });
    }

    public void setBottomFuncCallBack(YQLKeyBoard.BottomFuncCallBack bottomFuncCallBack) {
        ek_bar.setBottomFuncCallBack(bottomFuncCallBack);
    }

    public void switchBottom() {
        ek_bar.switchBottom();
    }

    public void setText(final String text) {
        ek_bar.getEtChat().setText(text);
    }

    public void reset() {
        ek_bar.reset();
    }

    public int getSelectionStart() {
        return ek_bar.mEtChat.getSelectionStart();
    }

    public void addMention(Context context, String name, String userId, int replaceIndex, boolean showKeyboard, boolean removeAtChar) {
        SpannableStringBuilder builder = new SpannableStringBuilder(ek_bar.getEtChat().getText());
        if (removeAtChar) {
            builder.delete(replaceIndex, replaceIndex + 1);
        }
        String tempContent = ek_bar.getEtChat().getText().toString().substring(0, replaceIndex);
        String content = "@" + name + " ";
        MentionImageSpan clickableSpan = new MentionImageSpan(context, (int) ek_bar.getEtChat().getTextSize(), content);
        clickableSpan.setMatrixItem(new MatrixItem.UserItem(userId, name, null));
        builder.insert(tempContent.length(), content);
        builder.setSpan(clickableSpan, tempContent.length(), tempContent.length() + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ek_bar.getEtChat().setText(builder);
        ek_bar.getEtChat().setSelection((tempContent + content).length());
    }

    public void asyncSaveDraft(String draft) {
    }

    public void setDraft(String draft) {
        if (TextUtils.isEmpty(draft)) {
            return;
        }
        // The flag is on only while the draft text is set and the text view is shown, so mention
        // events raised at that time are dropped instead of treating an "@" in the draft as typed.
        notShowMention = true;
        ek_bar.getEtChat().setText(draft);
        ek_bar.getEtChat().setSelection(draft.length());
        ek_bar.showText();
        notShowMention = false;
        // Opening the soft keyboard is posted 300 ms later rather than done at once.
        ek_bar.getEtChat().postDelayed(() -> EmoticonsKeyboardUtils.openSoftKeyboard(ek_bar.getEtChat()), 300);
    }

    public void showSingleChatMoreApps(String userId) {
        simpleAppsGridView.showSingleChatMoreApps(userId);
    }

    /**
     * Adds a blank line first if there is already text, then the content in corner brackets, a
     * dashed divider line and a newline, and moves the cursor to the end. E.g. empty text plus
     * "ok" gives "「ok」", the divider, and an empty line for the reply.
     */
    public void quote(String content) {
        if (ek_bar.getEtChat().getText().toString().length() > 0) {
            ek_bar.getEtChat().append("\n");
        }
        ek_bar.getEtChat().append("「" + content + "」");
        ek_bar.getEtChat().append("\n");
        ek_bar.getEtChat().append("- - - - - - - - - - - - - - -");
        ek_bar.getEtChat().append("\n");
        ek_bar.getEtChat().setSelection(ek_bar.getEtChat().getText().toString().length());
        ek_bar.showText();
        notShowMention = false;
        ek_bar.getEtChat().postDelayed(() -> EmoticonsKeyboardUtils.openSoftKeyboard(ek_bar.getEtChat()), 300);
    }

    /**
     * Holds a position and the "@" text; the lambda passed to ek_bar.setCallback in init takes
     * these same two arguments.
     */
    public interface KeyboardCallback {
        void afterTextChanged(int position, String atText);
    }

    /**
     * Supplied by the caller to init: it receives the send with the mention ids, the scroll
     * request when a panel opens, and the voice-recording start, and is also handed on to the apps
     * grid.
     */
    public interface Callback {
        void sendTextMessage(CharSequence text, List<String> userIds, boolean isMentionAll);

        void scrollToBottom();

        void startRecordVoice(View view);
    }
}
