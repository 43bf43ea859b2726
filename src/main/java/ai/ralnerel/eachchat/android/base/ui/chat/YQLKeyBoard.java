/*
 * Implements a chat input bar on top of an auto-height layout. It inflates its layout, binds the
 * child views and hosts two panels inside a FuncLayout that trade places with the soft keyboard:
 * emoticons under key -1 and a caller-supplied view under key -2. Clicks all go through onClick,
 * which switches between voice and text input, opens panels, forwards multi-select actions and
 * clears the quote or reply banners through the registered callbacks. The soft-keyboard pop and
 * close overrides and the back-key handling share the funcOpened and backPending flags to decide
 * when to reset everything. The constructor's call order matters, because each step looks up views
 * that an earlier step inflated.
 */
package ai.ralnerel.eachchat.android.base.ui.chat;

import app.backup.prefs.AppConfig;
import app.chat.apps.actions.ChatPanel;
import app.chat.apps.actions.KeyboardFocusTouchListener;
import app.chat.apps.actions.KeyboardInputWatcher;
import app.resources.AppStrings;
import app.resources.DrawableIds;
import app.resources.IconIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

public class YQLKeyBoard extends AutoHeightLayout implements View.OnClickListener,
		EmoticonsFuncView.OnEmoticonsPageViewListener,
		EmoticonsToolBarView.OnToolBarItemClickListener,
		EmoticonsEditText.OnBackKeyClickListener, sj.keyboard.widget.FuncLayout.OnFuncChangeListener {

	/**
	 * Set when the edit text's own back-key callback has already closed the panel, so
	 * dispatchKeyEvent swallows the next KEYCODE_BACK exactly once instead of handing it to super.
	 */
	public boolean backPending = false;
	/**
	 * Set to true in OnSoftPop and cleared by the face and multimedia clicks. OnSoftClose resets
	 * the keyboard only while it is true.
	 */
	public boolean funcOpened = false;

	/**
	 * When true, the IME shows a send action, input is single-line, the emoji panel's send button
	 * is visible and showTextInput keeps btnSend hidden even when text is present.
	 */
	public boolean enterSendMode =false;
	public LayoutInflater layoutInflater;
	public EmoticonsFuncView emoticonsFuncView;
	public EmoticonsIndicatorView emoticonsIndicatorView;
	public EmoticonsToolBarView emoticonsToolBarView;

	public View emojiSendBtn;
	public View emojiDelBtn;
	public TextView emojiSendTv;
	public ImageView emojiDelIv;

	public FuncLayout funcLayout;

	public EmoticonsEditText etChat;
	public RelativeLayout rlInput;
	public ImageView btnVoiceOrText;
	public ImageView btnMultimedia;
	public View btnSend;

	public ImageView btnFace;
	public TextView btnVoice;
	public RelativeLayout faceLayout;
	public View contentView;
	public View messageLayout;
	public View multiFuncLayout;
	public View inputLayout;
	public View quoteLayout;
	public QuoteCallback quoteCallBack;
	public View replyLayout;
	public TextView quoteTv;
	public TextView replyTv;
	public ReplyCallback replyCallBack;

	public ChatPanel.InputListener callback;
	public BottomFuncCallback bottomFuncCallback;

	public interface BottomFuncCallback {

		void onDelete();

		void onCollect();

		void onForward();

		void onMergeForward();
	}

	public interface QuoteCallback {
		void onQuoteCleared();
	}

	public interface ReplyCallback {
		void onReplyCleared();
	}

	/**
	 * Reads emojiSendBtn, which is bound only in initEmoticonViews, so this must run after
	 * construction.
	 */
	public void setEnterSendMode(boolean enterSendMode) {
		this.enterSendMode = enterSendMode;
		if (enterSendMode) {
			getEtChat().setImeOptions(EditorInfo.IME_ACTION_SEND);
			getEtChat().setSingleLine(true);
			emojiSendBtn.setVisibility(VISIBLE);
		} else {
			getEtChat().setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
			getEtChat().setSingleLine(false);
			emojiSendBtn.setVisibility(GONE);
		}
	}

	public void setQuoteCallBack(QuoteCallback quoteCallBack) {
		this.quoteCallBack = quoteCallBack;
	}

	public void setReplyCallBack(ReplyCallback replyCallBack) {
		this.replyCallBack = replyCallBack;
	}

	public interface EmojiDeleteCallback {
		void onEmojiDelete();
	}

	public EmojiDeleteCallback emojiDeleteCallback;
	
	/**
	 * The order inflateLayout, then bindViews, then initKeyboard is required: bindViews finds
	 * views the inflated layout created, and initKeyboard adds the emoticon panel into funcLayout
	 * bound by bindViews.
	 */
	public YQLKeyBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutInflater = LayoutInflater.from(context);
		inflateLayout();
		bindViews();
		initKeyboard();

	}

	public void inflateLayout() {
		// Passing this as root attaches the layout to the view. contentView may be null if the id
		// is absent, which setContentVisibility guards against.
		View view = layoutInflater.inflate(LayoutIds.yql_key_board, this);

		contentView = view.findViewById(ViewIds.content);
	}

	public View createEmoticonView() {
		// Inflated with no parent so it stays detached until initEmoticonViews adds it to
		// funcLayout.
		return layoutInflater.inflate(LayoutIds.each_chat_view_func_emoticon, null);

	}

	public void bindViews() {
		btnVoiceOrText = findViewById(ViewIds.btn_voice_or_text);
		btnVoice = findViewById(ViewIds.btn_voice);
		etChat = findViewById(ViewIds.et_chat);
		faceLayout = findViewById(ViewIds.face_layout);
		btnFace = findViewById(ViewIds.btn_face);
		rlInput = findViewById(ViewIds.rl_input);
		btnMultimedia = findViewById(ViewIds.btn_multimedia);
		btnSend = findViewById(ViewIds.btn_send);
		funcLayout = findViewById(ViewIds.ly_kvml);

		btnVoiceOrText.setOnClickListener(this);
		btnFace.setOnClickListener(this);
		btnMultimedia.setOnClickListener(this);
		etChat.setOnBackKeyClickListener(this);

		inputLayout = findViewById(ViewIds.input_layout);
		messageLayout = findViewById(ViewIds.message_layout);
		multiFuncLayout = findViewById(ViewIds.multi_func_layout);
		findViewById(ViewIds.forward_iv).setOnClickListener(this);
		findViewById(ViewIds.collection_iv).setOnClickListener(this);
		findViewById(ViewIds.delete_iv).setOnClickListener(this);
		findViewById(ViewIds.merge_forward_iv).setOnClickListener(this);

		quoteLayout = findViewById(ViewIds.quote_layout);
		replyLayout = findViewById(ViewIds.reply_layout);
		quoteTv = findViewById(ViewIds.quote_tv);
		View quoteIV = findViewById(ViewIds.delete_quote_iv);
		replyTv = findViewById(ViewIds.reply_tv);
		View replyIv = findViewById(ViewIds.delete_reply_iv);

		// The emoticon button area is shown only when AppConfig enables it.
		faceLayout.setVisibility(AppConfig.isFaceEnabled() ? VISIBLE : GONE);

		quoteIV.setOnClickListener(this);
		replyIv.setOnClickListener(this);
	}

	public void hideForwardButton(){
		findViewById(ViewIds.forward_iv).setVisibility(GONE);
	}

	public void hideCollectionButton(){
		findViewById(ViewIds.collection_iv).setVisibility(GONE);
	}

	public void initKeyboard() {
		initEmoticonViews();
		bindEditTextListeners();
	}

	public EmojiDeleteCallback getEmojiDeleteCallback() {
		return emojiDeleteCallback;
	}

	public void setEmojiDeleteCallback(EmojiDeleteCallback callback) {
		this.emojiDeleteCallback = callback;
	}

	public void setQuote(String sender){
		// Only shows the banner; the callback fires when the banner is later cleared by hideQuote
		// or the delete icon.
		quoteLayout.setVisibility(VISIBLE);
		quoteTv.setText(sender);
	}

	public void setReply(String sender){
		replyLayout.setVisibility(VISIBLE);
		replyTv.setText(sender);
	}

	public void hideQuote(){
		quoteLayout.setVisibility(GONE);
		if(quoteCallBack!=null){
			quoteCallBack.onQuoteCleared();
		}
	}

	public void hideReply(){
		replyLayout.setVisibility(GONE);
		if(replyCallBack!=null){
			replyCallBack.onReplyCleared();
		}
	}

	/**
	 * Swaps the normal message row for the multi-select action row based on messageLayout's
	 * current visibility, so after any call exactly one of the two is visible.
	 */
	public void toggleMultiFuncLayout() {
		if (messageLayout.getVisibility() == VISIBLE) {
			messageLayout.setVisibility(GONE);
			multiFuncLayout.setVisibility(VISIBLE);
		}
		else {
			messageLayout.setVisibility(VISIBLE);
			multiFuncLayout.setVisibility(GONE);
		}
	}

	public void initEmoticonViews() {
		View emoticonView = createEmoticonView();
		// The emoticon view must be added before the lookups below, because view_epv, view_eiv,
		// view_etv and the emoji buttons live inside it. Key -1 matches btnFace's showFuncView(-1)
		// and the check in onFuncChange.
		funcLayout.addFuncView(-1, emoticonView);
		emoticonsFuncView = findViewById(ViewIds.view_epv);
		emoticonsIndicatorView = findViewById(ViewIds.view_eiv);
		emoticonsToolBarView = findViewById(ViewIds.view_etv);
		emoticonsFuncView.setOnIndicatorListener(this);
		emoticonsToolBarView.setOnToolBarItemClickListener(this);
		emojiSendBtn = findViewById(ViewIds.emoji_send_btn);
		emojiDelBtn = findViewById(ViewIds.emoji_del_btn);
		emojiSendBtn.setOnClickListener(this);
		emojiDelBtn.setOnClickListener(this);
		emojiSendTv = findViewById(ViewIds.emoji_send_tv);
		emojiDelIv = findViewById(ViewIds.emoji_del_iv);
		funcLayout.setOnFuncChangeListener(this);
	}

	public void bindEditTextListeners() {
		etChat.setOnTouchListener(new KeyboardFocusTouchListener(this));
		etChat.addTextChangedListener(new KeyboardInputWatcher(this));
	}

	public void setCallback(ChatPanel.InputListener callback) {
		this.callback = callback;
	}

	/**
	 * With a null adapter, or no page-set list, the toolbar gets no items but the func view still
	 * receives the adapter. Otherwise each page set adds one toolbar item in list order.
	 */
	public void setAdapter(PageSetAdapter adapter) {
		if (adapter != null) {
			ArrayList<PageSetEntity> pageSetEntities = adapter.getPageSetEntityList();
			if (pageSetEntities != null) {
				for (PageSetEntity pageSetEntity : pageSetEntities) {
					emoticonsToolBarView.addToolItemView(pageSetEntity);
				}
			}
		}
		emoticonsFuncView.setAdapter(adapter);
	}

	/**
	 * 点击功能按钮，显示自定义布局
	 *
	 *
	 */
	public void showCustomFuncView(View view) {
		// Key -2 is the one the multimedia button opens through showFuncView(-2).
		funcLayout.addFuncView(-2,view);
	}

	/**
	 * 重置键盘状态
	 */
	public void resetKeyboard() {
		// Closes the soft keyboard, hides every panel, then restores the face button to the emoji
		// icon so it matches the closed state.
		EmoticonsKeyboardUtils.closeSoftKeyboard(this);
		funcLayout.hideAllFuncView();
		btnFace.setImageResource(IconIds.emoji_icon);
	}

	/**
	 * 显示语音图标
	 */
	public void showVoiceInput() {
		etChat.setVisibility(GONE);
		btnVoice.setBackgroundResource(DrawableIds.btn_voice_normal);
		btnVoice.setVisibility(VISIBLE);
		inputLayout.setVisibility(GONE);
		btnMultimedia.setVisibility(VISIBLE);
		btnSend.setVisibility(GONE);
		btnFace.setVisibility(GONE);
		// Ends with resetKeyboard so neither the keyboard nor a panel stays up behind the voice
		// button.
		resetKeyboard();
	}

	/**
	 * 更新语音按钮图标
	 */
	public void updateVoiceIcon() {
		// isShown is true only when btnVoice and its ancestors are visible. The keyboard icon then
		// offers a way back to text.
		if (btnVoice.isShown()) {
			btnVoiceOrText.setImageResource(IconIds.keyboard_icon);
		}
		else {
			btnVoiceOrText.setImageResource(IconIds.voice_icon);
		}
	}

	/**
	 * 显示文本输入框
	 */
	public void showTextInput() {
		etChat.setVisibility(VISIBLE);
		btnVoice.setVisibility(GONE);
		inputLayout.setVisibility(VISIBLE);
		btnFace.setVisibility(View.VISIBLE);


		// Empty text shows the multimedia button. Text with enterSendMode off shows btnSend. Text
		// with enterSendMode on keeps the multimedia button, because sending goes through the IME
		// action or the emoji send button. For example, "hi" typed with enterSendMode false shows
		// btnSend and hides multimedia.
		if(TextUtils.isEmpty(etChat.getText().toString())){
			btnMultimedia.setVisibility(VISIBLE);
			btnSend.setVisibility(GONE);
		}else {
			if (!enterSendMode) {
				btnSend.setVisibility(View.VISIBLE);
				btnMultimedia.setVisibility(GONE);
			} else {
				btnSend.setVisibility(View.GONE);
				btnMultimedia.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * 显示功能布局
	 *
	 * @param key -1 表情、-2 自定义布局
	 */
	public void showFuncView(int key) {
		// Text input is restored first so etChat is visible before the panel toggles against it.
		// isSoftKeyboardPop tells FuncLayout whether the keyboard is currently up.
		showTextInput();
		funcLayout.toggleFuncView(key,isSoftKeyboardPop(),etChat);
	}

	@Override
	public void onFuncChange(int key) {
		// Only key -1, the emoticon panel, shows the keyboard icon. Every other key, including the
		// Integer.MIN_VALUE sent by OnSoftPop, shows the emoji icon.
		if (-1 == key) {
			btnFace.setImageResource(IconIds.keyboard_icon);
		} else {
			btnFace.setImageResource(IconIds.emoji_icon);
		}
		updateVoiceIcon();
	}

	public void setFuncViewHeight(int height) {
		// The cast requires funcLayout's layout params to be RelativeLayout.LayoutParams; any
		// other parent type throws ClassCastException.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) funcLayout.getLayoutParams();
		params.height = height;
		funcLayout.setLayoutParams(params);
	}

	@Override
	public void onSoftKeyboardHeightChanged(int height) {
		// Passes the measured keyboard height on so the panels open at the same height as the
		// keyboard.
		funcLayout.updateHeight(height);
	}

	@Override
	public void OnSoftPop(int height) {
		super.OnSoftPop(height);
		funcOpened = true;
		funcLayout.setVisibility(true);
		// Integer.MIN_VALUE matches no panel key, so the face button returns to the emoji icon
		// while the keyboard is up.
		onFuncChange(Integer.MIN_VALUE);
	}

	@Override
	public void OnSoftClose() {
		super.OnSoftClose();
		// If only the keyboard was showing, everything is reset. Otherwise the icon is refreshed
		// for the current panel, and the reset happens only if funcOpened is still true. For
		// example, tapping the face button while the keyboard is up clears funcOpened, so the
		// closing keyboard leaves the emoticon panel open.
		if (funcLayout.isOnlyShowSoftKeyboard()) {
			resetKeyboard();
		}
		else {
			onFuncChange(funcLayout.getCurrentFuncKey());
			if (funcOpened) {
				resetKeyboard();
			}
		}
	}

	public void setFuncChangeListener(sj.keyboard.widget.FuncLayout.OnFuncKeyBoardListener listener) {
		// Adds a listener to funcLayout rather than replacing earlier ones.
		funcLayout.addOnKeyBoardListener(listener);
	}

	@Override
	public void emoticonSetChanged(PageSetEntity pageSetEntity) {
		// Keeps the toolbar highlight in step when swiping moves the pager into another emoticon
		// set.
		emoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
	}

	@Override
	public void playTo(int position, PageSetEntity pageSetEntity) {
		emoticonsIndicatorView.playTo(position,pageSetEntity);
	}

	@Override
	public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
		emoticonsIndicatorView.playBy(oldPosition,newPosition,pageSetEntity);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.btn_voice_or_text) {
			// Whether etChat is currently shown decides the direction of the switch: shown means
			// go to voice, hidden means go back to text and open the keyboard.
			if (etChat.isShown()) {
				btnVoiceOrText.setImageResource(IconIds.keyboard_icon);
				showVoiceInput();
			}
			else {
				showTextInput();
				btnVoiceOrText.setImageResource(IconIds.voice_icon);
				EmoticonsKeyboardUtils.openSoftKeyboard(etChat);
			}
		} else if (id == ViewIds.btn_face) {
			// Cleared before opening a panel so that a later OnSoftClose() does not reset the panel this
			// click is about to show.
			funcOpened = false;
			showFuncView(-1);
		} else if (id == ViewIds.btn_multimedia) {
			funcOpened = false;
			showFuncView(-2);
		} else if (id == ViewIds.delete_iv) {
			if(bottomFuncCallback!=null){
				bottomFuncCallback.onDelete();
			}
		} else if (id == ViewIds.forward_iv) {
			if(bottomFuncCallback!=null){
				bottomFuncCallback.onForward();
			}
		} else if (id == ViewIds.collection_iv) {
			if(bottomFuncCallback!=null){
				bottomFuncCallback.onCollect();
			}
		} else if (id == ViewIds.merge_forward_iv) {
			if(bottomFuncCallback!=null){
				bottomFuncCallback.onMergeForward();
			}
		} else if (id == ViewIds.delete_quote_iv) {
			// Does the same as hideQuote: hides the banner, then notifies the callback if one is
			// set.
			quoteLayout.setVisibility(GONE);
			if(quoteCallBack!=null){
				quoteCallBack.onQuoteCleared();
			}
		} else if (id == ViewIds.delete_reply_iv) {
			replyLayout.setVisibility(GONE);
			if(replyCallBack!=null){
				replyCallBack.onReplyCleared();
			}
		} else if (id == ViewIds.emoji_send_btn) {
			// Reuses whatever click handling is attached to btnSend, so both send buttons behave
			// the same.
			btnSend.performClick();
		} else if (id == ViewIds.emoji_del_btn) {
			if (emojiDeleteCallback!=null) {
				emojiDeleteCallback.onEmojiDelete();
			}
		}
		// Reports the click for analytics. Any Throwable is swallowed so tracking can never break
		// click handling.
		try {
			ASMProbeHelp.getInstance().trackViewOnClick(v, false);
		} catch (Throwable e) {
		}
	}

	public void setBottomFuncCallBack(BottomFuncCallback callBack) {
		this.bottomFuncCallback = callBack;
	}

	@Override
	public void onToolBarItemClick(PageSetEntity pageSetEntity) {
		emoticonsFuncView.setCurrentPageSet(pageSetEntity);
	}

	@Override
	public void onBackKeyClick() {
		// Only acts while the panel is visible. The flag makes dispatchKeyEvent drop the matching
		// back event so it is not handled twice.
		if(funcLayout.isShown()){
			backPending = true;
			resetKeyboard();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Non-back keys pass straight through. A pending back is consumed once and cleared. A
		// visible panel is closed and the event consumed. Otherwise super handles back normally.
		if(event.getKeyCode() != KeyEvent.KEYCODE_BACK){
			return super.dispatchKeyEvent(event);
		}else if(backPending){
			backPending = false;
			return true;
		}else if(funcLayout.isShown()){
			resetKeyboard();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		// The context is cast to Activity, so this view must live in an Activity. In full-screen
		// mode focus requests are refused.
		final boolean blocked = EmoticonsKeyboardUtils.isFullScreen((Activity)getContext());
		if (blocked) {
			return false;
		} else {
			return super.requestFocus(direction, previouslyFocusedRect);
		}
	}

	@Override
	public void requestChildFocus(View child, View focused) {
		final boolean blocked = EmoticonsKeyboardUtils.isFullScreen((Activity)getContext());
		if(!blocked) {
			// Child focus requests are likewise ignored in full-screen mode.
			super.requestChildFocus(child, focused);
		}
	}

	public EmoticonsEditText getEtChat() {
		return etChat;
	}

	public TextView getBtnVoice() {
		return btnVoice;
	}

	public void setVoiceButtonPressed(boolean isPress) {
		// Pressed state shows the pressed background and the release prompt; released restores the
		// normal background and the hold prompt. Nothing happens if btnVoice was never bound.
		if (isPress) {
			if (btnVoice != null) {
				btnVoice.setBackgroundResource(DrawableIds.voip_btn_voice_press);
				btnVoice.setText(btnVoice.getContext().getText(AppStrings.release_to_end));
			}
		} else {
			if (btnVoice != null) {
				btnVoice.setBackgroundResource(DrawableIds.btn_voice_normal);
				btnVoice.setText(btnVoice.getContext().getText(AppStrings.hold_to_record));
			}
		}
	}

	public View getBtnSend() {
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

	//设置聊天室是否加密，目前不做任何处理
	public void setChatEncrypted(boolean isEncryption) {
	}

	public void setContentVisibility(int visibility) {
		// contentView is null-checked because the inflated layout may not contain the content id.
		if (contentView != null) {
			contentView.setVisibility(visibility);
		}
	}
}
