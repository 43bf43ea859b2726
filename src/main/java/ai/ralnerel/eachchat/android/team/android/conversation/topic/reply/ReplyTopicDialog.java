/*
 * Shows a bottom-anchored reply composer over a BaseActivity, made of a rich HTML editor, an emoji
 * pager, font-style buttons and a four-column grid of image and file attachments. The constructor
 * builds the dialog once, and show() rebuilds it if a dismiss cleared it. realShow then resets
 * per-reply state, can load an existing rich reply for editing, and registers a global-layout
 * listener on the activity's decor view that infers keyboard visibility from changes in visible
 * height. Sending asks the editor for its HTML; the editor's getHTML callback uploads pending
 * attachments through RichPostModel and then posts with reply extras, and the model reports back
 * through the RichPostView methods here. The host activity must forward onResume and
 * onActivityResult so that picked files, images and mentions reach the dialog.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.reply;

import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.RichTypeTopic;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.permission.Func;
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.adpater.EmoticonsAdapter;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.kt.constant.Base;
import ai.ralnerel.eachchat.android.team.android.Constant;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.conversation.post.RichPostModel;
import ai.ralnerel.eachchat.android.team.android.conversation.post.RichPostView;
import ai.ralnerel.eachchat.android.team.android.conversation.post.UploadListener;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.TopicDetailActivity;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.list.FileItem;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.list.ImageItem;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.list.TopicListImageAdapter;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;
import ai.ralnerel.eachchat.android.team.android.richedit.view.RichEditor;
import ai.ralnerel.eachchat.android.team.android.richedit.view.RichEditorNew;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.emoji.DefEmoticons;
import com.sj.emoji.EmojiBean;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.utils.imageloader.ImageBase;
import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.SoftKeyboardSizeWatchLayout;

/**
 * RichPostView is implemented by handing loading, toasts and results to the host activity, while
 * finish() only dismisses this dialog.
 */
public class ReplyTopicDialog implements RichPostView {

    /**
     * Set to null by the dismiss listener and by finish(); show() treats null as the signal to
     * rebuild the whole view tree through builder().
     */
    private Dialog dialog;
    private BaseActivity activity;
    private Display display;
    private View root;
    /**
     * True while the full-height layout from expand() is active; in that state the keyboard-show
     * callback hides the bottom spacer, and dismiss or collapse() sets it back to false.
     */
    private boolean isExpand = false;

    private SoftKeyboardSizeWatchLayout softKeyboardSizeWatchLayout;
    private ScrollView scrollView;

    /**
     * Panel under the input. When shown it is sized to Service.getSoftHeight(), so the emoji pager
     * takes the same height as the keyboard it replaces.
     */
    private View bottomLayout;
    private View bottomRoot;
    /**
     * emojiView and fontStyleView are re-resolved by initEmoticonFuncView and bindView from
     * whichever layout is active, so they point at the copies inside either root or expandLayout.
     */
    private View emojiView;
    private View fontStyleView;

    private ImageView fontIV;

    /**
     * Style buttons, rebound by bindView on every switch between the collapsed and expanded
     * layouts.
     */
    private ImageView boldIV;
    private ImageView italicIV;
    private ImageView underLineIV;
    private ImageView h1IV;
    private ImageView h2IV;
    private ImageView h3IV;
    private ImageView h4IV;

    private View inputLayout;
    private View closeView;

    private RecyclerView recyclerView;

    private View sendLayout;

    private View expandLayout;

    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;

    private RichEditorNew editor;
    private TopicListImageAdapter adapter;

    private String replyName;
    private String replyId;
    private TopicBean topicBean;
    private RichPostModel model;
    /**
     * Set before opening an image, a file or a picker that leaves the activity; onResume acts on
     * it once and clears it after its delayed launch.
     */
    private boolean needReload;
    /**
     * Sent as key_edit_reply_mode in the intent built after upload.
     */
    private boolean isEditMode;

    /**
     * Kept up to date by onGlobalLayoutListener; showSoftInput and closeSoftInput return early
     * based on it, and realShow resets it to false.
     */
    private boolean isKeyboardShow;

    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    /**
     * Attachments waiting to be sent: local paths for newly picked items, or the stored values
     * loaded by initEditReply. Both lists go to model.upload on send and shrink when a grid item
     * is deleted.
     */
    private List<FileMsgContent> fileMsgContents = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Becomes true on the first non-empty text, on any added attachment or on a deletion; bindView
     * copies it onto each newly bound send button, so the state carries across layout switches.
     */
    private boolean sendEnable = false;
    private TextView sendView;

    /**
     * The activity's decor view rather than the dialog's; its visible display frame is what
     * keyboard detection measures.
     */
    private View decorView;

    /**
     * realShow sets replyName and replyId to null, so these setters must run after show() for the
     * values to reach the post intent.
     */
    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }



    /**
     * Takes the default display for the layout width, gives rootViewVisibleHeight its starting
     * value, and builds the dialog right away.
     */
    public ReplyTopicDialog(BaseActivity activity) {
        this.activity = activity;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
        model = new RichPostModel(this);
        // Because this start value is non-zero, the seeding branch in onGlobalLayout is skipped
        // and the first layout is compared against the full screen height. Example: screen 2340,
        // visible 2250 gives a difference of 90, which is under 200, so nothing fires and the
        // baseline stays 2340.
        rootViewVisibleHeight = ScreenUtils.getScreenHeight(activity);
        decorView = activity.getWindow().getDecorView();
        // On show, hides the emoji panel and keeps the bottom spacer only in the collapsed layout.
        // On hide, drops the spacer unless the emoji panel has taken that space.
        onSoftKeyBoardChangeListener = new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
                emojiView.setVisibility(View.GONE);
                if (!isExpand) {
                    setBottomVisibility(View.VISIBLE);
                } else {
                    setBottomVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide() {
                if (emojiView.getVisibility() == View.GONE) {
                    setBottomVisibility(View.GONE);
                }
            }
        };
        builder();
    }

    /**
     * Inflates a fresh layout and Dialog. It runs from the constructor and again from show() after
     * a dismiss cleared the dialog, so every view field is looked up again in the new tree.
     */
    public void builder() {
        // 获取Dialog布局
        root = LayoutInflater.from(activity).inflate(R.layout.reply_topic_dialog_layout, null);

        // 对Dialog的各种参数进行设置
        root.setMinimumWidth(display.getWidth());
        // 定义Dialog布局和参数
        dialog = new Dialog(activity, ai.ralnerel.eachchat.android.base.R.style.ActionSheetDialogStyle);

        // Undoes what realShow set up. It closes the keyboard while isKeyboardShow still holds,
        // removes the decor-view layout listener so the next show can add it again without a
        // second copy, and clears the dialog so the next show rebuilds it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isExpand = false;
                closeSoftInput();
                emojiView.setVisibility(View.GONE);
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                ReplyTopicDialog.this.dialog = null;
            }
        });

        // The window is anchored full-width at the bottom. ADJUST_PAN applies in the collapsed
        // layout; expand() switches to ADJUST_RESIZE and collapse() switches back.
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        initView(root);
    }

    private void initView(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        // bindView runs on the dialog root before the other lookups, so the toolbar fields and the
        // send button exist before any listener below can use them.
        bindView(this.root);

        root.findViewById(R.id.expand_iv).setOnClickListener(listener);
        root.findViewById(R.id.close_view).setOnClickListener(listener);
        sendLayout = root.findViewById(R.id.send_layout);
        expandLayout = root.findViewById(R.id.expand_layout);
        closeView = root.findViewById(R.id.close_view);
        bottomRoot = root.findViewById(R.id.lLayout_content);
        inputLayout = root.findViewById(R.id.input_layout);
        // Touching the attachment grid focuses the editor and raises the keyboard. Returning false
        // lets the touch continue, so the adapter's child clicks still fire.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!editor.hasFocus()) {
                    editor.requestFocus();
                    editor.requestFocusFromTouch();
                }
                showSoftInput();
                return false;
            }
        });
        scrollView = root.findViewById(R.id.srcoll_view);
        softKeyboardSizeWatchLayout = root.findViewById(R.id.root);
        softKeyboardSizeWatchLayout.setOnClickListener(listener);
        adapter = new TopicListImageAdapter(activity);
        editor = root.findViewById(R.id.editor);
        editor.setBackgroundColor("rgb(245,246,249,1)");
        // This color applies in the collapsed layout; expand() replaces it with white.
        editor.setBackgroundColor(activity.getResources().getColor(R.color.fff8f8f8));
        editor.setOnRichEditorListener(new RichEditor.RichEditorListener() {
            @Override
            public void openImage(String url) {
                // Marked before leaving the activity so onResume knows to act when it returns.
                needReload = true;
                model.openImage(url, activity);
            }

            @Override
            public void openUrl(String url) {
            }

            @Override
            public void openFile(String url) {
                model.openFile(url, activity);
            }

            // Runs after reply() calls editor.getRealHTML(). It uploads pending images and files,
            // then model.replaceUrl rewrites the HTML before posting. topicBean is read before the
            // upload starts, so a reply needs show() to have set it.
            @Override
            public void getHTML(String html) {
                model.upload(topicBean.getTeamId(), topicBean.getConversationId(),  html, imageUrls, fileMsgContents, new UploadListener() {

                    @Override
                    public void uploadFinish(Map<String, String> imgUrl2serverUrlMap) {
                        String topicId =  topicBean != null ? topicBean.getTopicId() : null;
                        String realHtml = model.replaceUrl(html);
                        // The extras describe the reply target and edit mode captured at send
                        // time; model.post receives this intent together with the rewritten HTML
                        // and the conversation, team and topic ids.
                        Intent intent = new Intent();
                        intent.putExtra("key_reply_mode", true);
                        intent.putExtra("key_reply_name", replyName);
                        intent.putExtra("key_reply_id", replyId);
                        intent.putExtra("key_reply_topic_id", topicId);
                        intent.putExtra("key_edit_reply_mode", isEditMode);
                        model.post(intent, topicBean.getConversationId(), topicBean.getTeamId(), realHtml, topicId, null);
                    }

                    @Override
                    public void onError() {
                        // On upload failure the loading shown by reply() is dismissed and the
                        // dialog stays open with its content.
                        ToastUtil.showError(activity, R.string.post_fail);
                        dismissLoading();
                    }
                });
            }

            @Override
            public void mention(String id) {
                // Builds a view intent from the app's user scheme with the mentioned id appended
                // as userId.
                String uri = "eachchat://user?userId=" + id;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            }

            @Override
            public void replaceUrl2FilePath(String url, String filePath) {
                model.replaceUrl2FilePath(url, filePath);
            }

        });

        editor.setOnClickListener(listener);

        // Four spans with scrolling turned off in both directions, so the grid lays out at full
        // height and the surrounding ScrollView does the scrolling.
        GridLayoutManager manager = new GridLayoutManager(activity, 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
            @Override
            public int getSpanSize(int position) {
                // Example: items of type 0, 0, 0 and 1 give span sizes 1, 1, 1 and 4, so the three
                // images share one row and the file fills the next row.
                MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getItem(position);
                // file items take the whole row
                if (multiItemEntity.getItemType() == 1) {
                    return 4;
                }
                return 1;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                MultiItemEntity multiItemEntity = (MultiItemEntity) ReplyTopicDialog.this.adapter.getItem(position);
                if (multiItemEntity == null) {
                    return;
                }
                if (id == R.id.delete_iv) {
                    // File deletion removes the matching FileMsgContent; image deletion removes
                    // the url by equality and moves lastImagePos back by one only when imageUrls
                    // actually held that url.
                    if (multiItemEntity.getItemType() == 1) {
                        FileItem fileItem = (FileItem) multiItemEntity;
                        fileMsgContents.remove(fileItem.getFileMsgContent());
                    } else {
                        ImageItem imageItem = (ImageItem) multiItemEntity;
                        if (imageUrls.remove(imageItem.getUrl())) {
                            ReplyTopicDialog.this.adapter.setLastImagePos(ReplyTopicDialog.this.adapter.getLastImagePos() - 1);
                        }
                    }
                    // A deletion turns send on even when nothing is left to send.
                    sendEnable = true;
                    sendView.setEnabled(true);
                    // The item is removed and then the whole grid is refreshed.
                    ReplyTopicDialog.this.adapter.remove(position);
                    ReplyTopicDialog.this.adapter.notifyDataSetChanged();
                } else if (id == R.id.file_layout) {
                    if (multiItemEntity.getItemType() != 1) {
                        return;
                    }
                    FileItem fileItem = (FileItem) multiItemEntity;
                    // needReload is already set when an empty url returns early.
                    needReload = true;
                    if (TextUtils.isEmpty(fileItem.getFileMsgContent().getUrl())) {
                        return;
                    }
                    // Urls containing the conversation file API path go to the FileMsgContent
                    // overload; any other value, including the absolute local paths added in
                    // onActivityResult, goes to the path-string overload.
                    if (fileItem.getFileMsgContent().getUrl().contains("/api/services/file/v1/conversation/")) {
                        model.openFile(fileItem.getFileMsgContent(), activity);
                    } else {
                        model.openFile(fileItem.getFileMsgContent().getUrl(), activity);
                    }
                } else if (id == R.id.image) {
                    // Only image items (type 0) open the image viewer.
                    if (multiItemEntity.getItemType() != 0) {
                        return;
                    }
                    ImageItem imageItem = (ImageItem) multiItemEntity;
                    needReload = true;
                    model.openImage(imageItem.getUrl(), activity);
                }
            }
        });

        editor.setOnTextChangeListener(new RichEditorNew.OnTextChangeNewListener() {

            @Override
            public void onTextChange(String text) {
                // Send is turned on once; clearing the text later does not turn it off.
                if (!sendEnable && !TextUtils.isEmpty(text)) {
                    sendEnable = true;
                    sendView.setEnabled(true);
                }
            }

            @Override
            public void insertEnd() {

            }
        });

        editor.setOnScrollChangeListener(new RichEditor.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                // Keeps the end of a tall editor in view. Example: editor 1500 px, scroll view 900
                // px, and 20 dp at density 3 is 60 px, so the call is scrollTo(0, 1440).
                if (editor.getHeight() > scrollView.getHeight()) {
                    scrollView.scrollTo(0, editor.getHeight() - ScreenUtils.dip2px(activity, 20));
                }
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });
    }

    /**
     * Looks up the emoji views in the layout passed in and builds a new PageSetAdapter each time.
     * It adds one toolbar item per page set to that layout's toolbar view.
     */
    protected void initEmoticonFuncView(View root) {
        emojiView = root.findViewById(R.id.emoji_layout);
        bottomLayout = root.findViewById(R.id.bottom_layout);
        mEmoticonsFuncView = root.findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = root.findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = root.findViewById(R.id.view_etv);
        // Page changes in the pager move the toolbar selection and the indicator dots.
        mEmoticonsFuncView.setOnIndicatorListener(new EmoticonsFuncView.OnEmoticonsPageViewListener() {
            @Override
            public void emoticonSetChanged(PageSetEntity pageSetEntity) {
                mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
            }

            @Override
            public void playTo(int position, PageSetEntity pageSetEntity) {
                mEmoticonsIndicatorView.playTo(position, pageSetEntity);
            }

            @Override
            public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
                mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
            }
        });
        PageSetAdapter pageSetAdapter = getEmojiPage();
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

    /**
     * Builds one page set from the default emoji array with no delete button. setRow(7) becomes
     * the grid's column count in instantiateItem, and setLine(4) is passed to the page set as
     * well.
     */
    public PageSetAdapter getEmojiPage() {
        // 创建默认的表情包
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        ArrayList emoticonEntities = new ArrayList<>();
        Collections.addAll(emoticonEntities, DefEmoticons.sEmojiArray);
        EmoticonPageSetEntity pageSetEntity
                = new EmoticonPageSetEntity.Builder()
                .setLine(4)
                .setRow(7)
                .setEmoticonList(emoticonEntities)
                .setIPageViewInstantiateItem(pageViewInstantiateListener)
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.GONE)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("ic_launcher"))
                .build();

        pageSetAdapter.add(pageSetEntity);
        return pageSetAdapter;
    }

    /**
     * Creates each page's grid view once and caches it on the page entity, so later requests for
     * that page return the same view. If building the adapter throws, the trace is printed and the
     * page view is returned without an adapter.
     */
    PageViewInstantiateListener pageViewInstantiateListener = new PageViewInstantiateListener<EmoticonPageEntity>() {
        @Override
        public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
            if (pageEntity.getRootView() == null) {
                EmoticonPageView pageView = new EmoticonPageView(container.getContext());
                pageView.setNumColumns(pageEntity.getRow());
                pageEntity.setRootView(pageView);
                try {
                    EmoticonsAdapter emoticonsAdapter = new EmoticonsAdapter(container.getContext(), pageEntity, null);
                    emoticonsAdapter.setOnDisPlayListener(emoticonDisplayListener);
                    pageView.getEmoticonsGridView().setAdapter(emoticonsAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pageEntity.getRootView();
        }
    };

    /**
     * Each cell shows either the delete icon or the emoji text, and a click forwards the bean to
     * emoticonClickListener with actionType 0.
     */
    final EmoticonDisplayListener emoticonDisplayListener = new EmoticonDisplayListener<Object>() {
        @Override
        public void onBindView(int i, ViewGroup viewGroup, EmoticonsAdapter.ViewHolder viewHolder, Object o, final boolean isDelBtn) {
            final EmojiBean emojiBean = (EmojiBean) o;
            // A null bean in a cell that is not the delete button is left unbound and has no click
            // handler.
            if (emojiBean == null && !isDelBtn) {
                return;
            }

            viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);

            if (isDelBtn) {
                viewHolder.iv_emoticon.setImageResource(R.mipmap.icon_del);
                viewHolder.iv_emoticon.setVisibility(View.VISIBLE);
                viewHolder.tv_emoticon.setVisibility(View.GONE);
            } else {
                viewHolder.iv_emoticon.setVisibility(View.GONE);
                viewHolder.tv_emoticon.setVisibility(View.VISIBLE);
                viewHolder.tv_emoticon.setText(emojiBean.emoji);
            }

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emoticonClickListener.onEmoticonClick(emojiBean, 0, isDelBtn);
                }
            });
        }
    };

    final EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                return;
            }

            // Only an EmojiBean supplies text; any other non-null object reaches insertEmoji with
            // null content.
            if (o == null) {
                return;
            }

            String content = null;
            if (o instanceof EmojiBean) {
                content = ((EmojiBean) o).emoji;
            }

            insertEmoji(content);
        }
    };

    /**
     * Each button applies its format through the editor and shows its enabled icon;
     * editor.getState() is called after every button.
     */
    private View.OnClickListener fontStyle = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.bold_iv) {
                editor.setBold();
                boldIV.setImageResource(R.mipmap.enable_bold_icon);
            } else if (view.getId() == R.id.italic_iv) {
                editor.setItalic();
                italicIV.setImageResource(R.mipmap.enable_italic_icon);
            } else if (view.getId() == R.id.under_line_iv) {
                editor.setUnderline();
                underLineIV.setImageResource(R.mipmap.enable_under_line_icon);
            } else if (view.getId() == R.id.h1_iv) {
                editor.setHeading(1);
                h1IV.setImageResource(R.mipmap.enable_h1_icon);
            } else if (view.getId() == R.id.h2_iv) {
                editor.setHeading(2);
                h2IV.setImageResource(R.mipmap.enable_h2_icon);
            } else if (view.getId() == R.id.h3_iv) {
                editor.setHeading(3);
                h3IV.setImageResource(R.mipmap.enable_h3_icon);
            } else if (view.getId() == R.id.h4_iv) {
                editor.setHeading(4);
                h4IV.setImageResource(R.mipmap.enable_h4_icon);
            }
            editor.getState();
        }
    };

    /**
     * One dispatcher for the controls of both layouts, because bindView attaches this same
     * listener to each layout's copy of the buttons. Most branches first hide the font-style
     * panel.
     */
    private View.OnClickListener listener = (view) -> {
        if (view.getId() == R.id.expand_iv || view.getId() == R.id.expand_title_iv) {
            fontIV.setImageResource(R.mipmap.font_style_icon);
            fontStyleView.setVisibility(View.GONE);
            // expand() toggles: when already expanded it collapses instead.
            expand();
        } else if (view.getId() == R.id.font_iv) {
            // Opening the style panel also raises the keyboard if tracking says it is hidden.
            if (fontStyleView.getVisibility() == View.VISIBLE) {
                fontStyleView.setVisibility(View.GONE);
                fontIV.setImageResource(R.mipmap.font_style_icon);
            } else {
                fontStyleView.setVisibility(View.VISIBLE);
                if (!isKeyboardShow) {
                    showSoftInput();
                }
                fontIV.setImageResource(R.mipmap.show_font_style_icon);
            }
        } else if (view.getId() == R.id.at_iv) {
            fontStyleView.setVisibility(View.GONE);
            // The conversation lookup runs on a new thread and the result arrives on the main
            // thread. A missing conversation, or any type other than 1, counts as not public. The
            // picked user comes back through onActivityResult with REPLY_INSERT_MENTION.
            Observable.<Boolean>create(emitter -> {
                ConversationBean conversationBean = ConversationStoreHelper.getConversation(topicBean.getTeamId(), topicBean.getConversationId());
                boolean isPublic;
                if (conversationBean == null || conversationBean.getConversationType() != 1) {
                    isPublic = false;
                } else {
                    isPublic = true;
                }
                emitter.onNext(isPublic);
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
                @Override
                public void onNext(Boolean isPublic){
                    // No picker is launched if the activity is already finishing when the lookup
                    // completes.
                    if (activity.isFinishing()) {
                        return;
                    }
                    ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.chat.mention.MentionTopicActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    intent.putExtra("key_team_id", topicBean.getTeamId());
                    intent.putExtra("key_conversation_id", topicBean.getConversationId());
                    intent.putExtra("isPublic", isPublic);
                    activity.startActivityForResult(intent, TopicDetailActivity.REPLY_INSERT_MENTION);
                }
            });
        } else if (view.getId() == R.id.emoji_iv) {
            fontStyleView.setVisibility(View.GONE);
            // With the keyboard hidden, the first tap only raises it. With it showing, the emoji
            // panel is shown and the spacer is sized to keyboard height before the keyboard
            // closes; keyBoardHide then sees the emoji panel visible and keeps the spacer, so the
            // layout height does not jump.
            if (!isKeyboardShow) {
                showSoftInput();
            } else {
                emojiView.setVisibility(View.VISIBLE);
                setBottomVisibility(View.VISIBLE);
                closeSoftInput();
            }
        } else if (view.getId() == R.id.img_iv) {
            fontStyleView.setVisibility(View.GONE);
            // Picking is refused once the limit is reached; onActivityResult checks again against
            // the number actually chosen.
            if (imageUrls != null && imageUrls.size() >= Constant.MAX_IMAGE_COUNT) {
                ToastUtil.showError(activity, R.string.max_limit_image_tips);
                return;
            }
            needReload = true;
            FileUtils.pickImage(activity, TopicDetailActivity.REPLY_INSERT_IMAGE);
        } else if (view.getId() == R.id.file_iv) {
            fontStyleView.setVisibility(View.GONE);
            if (fileMsgContents != null && fileMsgContents.size() >= Constant.MAX_FILE_COUNT) {
                ToastUtil.showError(activity, R.string.max_limit_file_tips);
                return;
            }
            // Both storage permissions must be granted before the file picker opens. The request
            // uses code 1 and the request object is handed to the activity.
            PermissionUtil.PermissionRequestObject requestObject = PermissionUtil.with(activity)
                    .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .onAllGranted(new Func() {
                        @Override
                        protected void call() {
                            needReload = true;
                            Base.INSTANCE.pickFile(activity, null, TopicDetailActivity.REPLY_INSERT_FILE);
                        }
                    })
                    .onAnyDenied(new Func() {
                        @Override
                        protected void call() {
                            ToastUtil.showError(activity, R.string.permission_defined);
                        }
                    }).ask(1);
            activity.setPermissionRequestObject(requestObject);
        } else if (view.getId() == R.id.send_tv) {
            fontStyleView.setVisibility(View.GONE);
            reply();
        } else if (view.getId() == R.id.close_view) {
            fontStyleView.setVisibility(View.GONE);
            dialog.dismiss();
        } else if (view.getId() == R.id.editor) {
            fontStyleView.setVisibility(View.GONE);
            showSoftInput();
        }
    };

    /**
     * Treats any change of more than 200 px in the visible frame as a keyboard transition.
     * Example: baseline 2200 and visible 1300 gives 900, so the keyboard counts as shown and the
     * baseline becomes 1300; a return to 2200 gives another 900 and counts as hidden. Smaller
     * changes fire nothing and leave the baseline as it was.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // This seeding branch runs only while the baseline is zero, which here means the
            // screen height was reported as 0.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            //rootView视图可见高度没有变化，说明键盘状态没有变化，直接返回
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }

            //根据rootView可见高度变化决定键盘显示/隐藏
            if (rootViewVisibleHeight - visibleHeight > 200) {
                //键盘显示
                isKeyboardShow = true;
                LogUtil.e("addOnGlobalLayoutListener", "show");
                rootViewVisibleHeight = visibleHeight;
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow();
                }
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                isKeyboardShow = false;
                rootViewVisibleHeight = visibleHeight;
                LogUtil.e("addOnGlobalLayoutListener", "hide");
                //键盘隐藏
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide();
                }
            }
        }
    };

    /**
     * Baseline visible height; it changes only on a transition of more than 200 px, not on every
     * layout.
     */
    int rootViewVisibleHeight;


    /**
     * Returns early when tracking says the keyboard is up. The work is posted to the dialog's
     * decor view, so the dialog must be non-null, that is between show() and dismiss. The keyboard
     * is first shown against sendLayout, and 100 ms later focus moves into the editor; every call
     * in this class passes false here through the no-argument overload.
     */
    private void showSoftInput(boolean isFromShowDialog) {
        if (isKeyboardShow) {
            return;
        }
        dialog.getWindow()
                .getDecorView()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        emojiView.setVisibility(View.GONE);
                        setBottomVisibility(View.VISIBLE);
                        sendLayout.setFocusable(true);
                        sendLayout.setFocusableInTouchMode(true);
                        sendLayout.requestFocus();
                        InputMethodManager imm = (InputMethodManager) sendLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(sendLayout, 0);
                        editor.postDelayed(() -> {
                            if (!isFromShowDialog) {
                                editor.requestFocus();
                                editor.requestFocusFromTouch();
                            } else {
                                editor.focusEditor();
                            }
                        }, 100);
                    }
                });
    }

    private void showSoftInput() {
        showSoftInput(false);
    }

    /**
     * Does nothing while tracking says the keyboard is hidden; otherwise it closes the keyboard
     * through inputLayout.
     */
    private void closeSoftInput() {
        if (!isKeyboardShow) {
            return;
        }
        EmoticonsKeyboardUtils.closeSoftKeyboard(inputLayout);
    }


    /**
     * A dismissed dialog has been cleared, so it is rebuilt before showing.
     */
    public void show(TopicBean topicBean, boolean editMode) {
        if (dialog == null) {
            builder();
        }
        realShow(topicBean, editMode);
    }

    /**
     * The layout listener is added before the dialog shows so that the first keyboard change is
     * seen. The reply target and attachment lists are cleared before initEditReply fills them
     * again. collapse(true) runs after dialog.show(), rebinding the root controls and raising the
     * keyboard.
     */
    private void realShow(TopicBean topicBean, boolean editMode) {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        isKeyboardShow = false;
        this.topicBean = topicBean;
        replyId = null;
        replyName = null;
        imageUrls.clear();
        fileMsgContents.clear();
        if (editMode) {
            initEditReply();
        }
        model.setConversationId(topicBean.getConversationId());
        model.setTopicData(new TopicData(topicBean));
        this.isEditMode = editMode;
        dialog.show();
        collapse(true);
    }

    /**
     * When needReload is set, this waits 100 ms, launches the mention picker with key_team_id -1
     * under REPLY_INSERT_MENTION, and clears the flag.
     */
    public void onResume() {
        if(needReload){
            editor.postDelayed(() -> {
                ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.chat.mention.MentionTopicActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("key_team_id", -1);
                activity.startActivityForResult(intent, TopicDetailActivity.REPLY_INSERT_MENTION);
                needReload = false;
            },100);
        }
    }

    /**
     * The host activity forwards results here. Files, images and mentions each have their own
     * request code, and every branch except the mention branch needs non-null data.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if(activity == null || activity.isFinishing()){
            return;
        }
        if (requestCode == TopicDetailActivity.REPLY_INSERT_FILE && data != null) {
            String path = data.getStringExtra("file_path");
            File file = new File(path);
            if (!file.exists()) {
                ToastUtil.showError(activity, activity.getString(R.string.file_not_exist));
                return;
            }
            // 50 MB limit
            if (file.length() > 52428800L) {
                ToastUtil.showError(activity, activity.getString(R.string.file_is_over_limit));
                return;
            }
            FileMsgContent fileMsgContent = new FileMsgContent();
            fileMsgContent.setFileName(file.getName());
            // The local absolute path is stored as the url until the upload on send replaces it.
            fileMsgContent.setFileSize(FileUtils.calcSize(file));
            fileMsgContent.setExt(FileUtils.extensionFromName(file.getName()));
            fileMsgContent.setUrl(file.getAbsolutePath());
            fileMsgContents.add(fileMsgContent);
            adapter.addAttachment(new FileItem(fileMsgContent));
            sendEnable = true;
            sendView.setEnabled(true);
        } else if (requestCode == TopicDetailActivity.REPLY_INSERT_IMAGE && data != null) {
            List<LocalMedia> imageList = PictureSelector.obtainMultipleResult(data);
            // The whole batch is refused when existing plus picked images exceed the limit, and
            // none of the picked images are added.
            int currentImageCount = imageUrls.size();
            if (imageList != null) {
                currentImageCount += imageList.size();
            }
            if (currentImageCount > Constant.MAX_IMAGE_COUNT) {
                ToastUtil.showError(activity, R.string.max_limit_image_tips);
                return;
            }
            for (LocalMedia localMedia : imageList) {
                String path = null;
                // Prefers the Android Q copy path, then the compressed path, then the original
                // path.
                if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                    path = localMedia.getAndroidQToPath();
                } else if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    path = localMedia.getCompressPath();
                } else {
                    path = localMedia.getPath();
                }
                imageUrls.add(path);
                adapter.addAttachment(new ImageItem(path));
            }
            sendEnable = true;
            sendView.setEnabled(true);
        } else if (requestCode == TopicDetailActivity.REPLY_INSERT_MENTION) {
            if (data != null) {
                String userName = data.getStringExtra("key_user_name");
                String userId = data.getStringExtra("key_user_id");
                editor.insertMention(userName, userId);
                editor.addMentionClickEvent();
            }
            editor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (emojiView.getVisibility() == View.GONE) {
                        showSoftInput();
                    }
                }
            }, 100);
        }
    }

    /**
     * Emoji text goes in through the editor's HTML insertion.
     */
    public void insertEmoji(String content) {
        editor.insertHtml(content);
    }

    /**
     * The height is written only when it differs from the current soft-keyboard height, which
     * avoids an extra layout pass.
     */
    private void setBottomVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            ViewGroup.LayoutParams layoutParams = bottomLayout.getLayoutParams();
            if (layoutParams.height != Service.getSoftHeight()) {
                layoutParams.height = Service.getSoftHeight();
                bottomLayout.setLayoutParams(layoutParams);
            }
        }
        bottomLayout.setVisibility(visibility);
    }

    /**
     * Switches to the full-height layout. The toolbar fields are rebound to expandLayout, the send
     * row and expand button are hidden, the grid is sized to the screen height with 16 dp side
     * margins and 30 dp bottom padding, the input margins are cleared, and the editor turns white.
     * The keyboard is raised 300 ms later.
     */
    private void expand() {
        if (isExpand) {
            collapse(true);
            return;
        }

        isExpand = true;
        // With ADJUST_RESIZE the window shrinks above the keyboard, so the spacer is hidden
        // instead of shown.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBottomVisibility(View.GONE);
        bindView(this.expandLayout);

        root.findViewById(R.id.expand_layout).setVisibility(View.VISIBLE);
        root.findViewById(R.id.send_layout).setVisibility(View.GONE);
        root.findViewById(R.id.expand_iv).setVisibility(View.GONE);
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        recyclerView.setMinimumHeight(screenHeight);
        LinearLayout.LayoutParams outerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        outerLayoutParams.setMarginStart(ScreenUtils.dip2px(activity, 16));
        outerLayoutParams.setMarginEnd(ScreenUtils.dip2px(activity, 16));
        outerLayoutParams.height = screenHeight;
        recyclerView.setLayoutParams(outerLayoutParams);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) inputLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        inputLayout.setLayoutParams(layoutParams);
        recyclerView.setPadding(0, 0, 0, ScreenUtils.dip2px(activity, 30));
        editor.setBackgroundColor(activity.getResources().getColor(R.color.white));
        inputLayout.setBackgroundResource(0);
        adapter.setExpand(true);
        adapter.notifyDataSetChanged();
        editor.postDelayed( () -> {
            showSoftInput();
        },300);
    }

    /**
     * Restores ADJUST_PAN, rebinds the toolbar fields to the root layout and brings back the send
     * row, then raises the keyboard when show is true.
     */
    private void collapse(boolean show) {
        isExpand = false;
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        bindView(this.root);
        root.findViewById(R.id.expand_layout).setVisibility(View.GONE);
        root.findViewById(R.id.send_layout).setVisibility(View.VISIBLE);
        if (show) {
            showSoftInput();
        }
    }

    /**
     * Only shows loading and asks the editor for its HTML; the upload and post continue in the
     * getHTML callback, and onError there dismisses the loading.
     */
    private void reply() {
        activity.showLoading("");
        editor.getRealHTML();
    }


    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow();

        void keyBoardHide();
    }

    /**
     * A null activity counts as finishing.
     */
    @Override
    public boolean isFinishing() {
        return activity == null || activity.isFinishing();
    }

    @Override
    public void dismissLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showToast(String s, boolean success) {
        activity.showToast(s, success);
    }

    @Override
    public void setResult(int resultCode, Intent data) {
        activity.setResult(resultCode, data);
    }

    @Override
    public void setResult(int resultCode) {
        activity.setResult(resultCode);
    }

    /**
     * Dismissing runs the dismiss listener's cleanup, and clearing the field means a second call
     * does nothing.
     */
    @Override
    public void finish() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public RichEditorNew getRichEditor() {
        return editor;
    }

    /**
     * Loads a stored reply into the composer. Its JSON content becomes a RichTypeTopic, the grid
     * is cleared and its image position is reset, and images and files are added again from the
     * stored lists. Each image url is registered with the model mapped to itself. An unsupported
     * type or a null parse returns early with the lists still empty.
     */
    private void initEditReply(){
        TopicData topicData = new TopicData(topicBean);
        // only rich text topics can be edited
        if(topicData.getItemType() != 3){
            ToastUtil.showError(activity, R.string.not_support_func);
            return;
        }
        RichTypeTopic res = new Gson().fromJson(topicData.getContent(), RichTypeTopic.class);
        if(res == null) return;
        adapter.getData().clear();
        adapter.setLastImagePos(0);
        if(res.getImages() != null){
            imageUrls.addAll(res.getImages());
            for(String url : imageUrls){
                adapter.addAttachment(new ImageItem(url));
                model.replaceUrl2FilePath(url, url);
            }
        }
        if(res.getFiles() != null){
            fileMsgContents.addAll(res.getFiles());
            for(FileMsgContent fileMsgContent : res.getFiles()){
                adapter.addAttachment(new FileItem(fileMsgContent));
            }
        }
        adapter.notifyDataSetChanged();
        // Uses the inner HTML of the element with id editor, or the whole body if there is none.
        // Example: a body of <div id="editor"><p>hi</p></div> gives <p>hi</p>.
        Document html = Jsoup.parse(res.getHtml());
        Element element= html.getElementById("editor");
        String editTextHtml;
        if(element == null){
            editTextHtml = html.body().html();
        }else{
            editTextHtml = element.html();
        }
        editor.setRealHTML(editTextHtml);
        editor.setEditMode();
    }

    /**
     * Points the toolbar fields and click listeners at the copies in the given layout. It runs on
     * the root from initView and collapse() and on expandLayout from expand(), and it copies
     * sendEnable onto the new send button.
     */
    private void bindView(View root) {
        initEmoticonFuncView(root);

        fontStyleView = root.findViewById(R.id.font_style_layout);

        boldIV = root.findViewById(R.id.bold_iv);
        boldIV.setOnClickListener(fontStyle);

        italicIV = root.findViewById(R.id.italic_iv);
        italicIV.setOnClickListener(fontStyle);

        underLineIV = root.findViewById(R.id.under_line_iv);
        underLineIV.setOnClickListener(fontStyle);

        h1IV = root.findViewById(R.id.h1_iv);
        h1IV.setOnClickListener(fontStyle);

        h2IV = root.findViewById(R.id.h2_iv);
        h2IV.setOnClickListener(fontStyle);

        h3IV = root.findViewById(R.id.h3_iv);
        h3IV.setOnClickListener(fontStyle);

        h4IV = root.findViewById(R.id.h4_iv);
        h4IV.setOnClickListener(fontStyle);

        fontIV = root.findViewById(R.id.font_iv);
        fontIV.setOnClickListener(listener);

        root.findViewById(R.id.at_iv).setOnClickListener(listener);
        root.findViewById(R.id.emoji_iv).setOnClickListener(listener);
        root.findViewById(R.id.img_iv).setOnClickListener(listener);
        root.findViewById(R.id.file_iv).setOnClickListener(listener);
        root.findViewById(R.id.send_tv).setOnClickListener(listener);
        sendView = root.findViewById(R.id.send_tv);
        sendView.setEnabled(sendEnable);
    }
}
