/*
 * Builds a chat input bar whose text box sits above a swappable panel area (a FuncLayout) that
 * holds an emoticon pager under one key and an optional extra view under another, in the space the
 * soft keyboard uses. The constructor inflates the bar, binds its views, registers the emoticon
 * panel and sets up the text box. setAdapter then feeds emoticon page sets to the toolbar and
 * pager, which update each other and the indicator through the listener callbacks. Soft keyboard
 * pop and close callbacks and the mNeedCloseFunc flag decide whether open panels are hidden. Back
 * presses are handled in two stages: the text box's back callback sets a lock so that
 * dispatchKeyEvent swallows the event that follows.
 */
package ai.ralnerel.eachchat.android.channel.publish;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralnerel.ai.channel.R;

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

public class ChannelKeyboard extends AutoHeightLayout implements View.OnClickListener, EmoticonsFuncView.OnEmoticonsPageViewListener,
        EmoticonsToolBarView.OnToolBarItemClickListener, EmoticonsEditText.OnBackKeyClickListener, FuncLayout.OnFuncChangeListener {

    /**
     * FuncLayout key for the emoticon panel registered in initEmoticonFuncView.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    /**
     * FuncLayout key for the view handed in through addFuncView.
     */
    public static final int FUNC_TYPE_APPPS = -2;
    private View content;
    protected LayoutInflater mInflater;
    protected ImageView mBtnFace;
    protected ImageView mBtnMultimedia;
    protected TextView mBtnSend;
    protected TextView mBtnVoice;
    protected ImageView mBtnVoiceOrText;
    protected EmoticonsEditText mEtChat;
    protected RelativeLayout mRlInput;
    protected FuncLayout mLyKvml;
    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;
    /**
     * Set when the text box's back callback has already closed the panels, so the back event that
     * then reaches dispatchKeyEvent is consumed once rather than acted on twice.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;
    /**
     * True after the soft keyboard pops, and cleared when the face or multimedia button is tapped;
     * OnSoftClose resets the panels only while it is true.
     */
    private boolean mNeedCloseFunc = false;

    public ChannelKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        inflateKeyboardBar();
        initView();
        initFuncView();
    }

    protected void inflateKeyboardBar() {
        // Passing this as root attaches the layout to this view, so content is looked up inside
        // the inflated bar.
        View view = mInflater.inflate(R.layout.channel_key_board, this);
        content = view.findViewById(R.id.content);
    }

    protected View inflateFunc() {
        // No parent is given because initEmoticonFuncView adds the view to the FuncLayout itself.
        return mInflater.inflate(R.layout.view_func_emoticon, null);
    }

    protected void initView() {
        mEtChat = findViewById(R.id.et_chat);
        mRlInput = findViewById(R.id.rl_input);
        mBtnSend = findViewById(R.id.btn_send);
        mLyKvml = findViewById(R.id.ly_kvml);

        mEtChat.setOnBackKeyClickListener(this);
        sendBtn = findViewById(R.id.send_btn);
    }

    public View getSendBtn() {
        return sendBtn;
    }

    private View sendBtn;

    protected void initFuncView() {
        initEmoticonFuncView();
        initEditView();
    }

    public void setInputVisibility(int visibility) {
        mRlInput.setVisibility(visibility);
        // Reports the visibility change to VdsAgent along with applying it.
        VdsAgent.onSetViewVisibility(mRlInput, visibility);
    }

    protected void initEmoticonFuncView() {
        View v = inflateFunc();
        // The emoticon view must be added to the FuncLayout first, because the pager, indicator
        // and toolbar ids below live in the inflated panel and findViewById would not find them
        // before that.
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, v);
        mEmoticonsFuncView = findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = findViewById(R.id.view_etv);
        mLyKvml.setOnFuncChangeListener(this);
    }

    protected void initEditView() {
        // On a touch, an unfocused text box is made focusable; returning false lets the text box's
        // own touch handling run as well.
        mEtChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mEtChat.isFocused()) {
                    mEtChat.setFocusable(true);
                    mEtChat.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
    }

    /**
     * One toolbar item is added per page set, in list order; a null adapter or null list adds
     * none, yet the adapter is still passed to the pager.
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
     * Closes the soft keyboard and hides every panel; the back key paths, showVoice and the soft
     * keyboard close path all rely on this.
     */
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mLyKvml.hideAllFuncView();
    }

    protected void showVoice() {
        mEtChat.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mEtChat, View.GONE);
        mBtnVoice.setBackgroundResource(R.drawable.btn_voice_nomal);
        mBtnVoice.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mBtnVoice, View.VISIBLE);
        mBtnMultimedia.setVisibility(View.VISIBLE);
        mBtnSend.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBtnSend, View.GONE);
        reset();
    }

    protected void showText() {
        mEtChat.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mEtChat, View.VISIBLE);
    }


    /**
     * The text box is made visible before the FuncLayout toggles the panel for codeType, using
     * whether the soft keyboard is currently up.
     */
    protected void toggleFuncView(int codeType) {
        showText();
        mLyKvml.toggleFuncView(codeType, isSoftKeyboardPop(), mEtChat);
    }

    @Override
    public void onFuncChange(int key) {
        checkVoice();
    }

    protected void setFuncViewHeight(int height) {
        // The cast needs the FuncLayout's parent to be a RelativeLayout; any other layout params
        // type throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLyKvml.getLayoutParams();
        params.height = height;
        mLyKvml.setLayoutParams(params);
    }


    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Passes the measured keyboard height on so the panels take the same height.
        mLyKvml.updateHeight(height);
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        mNeedCloseFunc = true;
        mLyKvml.setVisibility(true);
        // Integer.MIN_VALUE is neither panel key; onFuncChange only calls checkVoice, which does
        // nothing in this class.
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If only the keyboard was showing, everything is reset. Otherwise the open panel's key is
        // reported, and the panels are reset only if mNeedCloseFunc is true; after a face tap it
        // is false, so the emoticon panel that replaces the keyboard stays open.
        if (mLyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvml.getCurrentFuncKey());
            if (mNeedCloseFunc) {
                reset();
            }
        }
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener l) {
        mLyKvml.addOnKeyBoardListener(l);
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // When the pager moves to another page set, the toolbar button with that set's uuid is
        // selected.
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        // Forwards the pager's position to the indicator.
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // The voice/text button is ignored here; the face and multimedia buttons clear
        // mNeedCloseFunc before toggling so the keyboard closing as their panel opens does not
        // reset it.
        if (id != R.id.btn_voice_or_text) {
            if (id == R.id.btn_face) {
                mNeedCloseFunc = false;
                toggleFuncView(FUNC_TYPE_EMOTION);
            } else if (id == R.id.btn_multimedia) {
                mNeedCloseFunc = false;
                toggleFuncView(FUNC_TYPE_APPPS);
            }
        }
    }

    protected void checkVoice() {
    }


    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        // A toolbar tap moves the pager to the chosen page set.
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onBackKeyClick() {
        // Acts only while the panel area is shown, and sets the lock before resetting.
        if (mLyKvml.isShown()) {
            mDispatchKeyEventPreImeLock = true;
            reset();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key gets special handling. With the lock set, the event is consumed and
        // the lock cleared; otherwise open panels are reset and the event is consumed; otherwise
        // it passes on.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }

        if (mDispatchKeyEventPreImeLock) {
            mDispatchKeyEventPreImeLock = false;
            return true;
        }

        if (mLyKvml.isShown()) {
            reset();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // In full screen this view refuses focus; the cast requires the context to be an Activity.
        return EmoticonsKeyboardUtils.isFullScreen((Activity) getContext()) ? false : super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // In full screen the focus request from a child is not passed up.
        if (!EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            super.requestChildFocus(child, focused);
        }
    }

    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        // Returns true only when the event was used to close the panels; false lets the caller go
        // on with its own handling.
        if (event == null) {
            return false;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())
                && mLyKvml.isShown()) {
            reset();
            return true;
        }
        // Forward key presses to the input box
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // getShowSoftInputOnFocus exists only from API 21, so older versions check focus
            // instead.
            if (Build.VERSION.SDK_INT >= 21) {
                if (mEtChat.getShowSoftInputOnFocus()) {
                    mEtChat.onKeyDown(event.getKeyCode(), event);
                }
            } else {
                if (mEtChat.isFocused()) {
                    mEtChat.onKeyDown(event.getKeyCode(), event);
                }
            }

        }
        return false;
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public TextView getBtnVoice() {
        return mBtnVoice;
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
