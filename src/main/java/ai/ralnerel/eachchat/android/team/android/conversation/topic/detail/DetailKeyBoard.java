/*
 * Implements the compose bar for a topic detail screen. It switches between a tappable hint and a
 * text input with a send row, hosts an emoticon panel and an extra panel inside a FuncLayout keyed
 * by FUNC_TYPE_EMOTION and FUNC_TYPE_APPPS, and offers style buttons for bold, italic, four
 * heading levels and underline. Clicks go through one onClick switch on view id, which either
 * changes local visibility or forwards to the CallBack, BottomFuncCallBack or ReplyCallback set by
 * the host, each null-checked first. The soft keyboard hooks, the back key handlers and reset()
 * share the mNeedCloseFunc and mDispatchKeyEventPreImeLock flags to decide when the panel closes.
 * The constructor inflates the bar before any view lookup, and builds the func views last because
 * they need views found by initView.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.detail;

import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.ui.view.MentionImageSpan;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.richedit.view.RichEditor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnerel.ai.team.R;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.FuncLayout;

/**
 * Acts as its own listener for clicks, emoticon page changes, toolbar item picks, the edit text's
 * back key and panel changes, so all of these events land in the methods below.
 */
public class DetailKeyBoard extends AutoHeightLayout implements View.OnClickListener, EmoticonsFuncView.OnEmoticonsPageViewListener
        , EmoticonsToolBarView.OnToolBarItemClickListener, EmoticonsEditText.OnBackKeyClickListener, FuncLayout.OnFuncChangeListener {
    private Context context;
    protected LayoutInflater mInflater;
    protected ImageView mBtnVoiceOrText;
    protected EmoticonsEditText mEtChat;
    protected ImageView mBtnFace;
    protected ImageView mBtnMultimedia;
    protected TextView mBtnSend;
    protected FuncLayout mLyKvml;
    protected RelativeLayout mRlInput;
    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;
    /**
     * Set by onBackKeyClick after it has closed the panel; dispatchKeyEvent then swallows one back
     * key event and clears it again.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;
    /**
     * True after the soft keyboard pops and false once the user toggles a panel; while it is still
     * true, OnSoftClose resets the bar.
     */
    private boolean mNeedCloseFunc = false;
    private CallBack callBack;
    private SoftHeightCallback softHeightCallback;
    private ReplyCallback replyCallback;
    private View hintTV;
    private View messageView;
    private View bottomFuncView;
    private View chatEncrypted;
    private TextView sendTV;
    private View sendLayout;
    /**
     * Last height given to onSoftKeyboardHeightChanged, 0 until the first report.
     */
    private int softHeight;
    private View bottomLayout;
    private View insertLayout;
    private View richLayout;
    private View fontStyleLayout;
    private BottomFuncCallBack bottomFuncCallBack;
    /**
     * Keys under which mLyKvml stores the emoticon panel and the extra panel added by addFuncView;
     * toggleFuncView takes the same keys.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;

    private ImageView fontIV;
    private ImageView boldIV;
    private ImageView italicIV;
    private ImageView h1IV;
    private ImageView h2IV;
    private ImageView h3IV;
    private ImageView h4IV;
    private ImageView underLineIV;
    /**
     * Style codes passed as the type argument of BottomFuncCallBack.setFont, one for each style
     * button in onClick.
     */
    public static final int BOLD = 1;
    public static final int ITALIC = 2;
    public static final int H1 = 3;
    public static final int H2 = 4;
    public static final int H3 = 5;
    public static final int H4 = 6;
    public static final int UNDER_LINE = 7;
    /**
     * Styles to mark as active, as last given to setDecorationType; null or empty leaves every
     * style icon in its plain state.
     */
    private List<RichEditor.Type> types;

    public interface CallBack {
        void showText();
    }

    public interface SoftHeightCallback {
        void updateHeight(int height);
    }

    public interface BottomFuncCallBack {
        void at();

        void insertImage();

        void insertFile();

        /**
         * Receives the tapped style button and one of the BOLD to UNDER_LINE codes.
         */
        void setFont(View view, int type);
    }

    public interface ReplyCallback {
        void expand();

        void mention();
    }

    /**
     * Order matters here: initView needs the inflated bar, and initFuncView uses mLyKvml and
     * mEtChat, which initView looks up.
     */
    public DetailKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        inflateKeyboardBar();
        initView();
        initFuncView();
    }

    protected void inflateKeyboardBar() {
        mInflater.inflate(R.layout.topic_key_board, this);
    }

    protected View inflateFunc() {
        // Inflated without a parent; it only joins the view tree once initEmoticonFuncView hands
        // it to mLyKvml.
        return mInflater.inflate(R.layout.view_func_emoticon, null);
    }

    protected void initView() {
        hintTV = findViewById(R.id.input_tv);
        mBtnVoiceOrText = findViewById(R.id.btn_voice_or_text);
        mEtChat = findViewById(R.id.et_chat);
        mBtnFace = findViewById(R.id.btn_face);
        mRlInput = findViewById(R.id.rl_input);
        mBtnMultimedia = findViewById(R.id.btn_multimedia);
        mBtnSend = findViewById(R.id.btn_send);
        mLyKvml = findViewById(R.id.ly_kvml);
        View bottomLayout = findViewById(R.id.bottom_layout);
        mBtnVoiceOrText.setOnClickListener(this);

        mBtnFace.setOnClickListener(this);
        mBtnMultimedia.setOnClickListener(this);
        mEtChat.setOnBackKeyClickListener(this);
        this.bottomLayout = bottomLayout;
        messageView = findViewById(R.id.message_layout);
        bottomFuncView = findViewById(R.id.multi_func_layout);
        findViewById(R.id.forward_iv).setOnClickListener(this);
        findViewById(R.id.collection_iv).setOnClickListener(this);
        findViewById(R.id.delete_iv).setOnClickListener(this);
        hintTV.setOnClickListener(this);
        findViewById(R.id.send_btn).setOnClickListener(this);
        chatEncrypted = findViewById(R.id.iv_chat_encrypted);
        // The send_btn view is kept as sendTV so the text watcher can enable it only while there
        // is text; it is a different view from mBtnSend.
        sendTV = findViewById(R.id.send_btn);
        sendLayout = findViewById(R.id.send_layout);
        insertLayout = findViewById(R.id.insert_layout);

        fontStyleLayout = findViewById(R.id.font_style_layout);
        fontIV = findViewById(R.id.font_iv);
        boldIV = findViewById(R.id.bold_iv);
        italicIV = findViewById(R.id.italic_iv);
        h1IV = findViewById(R.id.h1_iv);
        h2IV = findViewById(R.id.h2_iv);
        h3IV = findViewById(R.id.h3_iv);
        h4IV = findViewById(R.id.h4_iv);
        underLineIV = findViewById(R.id.under_line_iv);

        findViewById(R.id.at_iv).setOnClickListener(this);
        findViewById(R.id.insert_emoji_iv).setOnClickListener(this);
        findViewById(R.id.insert_img_iv).setOnClickListener(this);
        findViewById(R.id.insert_file_iv).setOnClickListener(this);
        fontIV.setOnClickListener(this);
        boldIV.setOnClickListener(this);
        italicIV.setOnClickListener(this);
        h1IV.setOnClickListener(this);
        h2IV.setOnClickListener(this);
        h3IV.setOnClickListener(this);
        h4IV.setOnClickListener(this);
        underLineIV.setOnClickListener(this);
        // Tapping the rich input area asks the ReplyCallback to expand, the same as the expand
        // icon does.
        findViewById(R.id.rich_input_layout).setOnClickListener(this);

        richLayout = findViewById(R.id.rich_func_layout);

        findViewById(R.id.reply_mention_iv).setOnClickListener(this);
        findViewById(R.id.reply_emoji_iv).setOnClickListener(this);
        findViewById(R.id.expand_icon).setOnClickListener(this);
    }

    public View getSendLayout() {
        return sendLayout;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setSoftHeightCallback(SoftHeightCallback softHeightCallback) {
        this.softHeightCallback = softHeightCallback;
    }

    public void setReplyCallback(ReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    /**
     * Stores the list as given, without copying it, and then repaints the style icons. The repaint
     * only has an effect while the font style panel is shown.
     */
    public void setDecorationType(List<RichEditor.Type> types) {
        this.types = types;
        setFontStyleState();
    }

    public void setHintVisibility(int visibility) {
        hintTV.setVisibility(visibility);
    }

    protected void initFuncView() {
        initEmoticonFuncView();
        initEditView();
    }

    public void hideInputView() {
        mRlInput.setVisibility(GONE);
    }

    public void showInsertLayout() {
        insertLayout.setVisibility(VISIBLE);
    }

    /**
     * Swaps the message row and the multi function row. Whichever state it starts in, exactly one
     * of the two is visible after each call.
     */
    public void switchBottom() {
        if (messageView.getVisibility() == VISIBLE) {
            messageView.setVisibility(GONE);
            bottomFuncView.setVisibility(VISIBLE);
        } else {
            messageView.setVisibility(VISIBLE);
            bottomFuncView.setVisibility(GONE);
        }
    }

    /**
     * Shows or hides the whole bottom input area; the argument is a View visibility constant.
     */
    public void setInputVisibility(int visibility) {
        bottomLayout.setVisibility(visibility);
    }

    /**
     * The lookups below search this layout. They can only find the pager, indicator and toolbar
     * because addFuncView has placed the inflated view inside mLyKvml.
     */
    protected void initEmoticonFuncView() {
        View v = inflateFunc();
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, v);

        mEmoticonsFuncView = findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = findViewById(R.id.view_etv);
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        mLyKvml.setOnFuncChangeListener(this);
    }

    protected void initEditView() {
        mEtChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Restores focusability before the edit text handles the touch. Returning false
                // leaves the event to the edit text's own touch handling.
                if (!mEtChat.isFocused()) {
                    mEtChat.setFocusable(true);
                    mEtChat.setFocusableInTouchMode(true);
                }
                return false;
            }
        });

        mEtChat.addTextChangedListener(new TextWatcher() {
            int location = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                location = start;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only while the field holds text, so clearing the field in
                // showNormal disables it again.
                if (!TextUtils.isEmpty(s)) {
                    sendTV.setEnabled(true);
                } else {
                    sendTV.setEnabled(false);
                }
            }
        });
    }

    /**
     * Adds one toolbar tab per page set before giving the adapter to the pager. A null adapter or
     * a null list adds no tabs, but the adapter is still passed to the pager.
     */
    public void setAdapter(PageSetAdapter pageSetAdapter) {
        if (pageSetAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    mEmoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }

        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }

    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPPS, view);
    }

    /**
     * Closes the keyboard and every panel; showNormal then clears the typed text and brings back
     * the hint, so any unsent draft is dropped.
     */
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mLyKvml.hideAllFuncView();
        showNormal();
    }

    protected void showVoice() {
        mEtChat.setVisibility(GONE);
        mBtnMultimedia.setVisibility(VISIBLE);
        reset();
    }

    /**
     * Shows the send row in place of the hint and opens the keyboard on the edit text; addMention
     * and the voice toggle both end here.
     */
    public void showText() {
        findViewById(R.id.send_layout).setVisibility(VISIBLE);
        hintTV.setVisibility(GONE);
        EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
    }

    public void show() {
        mLyKvml.hideAllFuncView();
    }

    /**
     * Delegates to FuncLayout with the key, whether the soft keyboard is currently up, and the
     * edit text.
     */
    public void toggleFuncView(int key) {
        mLyKvml.toggleFuncView(key, isSoftKeyboardPop(), mEtChat);
    }

    protected void showNormal() {
        mEtChat.setText("");
        findViewById(R.id.send_layout).setVisibility(GONE);
        hintTV.setVisibility(VISIBLE);
    }

    protected void checkVoice() {
    }

    /**
     * Only calls checkVoice, which is empty here, so the key has no effect unless a subclass
     * overrides checkVoice. OnSoftPop also calls this with Integer.MIN_VALUE, which neither panel
     * key uses.
     */
    @Override
    public void onFuncChange(int key) {
        checkVoice();
    }

    /**
     * Casts the panel's layout params to RelativeLayout.LayoutParams, so it throws
     * ClassCastException if the panel sits in another kind of parent.
     */
    protected void setFuncViewHeight(int height) {
        RelativeLayout.LayoutParams params = (LayoutParams) mLyKvml.getLayoutParams();
        params.height = height;
        mLyKvml.setLayoutParams(params);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Keeps the panel height in step with the keyboard, records the height for getSoftHeight
        // and then notifies the SoftHeightCallback if one is set.
        mLyKvml.updateHeight(height);
        softHeight = height;
        if (softHeightCallback != null) {
            softHeightCallback.updateHeight(height);
        }
    }

    public int getSoftHeight() {
        return softHeight;
    }

    @Override
    public void OnSoftPop(int height) {
        // After the base handling, this sets mNeedCloseFunc, passes the height to
        // Service.saveSoftHeight, makes the panel container visible and reports a func change.
        super.OnSoftPop(height);
        mNeedCloseFunc = true;
        Service.saveSoftHeight(height);
        mLyKvml.setVisibility(true);
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();

        // If the panel shows only the keyboard, the bar resets. Otherwise it reports the current
        // panel key and resets only if no panel was toggled since the keyboard last popped. For
        // example, after tapping insert_emoji_iv the flag is false, so the keyboard closing leaves
        // the emoticon panel in place.
        if (mLyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvml.getCurrentFuncKey());
            if (mNeedCloseFunc) {
                reset();
            }
        }

    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener onFuncKeyBoardListener) {
        mLyKvml.addOnKeyBoardListener(onFuncKeyBoardListener);
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // Highlights the toolbar tab whose uuid matches the page set the pager moved to.
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        // Page position changes are forwarded unchanged to the indicator dots.
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The emoji, mention, image, file and font buttons return early
        // while enableRichMode(false) has disabled richLayout.
        int id = v.getId();
        if (id == R.id.input_tv) {
            if (callBack != null) {
                callBack.showText();
            }

        } else if (id == R.id.send_btn) {


        } else if (id == R.id.btn_voice_or_text) {
            // While the edit text is visible this switches to voice mode; otherwise it goes back
            // to text mode with the keyboard open.
            if (mEtChat.isShown()) {
                showVoice();
            } else {
                showText();
                EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
            }

        } else if (id == R.id.insert_emoji_iv) {
            if (!richLayout.isEnabled()) {
                return;
            }
            // Clearing the flag stops OnSoftClose from resetting the bar when the keyboard closes
            // after this toggle.
            mNeedCloseFunc = false;
            toggleFuncView(FUNC_TYPE_EMOTION);

        } else if (id == R.id.btn_multimedia) {
            mNeedCloseFunc = false;
            toggleFuncView(FUNC_TYPE_APPPS);

        } else if (id == R.id.at_iv) {
            if (!richLayout.isEnabled()) {
                return;
            }
            if (bottomFuncCallBack != null) {
                bottomFuncCallBack.at();
            }

        } else if (id == R.id.insert_img_iv) {
            if (!richLayout.isEnabled()) {
                return;
            }
            if (bottomFuncCallBack != null) {
                bottomFuncCallBack.insertImage();
            }

        } else if (id == R.id.insert_file_iv) {
            if (!richLayout.isEnabled()) {
                return;
            }
            if (bottomFuncCallBack != null) {
                bottomFuncCallBack.insertFile();
            }

        } else if (id == R.id.font_iv) {
            if (!richLayout.isEnabled()) {
                return;
            }
            if (fontStyleLayout.getVisibility() == VISIBLE) {
                fontStyleLayout.setVisibility(GONE);
                fontIV.setImageResource(R.mipmap.font_style_icon);
            } else {
                // Refreshed once shown, since setFontStyleState skips its work while the panel is
                // hidden.
                fontStyleLayout.setVisibility(VISIBLE);
                setFontStyleState();
                fontIV.setImageResource(R.mipmap.show_font_style_icon);
            }

        } else if (id == R.id.bold_iv) {
            // Each style button passes its own view together with its style code, so the host
            // knows both which view was tapped and which style it stands for.
            if (bottomFuncCallBack != null) {
                bottomFuncCallBack.setFont(v, BOLD);
            }

        } else if (id == R.id.italic_iv) {
            if (bottomFuncCallBack != null) {
                bottomFuncCallBack.setFont(v, ITALIC);
            }

        } else if (id == R.id.h1_iv) {
            if (bottomFuncCallBack != null) {
                bottomFuncCallBack.setFont(v, H1);
            }

        } else if (id == R.id.h2_iv) {
            if (bottomFuncCallBack != null) {
                bottomFuncCallBack.setFont(v, H2);
            }

        } else if (id == R.id.h3_iv) {
            if (bottomFuncCallBack != null) {
                bottomFuncCallBack.setFont(v, H3);
            }

        } else if (id == R.id.h4_iv) {
            if (bottomFuncCallBack != null) {
                bottomFuncCallBack.setFont(v, H4);
            }

        } else if (id == R.id.under_line_iv) {
            if (bottomFuncCallBack != null) {
                bottomFuncCallBack.setFont(v, UNDER_LINE);
            }

        } else if (id == R.id.rich_input_layout) {
            if (replyCallback != null) {
                replyCallback.expand();
            }

        } else if (id == R.id.expand_icon) {
            if (replyCallback != null) {
                replyCallback.expand();
            }

        } else if (id == R.id.reply_mention_iv) {
            if (replyCallback != null) {
                replyCallback.mention();
            }

        } else if (id == R.id.reply_emoji_iv) {
            // Opens the same emoticon panel as insert_emoji_iv, but without the richLayout check.
            mNeedCloseFunc = false;
            toggleFuncView(FUNC_TYPE_EMOTION);

        }
    }

    public void addMention(Context context, String name, String userId, int start, boolean all, boolean deleteAt) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getEtChat().getText());
        if (deleteAt) {
            stringBuilder.delete(start, start + 1);
        }
        String oldString = getEtChat().getText().toString().substring(0, start);
        String insertString = "@" + name + " ";

        // The span takes its size from common_font_fs5 and its colour from success_text, and it
        // records the name, user id and all flag.
        MentionImageSpan span = new MentionImageSpan(context,
                (int) context.getResources().getDimension(R.dimen.common_font_fs5),
                insertString, R.color.success_text);
        span.setName(name);
        span.setUserId(userId);
        span.setAtAll(all);
        stringBuilder.insert(oldString.length(), insertString);
        stringBuilder.setSpan(span, oldString.length(), oldString.length() + insertString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Setting the whole text again moves the cursor, so the selection is then placed just
        // after the inserted token.
        getEtChat().setText(stringBuilder);
        getEtChat().setSelection((oldString + insertString).length());
        showText();
    }

    public void setFontStyleState() {
        if (fontStyleLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        // All seven icons are first reset to their plain images, so a style that has left types
        // loses its highlight. Each style still in types then switches its icon to the enabled
        // image.
        boldIV.setImageResource(R.mipmap.bold_icon);
        italicIV.setImageResource(R.mipmap.italic_icon);
        underLineIV.setImageResource(R.mipmap.under_line_icon);
        h1IV.setImageResource(R.mipmap.h1_icon);
        h2IV.setImageResource(R.mipmap.h2_icon);
        h3IV.setImageResource(R.mipmap.h3_icon);
        h4IV.setImageResource(R.mipmap.h4_icon);
        if (types == null || types.size() == 0) {
            return;
        }
        if (types.contains(RichEditor.Type.BOLD)) {
            LogUtil.e("rich state", "BOLD");
            boldIV.setImageResource(R.mipmap.enable_bold_icon);
        }
        if (types.contains(RichEditor.Type.ITALIC)) {
            LogUtil.e("rich state", "ITALIC");
            italicIV.setImageResource(R.mipmap.enable_italic_icon);
        }
        if (types.contains(RichEditor.Type.UNDERLINE)) {
            LogUtil.e("rich state", "UNDERLINE");
            underLineIV.setImageResource(R.mipmap.enable_under_line_icon);
        }
        if (types.contains(RichEditor.Type.H1)) {
            LogUtil.e("rich state", "H1");
            h1IV.setImageResource(R.mipmap.enable_h1_icon);
        }
        if (types.contains(RichEditor.Type.H2)) {
            LogUtil.e("rich state", "H2");
            h2IV.setImageResource(R.mipmap.enable_h2_icon);
        }
        if (types.contains(RichEditor.Type.H3)) {
            LogUtil.e("rich state", "H3");
            h3IV.setImageResource(R.mipmap.enable_h3_icon);
        }
        if (types.contains(RichEditor.Type.H4)) {
            LogUtil.e("rich state", "H4");
            h4IV.setImageResource(R.mipmap.enable_h4_icon);
        }
    }

    public void setBottomFuncCallBack(BottomFuncCallBack bottomFuncCallBack) {
        this.bottomFuncCallBack = bottomFuncCallBack;
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onBackKeyClick() {

        // Closes the panel when the edit text reports a back key. It also sets the lock, so the
        // back event that then reaches dispatchKeyEvent is swallowed instead of being passed on.
        if (mLyKvml.isShown()) {
            mDispatchKeyEventPreImeLock = true;
            reset();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // A back key is consumed once by the lock, or by closing a shown panel, or else passed to
        // the parent; every other key goes straight to the parent.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (mDispatchKeyEventPreImeLock) {
                    mDispatchKeyEventPreImeLock = false;
                    return true;
                }
                if (mLyKvml.isShown()) {
                    reset();
                    return true;
                } else {
                    return super.dispatchKeyEvent(event);
                }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // getContext must be an Activity here or the cast throws. In full screen the layout
        // refuses focus requests and does not pass child focus requests up.
        if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return false;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (!EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            super.requestChildFocus(child, focused);
        }
    }

    /**
     * Disabling fades the rich row to 30 percent opacity, disables it so onClick ignores its
     * insert and font buttons, and hides the font style panel. Enabling does not reopen that
     * panel.
     */
    public void enableRichMode(boolean enable) {
        if (enable) {
            richLayout.setAlpha(1);
            richLayout.setEnabled(true);
        } else {
            richLayout.setAlpha(0.3f);
            richLayout.setEnabled(false);
            fontStyleLayout.setVisibility(GONE);
        }
    }

    /**
     * Returns true, after reset, only for a back key in full screen while the panel is shown. Any
     * other event returns false; on ACTION_DOWN the key is first forwarded to the edit text if it
     * shows the soft input on focus (API 21 and up) or has focus (below that). A null event
     * returns false.
     */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        if (event == null) {
            return false;
        }
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK
                || !EmoticonsKeyboardUtils.isFullScreen((Activity) getContext()) || !mLyKvml.isShown()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                boolean isFocus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        mEtChat.getShowSoftInputOnFocus() : mEtChat.isFocused();
                if (isFocus) {
                    mEtChat.onKeyDown(event.getKeyCode(), event);
                }
            }
            return false;
        }
        reset();
        return true;
    }

    /**
     * Return the live views rather than copies, so callers change the bar directly; addMention
     * also reads and writes the text through getEtChat.
     */
    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public TextView getBtnSend() {
        return mBtnSend;
    }

    public EmoticonsFuncView getEmoticonsFuncView() {
        return mEmoticonsFuncView;
    }

    public EmoticonsIndicatorView getEmoticonsIndicatorView() {
        return mEmoticonsIndicatorView;
    }

    public EmoticonsToolBarView getEmoticonsToolBarView() {
        return mEmoticonsToolBarView;
    }


}
