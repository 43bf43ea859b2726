/*
 * Sets up a YQLKeyBoard input bar in an activity: emoji pages, the send button, the extra-function
 * grid, the mention trigger, the voice button, and helpers for drafts and quotes. init must run
 * first, because every other method uses the bar and grid it assigns. Outgoing actions go through
 * Callback: sending text with the mentioned user ids, starting a voice recording, and scrolling to
 * the bottom when the function panel opens. Emoji pages are built on demand by
 * pageViewInstantiateListener. It attaches emoticonDisplayListener, whose cells route clicks to
 * emoticonClickListener, which edits the chat text. These three are field initializers, so they
 * already exist when init runs.
 */
package ai.ralnerel.eachchat.android.chat.home.bottom;

import ai.ralnerel.eachchat.android.base.db.GroupStoreHelper;
import ai.ralnerel.eachchat.android.base.event.MentionEvent;
import ai.ralnerel.eachchat.android.base.ui.AlertDialog;
import ai.ralnerel.eachchat.android.base.ui.view.EmoticonDisplayListener;
import ai.ralnerel.eachchat.android.base.ui.view.EmoticonsAdapter;
import ai.ralnerel.eachchat.android.base.ui.view.MentionImageSpan;
import ai.ralnerel.eachchat.android.chat.R;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sj.emoji.DefEmoticons;
import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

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
     * While true, the bar's callback posts no MentionEvent. setDraft holds it true around its
     * setText.
     */
    private boolean notShowMention;

    public void init(Activity mActivity, Callback callback) {
        ek_bar = mActivity.findViewById(ai.ralnerel.eachchat.R.id.keyboard_layout);
        //--------表情设置-----------
        //绑定数据源
        ArrayList<EmojiBean> emojiList = new ArrayList<>();
        // Every emoji in DefEmoticons goes into a single page set. The row value 7 also becomes
        // the grid column count in instantiateItem, and the delete button takes the last cell of
        // each page.
        Collections.addAll(emojiList, DefEmoticons.sEmojiArray);
        EmoticonPageSetEntity pageSetEntity
                = new EmoticonPageSetEntity.Builder<EmojiBean>()
                .setLine(4)
                .setRow(7)
                .setEmoticonList(emojiList)
                .setIPageViewInstantiateItem(pageViewInstantiateListener)
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("ic_launcher"))
                .build();

        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        pageSetAdapter.add(pageSetEntity);
        ek_bar.setAdapter(pageSetAdapter);

        ek_bar.getBtnSend().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Empty text is ignored without notice, while text made only of whitespace, such as "
            // ", brings up a dialog instead of being sent.
            if (TextUtils.isEmpty(ek_bar.getEtChat().getText())) {
                return;
            }

            if (ek_bar.getEtChat().getText().toString().trim().length() == 0) {
                new AlertDialog(mActivity).builder().setTitle(R.string.can_not_send_empty_message)
                        .setPositiveButton(R.string.confirm, null).show();
                return;
            }

            Editable text = ek_bar.getEtChat().getText();
            int length = ek_bar.getEtChat().getText().length();
            // Mention ids are collected in span order with duplicates dropped. An "all" span
            // clears the list and stops the loop, so spans u1 then all give an empty list with
            // atAll true.
            MentionImageSpan[] spans = text.getSpans(0, length, MentionImageSpan.class);
            List<String> mentions = new ArrayList<>();
            boolean atAll = false;
            for (MentionImageSpan span : spans) {
                if (TextUtils.equals(span.getUserId(), "all")) {
                    mentions.clear();
                    atAll = true;
                    break;//@确定为所有人，只传@所有人
                }
                if (!mentions.contains(span.getUserId())) {
                    mentions.add(span.getUserId());
                }
            }

            // The sent content is the plain string, with the "@name " text left inline. Only the
            // user ids travel separately, and the input is cleared afterwards.
            callback.sendTextMessage(ek_bar.getEtChat().getText().toString(),
                    mentions, atAll);
            ek_bar.getEtChat().setText("");
        });

        //-------更多功能----------
        simpleAppsGridView = new SimpleAppsGridView(mActivity);
        // The grid receives the same callback, so its actions reach the same host.
        simpleAppsGridView.setCallback(callback);
        ek_bar.addFuncView(simpleAppsGridView);

        FuncLayout.OnFuncKeyBoardListener mFuncKeyBoardListener = new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int height) {
                // Keeps the newest messages visible when the panel raises the layout.
                callback.scrollToBottom();
            }

            @Override
            public void OnFuncClose() {
            }
        };
        ek_bar.addOnFuncKeyBoardListener(mFuncKeyBoardListener);

        // Only the index is forwarded in the MentionEvent, and the name is dropped.
        ek_bar.setCallback((index, name) -> {
            if (notShowMention) return;
            EventBus.getDefault().post(new MentionEvent(index));
        });

        // On press, the button gets its pressed background and recording starts. Returning false
        // leaves the touch unconsumed, so the button's own handling of later events still runs.
        ek_bar.getBtnVoice().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && callback != null) {
                ek_bar.getBtnVoice().setBackgroundResource(ai.ralnerel.eachchat.android.R.drawable.btn_voice_press);
                callback.startRecordVoice(ek_bar.getBtnVoice());
            }
            return false;
        });
    }

    public void setBottomFuncCallBack(YQLKeyBoard.BottomFuncCallBack bottomFuncCallBack) {
        ek_bar.setBottomFuncCallBack(bottomFuncCallBack);
    }

    ////////////////////////表情处理 start////////////////////////
    final EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            // Delete is done by sending a DEL key-down to the input, which removes the character
            // before the cursor just as the soft keyboard would.
            if (isDelBtn) {
                KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                ek_bar.getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, down);
            } else {
                if (o == null) {
                    return;
                }
                // Only EmojiBean objects supply text. The emoji is inserted at the selection start
                // rather than appended at the end.
                String content = null;
                if (o instanceof EmojiBean) {
                    content = ((EmojiBean) o).emoji;
                }
                int index = ek_bar.getEtChat().getSelectionStart();
                Editable editable = ek_bar.getEtChat().getText();
                editable.insert(index, content);
            }
        }
    };

    final EmoticonDisplayListener emoticonDisplayListener = (position, pageSize, viewHolder, object, isDelBtn) -> {
        EmojiBean emoticon = (EmojiBean) object;
        // A null entry is skipped unless it is the delete button. The delete cell shows the icon
        // image, and emoji cells show the emoji as text.
        if (emoticon == null && !isDelBtn) {
            return;
        }
        viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
        if (isDelBtn) {
            viewHolder.iv_emoticon.setImageResource(R.mipmap.icon_del);
            viewHolder.iv_emoticon.setVisibility(View.VISIBLE);
            viewHolder.tv_emoticon.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) viewHolder.tv_emoticon, View.GONE);
        } else {
            viewHolder.iv_emoticon.setVisibility(View.GONE);
            viewHolder.tv_emoticon.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) viewHolder.tv_emoticon, View.VISIBLE);
            viewHolder.tv_emoticon.setText(emoticon.emoji);
        }
        // Each cell click passes its own emoji and the delete flag to emoticonClickListener, with
        // action type 0.
        viewHolder.rootView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            emoticonClickListener.onEmoticonClick(emoticon, 0, isDelBtn);
        });

    };

    PageViewInstantiateListener pageViewInstantiateListener = new PageViewInstantiateListener<EmoticonPageEntity>() {
        @Override
        public View instantiateItem(ViewGroup viewGroup, int i, EmoticonPageEntity pageEntity) {
            // The page view is built once per page entity and cached in it, so later calls reuse
            // it. If building the adapter fails, the exception is printed and the empty page view
            // is still returned.
            if (pageEntity.getRootView() == null) {
                EmoticonPageView pageView = new EmoticonPageView(viewGroup.getContext());
                pageView.setNumColumns(pageEntity.getRow());
                pageEntity.setRootView(pageView);
                try {
                    EmoticonsAdapter pageSetAdapter = new EmoticonsAdapter<>(viewGroup.getContext(), pageEntity, null);
                    pageSetAdapter.setOnDisPlayListener(emoticonDisplayListener);
                    pageView.getEmoticonsGridView().setAdapter(pageSetAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return (View) pageEntity.getRootView();
        }
    };

    ////////////////////////表情处理 end////////////////////////

    public void switchBottom() {
        ek_bar.switchBottom();
    }


    public void setText(String s) {
        ek_bar.getEtChat().setText(s);
    }

    public void reset() {
        ek_bar.reset();
    }

    public int getSelectionStart() {
        return ek_bar.mEtChat.getSelectionStart();
    }

    public interface KeyboardCallback {
        void afterTextChanged(int index, String name);
    }

    public void addMention(Context context, String name, String userId, int selectionStart, boolean atAll, boolean isInput) {
        SpannableStringBuilder ss = new SpannableStringBuilder(ek_bar.getEtChat().getText());
        if (isInput) {
            ss.delete(selectionStart, selectionStart + 1);
        }
        // Taken from the original text, so its length equals selectionStart whether or not a
        // character was deleted.
        String firstObject = ek_bar.getEtChat().getText().toString().substring(0, selectionStart);
        String at = "@" + name + " ";
        MentionImageSpan imageSpan = new MentionImageSpan(context,
                (int) ek_bar.getEtChat().getTextSize(), at);
        imageSpan.setName(name);
        imageSpan.setUserId(userId);
        imageSpan.setAtAll(atAll);
        ss.insert(firstObject.length(), at);
        ss.setSpan(imageSpan, firstObject.length(), firstObject.length() + at.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ek_bar.getEtChat().setText(ss);
        ek_bar.getEtChat().setSelection((firstObject + at).length());
    }

    public void setDraft(String draft) {
        // An empty draft leaves the current text as it is. The flag is raised only around setText
        // so that restoring the draft posts no mention event.
        if (TextUtils.isEmpty(draft)) return;
        notShowMention = true;
        ek_bar.getEtChat().setText(draft);
        ek_bar.getEtChat().setSelection(draft.length());
        ek_bar.showText();
        notShowMention = false;
        // The soft keyboard opens after 300 ms on the input's message queue, following the
        // showText switch.
        ek_bar.getEtChat().postDelayed(() -> EmoticonsKeyboardUtils.openSoftKeyboard(ek_bar.getEtChat()), 300);
    }

    public void asyncSaveDraft(final String gid) {
        // The text is read on the calling thread before any checks, and only the store call runs
        // on a new thread. An empty group id skips saving.
        final String draft = ek_bar.getEtChat().getEditableText().toString();
        if (TextUtils.isEmpty(gid)) return;
        new Thread() {
            @Override
            public void run() {
                super.run();
                GroupStoreHelper.updateDraft(gid, draft);
            }
        }.start();
    }

    public void showSingleChatMoreApps(String userId) {
        simpleAppsGridView.showSingleChatMoreApps(userId);
    }

    public void quote(String quoteData) {
        // The leading line break is added only when text already exists. For example, quoting abc
        // into an empty box gives 「abc」, a line break, the dashed line, and another line break,
        // with the cursor at the end.
        if (ek_bar.getEtChat().getText().toString().length() > 0) {
            ek_bar.getEtChat().append("\n");
        }
        ek_bar.getEtChat().append("「" + quoteData + "」");
        ek_bar.getEtChat().append("\n");
        ek_bar.getEtChat().append("- - - - - - - - - - - - - - -");
        ek_bar.getEtChat().append("\n");
        ek_bar.getEtChat().setSelection(ek_bar.getEtChat().getText().toString().length());
        ek_bar.showText();
        notShowMention = false;
        ek_bar.getEtChat().postDelayed(() -> EmoticonsKeyboardUtils.openSoftKeyboard(ek_bar.getEtChat()), 300);
    }

    /**
     * Implemented by the host screen. The same instance also goes to the function grid.
     */
    public interface Callback {
        void sendTextMessage(String content, List<String> mentions, boolean atAll);

        void startRecordVoice(View view);

        void scrollToBottom();
    }

}
