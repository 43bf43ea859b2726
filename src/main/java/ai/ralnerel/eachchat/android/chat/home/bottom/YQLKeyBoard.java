/*
 * Chat input bar that switches between text entry, a voice button, an emoticon panel (func key -1)
 * and a multimedia panel (key -2), and can swap in a multi-select action bar. The constructor
 * inflates the layout, binds views, then wires the emoticon pages and input listeners; each step
 * finds views the previous one set up. Soft keyboard callbacks from AutoHeightLayout, together
 * with the keyboardShown and skipBackKey flags, decide when the func panel closes, and a back
 * press closes an open panel before passing through. Delete, forward, collect and merge-forward
 * clicks go to a BottomFuncCallback.
 */
package ai.ralnerel.eachchat.android.chat.home.bottom;

import app.chat.apps.actions.ChatPanel;
import app.chat.group.input.ChatTextWatcher;
import app.chat.group.input.TouchFocusListener;

import ai.ralnerel.eachchat.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analysys.allgro.plugin.ASMProbeHelp;

import java.util.ArrayList;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.FuncLayout;

public class YQLKeyBoard extends AutoHeightLayout implements View.OnClickListener, EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener, EmoticonsEditText.OnBackKeyClickListener, FuncLayout.OnFuncChangeListener {
    public TextView btnVoice;
    public EmoticonsFuncView emoticonsFuncView;
    public EmoticonsIndicatorView emoticonsIndicatorView;
    public EmoticonsToolBarView emoticonsToolBarView;
    public ImageView btnVoiceOrText;
    public EmoticonsEditText etChat;
    public ImageView btnFace;
    public RelativeLayout rlInput;
    public ImageView btnMultimedia;
    public ImageView btnSend;
    public FuncLayout funcLayout;
    public ChatPanel.InputListener callback;
    public BottomFuncCallback bottomFuncCallback;

    public View messageLayout;
    public View multiFuncLayout;

    /**
     * Set by onBackKeyClick so that dispatchKeyEvent swallows the next BACK event once.
     */
    public boolean skipBackKey = false;
    /**
     * Set when the soft keyboard pops and cleared before a face or multimedia panel opens;
     * OnSoftClose reads it.
     */
    public boolean keyboardShown = false;
    public LayoutInflater layoutInflater;
    public View contentView;

    public YQLKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
        // Order matters: bindViews looks up views from the inflated layout, and initComponents
        // uses the bound funcLayout and etChat.
        inflateContentView();
        bindViews();
        initComponents();
    }

    public void inflateContentView() {
        // Inflates into this view and keeps the R.id.content child, which setContentVisibility
        // toggles.
        contentView = layoutInflater.inflate(R.layout.yql_key_board, this).findViewById(R.id.content);
    }

    public View createEmoticonView() {
        // Inflated with no parent; initEmoticonViews hands it to funcLayout.addFuncView.
        return layoutInflater.inflate(R.layout.view_func_emoticon, null);
    }

    public void bindViews() {
        btnVoiceOrText = findViewById(R.id.btn_voice_or_text);
        btnVoice = findViewById(R.id.btn_voice);
        etChat = findViewById(R.id.et_chat);
        btnFace = findViewById(R.id.btn_face);
        rlInput = findViewById(R.id.rl_input);
        btnMultimedia = findViewById(R.id.btn_multimedia);
        btnSend = findViewById(R.id.btn_send);
        funcLayout = findViewById(R.id.ly_kvml);

        // All these clicks route to onClick, which dispatches by view id.
        btnVoiceOrText.setOnClickListener(this);
        btnFace.setOnClickListener(this);
        btnMultimedia.setOnClickListener(this);
        etChat.setOnBackKeyClickListener(this);

        messageLayout = findViewById(R.id.message_layout);
        multiFuncLayout = findViewById(R.id.multi_func_layout);
        // The four multi-select actions also route to onClick, which forwards them to
        // bottomFuncCallback.
        findViewById(R.id.forward_iv).setOnClickListener(this);
        findViewById(R.id.collection_iv).setOnClickListener(this);
        findViewById(R.id.delete_iv).setOnClickListener(this);
        findViewById(R.id.merge_forward_iv).setOnClickListener(this);
    }

    public void initComponents() {
        initEmoticonViews();
        initInputListeners();
    }

    /**
     * Shows exactly one of the message input bar and the multi-select bar, swapping whichever is
     * visible.
     */
    public void toggleMessageLayout() {
        if (messageLayout.getVisibility() == VISIBLE) {
            messageLayout.setVisibility(GONE);
            multiFuncLayout.setVisibility(VISIBLE);
        } else {
            messageLayout.setVisibility(VISIBLE);
            multiFuncLayout.setVisibility(GONE);
        }
    }

    public void initEmoticonViews() {
        View keyboardView = createEmoticonView();
        // Registered under key -1, the key the face button passes to showFuncPanel. The page,
        // indicator and toolbar views below are looked up after this call.
        funcLayout.addFuncView(-1, keyboardView);

        emoticonsFuncView = findViewById(R.id.view_epv);
        emoticonsIndicatorView = findViewById(R.id.view_eiv);
        emoticonsToolBarView = findViewById(R.id.view_etv);
        emoticonsFuncView.setOnIndicatorListener(this);
        emoticonsToolBarView.setOnToolBarItemClickListener(this);
        funcLayout.setOnFuncChangeListener(this);
    }

    public void initInputListeners() {
        // TouchFocusListener and ChatTextWatcher both receive this keyboard instance.
        etChat.setOnTouchListener(new TouchFocusListener(this));
        ChatTextWatcher textWatcher = new ChatTextWatcher(this);
        etChat.addTextChangedListener(textWatcher);
    }

    public void setCallback(ChatPanel.InputListener callback) {
        this.callback = callback;
    }

    public void setAdapter(PageSetAdapter pageSetLists) {
        // Each page set gets one toolbar item; the adapter is still passed to emoticonsFuncView
        // even when it is null.
        if (pageSetLists != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetLists.getPageSetEntityList();
            if (pageSetEntities != null) {
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    emoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        emoticonsFuncView.setAdapter(pageSetLists);
    }

    public void hideFuncPanel() {
        // Closes the soft keyboard and every func view, and resets the face button to the emoji
        // icon.
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        funcLayout.hideAllFuncView();
        btnFace.setImageResource(R.mipmap.emoji_icon);
    }

    /**
     * Voice mode shows the multimedia button and hides send whatever text is typed, and it closes
     * any open panel.
     */
    public void showVoiceInput() {
        etChat.setVisibility(GONE);
        btnVoice.setBackgroundResource(R.drawable.btn_voice_normal);
        btnVoice.setVisibility(VISIBLE);
        btnMultimedia.setVisibility(VISIBLE);
        btnSend.setVisibility(GONE);
        hideFuncPanel();
    }

    public void updateVoiceIcon() {
        // isShown is true only when btnVoice and all its ancestors are visible. Voice mode shows
        // the keyboard icon, and text mode shows the voice icon.
        if (btnVoice.isShown()) {
            btnVoiceOrText.setImageResource(R.mipmap.keyboard_icon);
        } else {
            btnVoiceOrText.setImageResource(R.mipmap.voice_icon);
        }
    }

    public void showTextInput() {
        etChat.setVisibility(VISIBLE);
        btnVoice.setVisibility(GONE);
        // With text typed, send replaces the multimedia button; with an empty field, the
        // multimedia button shows.
        if (!TextUtils.isEmpty(etChat.getText().toString())) {
            btnSend.setVisibility(View.VISIBLE);
            btnMultimedia.setVisibility(View.GONE);
        } else {
            btnMultimedia.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        }
    }

    public void showFuncPanel(int key) {
        // Text input is restored first, so opening a panel from voice mode brings the edit box
        // back. toggleFuncView gets the current soft keyboard state and etChat.
        showTextInput();
        funcLayout.toggleFuncView(key, isSoftKeyboardPop(), etChat);
    }

    @Override
    public void onFuncChange(int key) {
        // The key is ignored; only the voice/text icon is refreshed.
        updateVoiceIcon();
    }

    public void setFuncViewHeight(int height) {
        // funcLayout's layout params must be RelativeLayout.LayoutParams, otherwise the cast
        // throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) funcLayout.getLayoutParams();
        params.height = height;
        funcLayout.setLayoutParams(params);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Passes each new soft keyboard height on to funcLayout.
        funcLayout.updateHeight(height);
    }

    /**
     * Marks the keyboard as shown. Integer.MIN_VALUE is passed only because onFuncChange(int) ignores its
     * key.
     */
    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        keyboardShown = true;
        funcLayout.setVisibility(true);
        onFuncChange(Integer.MIN_VALUE);
    }

    /**
     * When funcLayout.isOnlyShowSoftKeyboard() is false, the panel is still closed if keyboardShown was set by OnSoftPop.
     */
    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        if (funcLayout.isOnlyShowSoftKeyboard()) {
            hideFuncPanel();
        } else {
            onFuncChange(funcLayout.getCurrentFuncKey());
            if (keyboardShown) {
                hideFuncPanel();
            }
        }
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // Keeps the toolbar selection on the page set now shown, matched by uuid.
        emoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        emoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        emoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_voice_or_text) {
            // A visible etChat means text mode, so this switches to voice. Otherwise text mode
            // returns and the soft keyboard opens on etChat.
            if (etChat.isShown()) {
                btnVoiceOrText.setImageResource(R.mipmap.keyboard_icon);
                showVoiceInput();
            } else {
                showTextInput();
                btnVoiceOrText.setImageResource(R.mipmap.voice_icon);
                EmoticonsKeyboardUtils.openSoftKeyboard(etChat);
            }
        } else if (id == R.id.btn_face) {
            // keyboardShown is cleared before opening a panel so OnSoftClose() does not close it through its
            // keyboardShown branch. Face uses key -1, multimedia -2.
            keyboardShown = false;
            showFuncPanel(-1);
        } else if (id == R.id.btn_multimedia) {
            keyboardShown = false;
            showFuncPanel(-2);
        } else if (id == R.id.delete_iv) {
            // Each multi-select action is dropped when no BottomFuncCallback has been set.
            if (bottomFuncCallback != null) {
                bottomFuncCallback.onDelete();
            }
        } else if (id == R.id.forward_iv) {
            if (bottomFuncCallback != null) {
                bottomFuncCallback.onForward();
            }
        } else if (id == R.id.collection_iv) {
            if (bottomFuncCallback != null) {
                bottomFuncCallback.onCollect();
            }
        } else if (id == R.id.merge_forward_iv) {
            if (bottomFuncCallback != null) {
                bottomFuncCallback.onMergeForward();
            }
        }
        // The click-tracking call has its own catch-all, so a tracking failure never reaches the
        // click handling above.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);
        } catch (Throwable throwable) { }
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        // Toolbar taps move the pager to the chosen page set.
        emoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onBackKeyClick() {
        // Acts only when the panel is shown. skipBackKey then makes dispatchKeyEvent consume the
        // next BACK event, which this method has already handled.
        if (funcLayout.isShown()) {
            skipBackKey = true;
            hideFuncPanel();
        }
    }

    /**
     * BACK is consumed once after onBackKeyClick() set skipBackKey, or while the panel is open (closing it);
     * otherwise it passes through. ACTION_DOWN and ACTION_UP both arrive here, and each counts as
     * one event.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if (KeyEvent.KEYCODE_BACK != code) {
            return super.dispatchKeyEvent(event);
        } else {
            if (skipBackKey) {
                skipBackKey = false;
                return true;
            }
            if (funcLayout.isShown()) {
                hideFuncPanel();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Focus is refused while the host is full screen (EmoticonsKeyboardUtils.isFullScreen). getContext() must be an
     * Activity or the cast throws.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return EmoticonsKeyboardUtils.isFullScreen((Activity) getContext()) ? false : super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Same full screen rule as requestFocus: child focus requests are dropped while full
        // screen.
        if (!EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            super.requestChildFocus(child, focused);
        }
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public TextView getBtnVoice() {
        return btnVoice;
    }

    public ImageView getBtnSend() {
        return btnSend;
    }

    public EmoticonsFuncView getEmoticonsFuncView() {
        return emoticonsFuncView;
    }

    public EmoticonsIndicatorView getEmoticonsIndicatorView() {
        return emoticonsIndicatorView;
    }

    public EmoticonsToolBarView getEmoticonsToolBarView() {
        return emoticonsToolBarView;
    }

    public void setContentVisibility(int visibility) {
        // Null only before inflateContentView has run.
        if (contentView != null) {
            contentView.setVisibility(visibility);
        }
    }

    public void setChatEncrypted(boolean isEncryption) {}

    /**
     * Actions of the multi-select bar, one per button in the multi-func layout.
     */
    public interface BottomFuncCallback {
        void onDelete();
        void onCollect();
        void onForward();
        void onMergeForward();
    }

    public void setBottomFuncCallBack(BottomFuncCallback bottomFuncCallback) {
        this.bottomFuncCallback = bottomFuncCallback;
    }
}
