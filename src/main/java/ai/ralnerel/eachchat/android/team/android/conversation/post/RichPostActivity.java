/*
 * Screen for writing a new rich-text topic or editing an existing one, with a title field, an HTML
 * editor, a list of attached files and a keyboard bar for formatting, mentions, files and images.
 * When the intent carries a topic, its JSON content fills the editor, the files and the title, and
 * the action saves it; otherwise the action publishes a new topic. Publishing runs from the title
 * bar action through the editor's getHTML callback into model.upload, then model.post on success.
 * Picker results come back through onActivityResult under the three request codes, and needReload
 * makes onResume ask the model to reload shortly after returning from the mention picker, the
 * image picker or the image viewer.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.post;

import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.team.topic.RichTypeTopic;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.team.android.Constant;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.detail.DetailKeyBoard;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;
import ai.ralnerel.eachchat.android.team.android.richedit.common.Utils;
import ai.ralnerel.eachchat.android.team.android.richedit.view.AndroidFixWorkaround;
import ai.ralnerel.eachchat.android.team.android.richedit.view.RichEditor;
import ai.ralnerel.eachchat.android.team.android.richedit.view.RichEditorNew;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnerel.ai.team.R;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class RichPostActivity extends BaseActivity implements RichPostView {

    /**
     * Request codes passed to the model's pickers and matched again in onActivityResult.
     */
    public static final int REQUEST_CHOOSE_FILE = 1;
    public static final int REQUEST_CHOOSE_IMAGE = 2;
    public static final int REQUEST_MENTION =3;

    public static final String KEY_EDIT_REPLY_MODE = "key_edit_reply_mode";
    public static final String KEY_REPLY_MODE = "key_reply_mode";
    public static final String KEY_CURRENT_STR = "key_current_str";
    public static final String KEY_REPLY_ID = "key_reply_id";
    public static final String KEY_REPLY_NAME = "key_reply_name";
    public static final String KEY_REPLY_TOPIC_ID = "key_reply_topic_id";

    RichEditorNew richEditor;
    public TitleBar titleBar;
    public DetailKeyBoard keyBoard;
    private RecyclerView fileRecyclerView;
    private EditText titleET;

    private PostFileAdapter adapter;
    private RichPostModel model;
    /**
     * Set before leaving for the mention picker, the image picker or the image viewer, and cleared
     * by the delayed reload in onResume.
     */
    private boolean needReload;
    /**
     * Read from the intent, or from the topic when editing; 0 when neither supplies it.
     */
    private int conversationId;
    private int teamId;
    /**
     * Null when creating; its presence switches the title, the action label and the topic id sent
     * with the post.
     */
    private TopicData topicData;
    private ScrollView scrollView;

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_post);
        titleBar = findViewById(R.id.title_bar);
        richEditor = findViewById(R.id.rich_edit);
        scrollView = findViewById(R.id.scroll_view);
        keyBoard = findViewById(R.id.board);
        titleET = findViewById(R.id.title_et);
        RelativeLayout relativeLayout = findViewById(R.id.content_rl);
        ViewGroup.LayoutParams lp= relativeLayout.getLayoutParams();
        // The content area is sized to the screen height minus 157dp. For example, a 2000px screen
        // where 157dp is 471px gives 1529px.
        lp.height = ScreenUtils.getScreenHeight(this) - ScreenUtils.dip2px(this, 157);
        relativeLayout.setLayoutParams(lp);
        // Tapping anywhere in the content area opens the soft keyboard for the keyboard bar's
        // input and puts focus back in the editor.
        relativeLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            EmoticonsKeyboardUtils.openSoftKeyboard(keyBoard.getEtChat());
            richEditor.focusEditor();
        });
        fileRecyclerView = findViewById(R.id.file_recycler_view);
        fileRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostFileAdapter();
        fileRecyclerView.setAdapter(adapter);
        titleET.setOnFocusChangeListener((view, b) -> {
            // Rich formatting stays off in the keyboard bar while the title has focus and turns
            // back on when it loses focus.
            keyBoard.enableRichMode(!b);
        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            FileMsgContent fileMsgContent = (FileMsgContent) baseQuickAdapter.getItem(i);
            // The delete icon drops that attachment; any other child click opens the file from its
            // stored URL, which for newly picked files is a local absolute path.
            if (view.getId() == R.id.delete_iv) {
                baseQuickAdapter.remove(i);
            } else {
                model.openFile(fileMsgContent.getUrl(), this);
            }
        });
        // The model is created before initView and initData because both call it, and initData
        // must run before initTitleBar and setTopicData because it sets topicData, which they
        // read.
        model = new RichPostModel(this);
        initView();
        initData();
        initTitleBar();
        model.setTopicData(topicData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (model != null) {
            // Stops any upload still running when the screen goes away.
            model.cancelUpload();
        }
    }

    public void initTitleBar() {
        AndroidFixWorkaround.assistActivity(findViewById(android.R.id.content));
        titleBar.setCenterTitleRes((topicData == null) ? R.string.create_topic : R.string.edit_topic);
        titleBar.setLeftIcon(R.mipmap.title_bar_close);
        titleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        titleBar.addAction(new TitleBar.TextAction(getString(topicData == null ? R.string.publish : R.string.save)) {
            @Override
            public void onAction(View view) {
                showLoading("");
                // Any return value is ignored; uploading and posting continue from the getHTML
                // listener set in initView.
                richEditor.getRealHTML();
            }
        });
    }

    private void initData() {
        conversationId = getIntent().getIntExtra("key_conversation_id", 0);
        teamId = getIntent().getIntExtra("key_team_id", 0);
        topicData = (TopicData) getIntent().getSerializableExtra("key_topic");
        if (topicData != null) {
            // When editing, the topic's own ids replace whatever the intent extras carried.
            conversationId = topicData.getConversationId();
            teamId = topicData.getTeamId();
            RichTypeTopic richTypeTopic = new Gson().fromJson(topicData.getContent(), RichTypeTopic.class);
            // An empty stored body loads no HTML. Files, title, the delayed focus and the model's
            // conversation id are still set.
            if (!TextUtils.isEmpty(richTypeTopic.getHtml())) {
                // If the stored HTML has an element with id "editor", only its inner markup is
                // loaded, otherwise the whole body's inner markup. For example, a body of <div
                // id="editor"><p>Hi</p></div> loads just <p>Hi</p>.
                Document document = Jsoup.parse(richTypeTopic.getHtml());
                Element element = document.getElementById("editor");
                String html = (element == null) ? document.body().html()
                        : element.html();
                richEditor.setRealHTML(html);
            }
            richEditor.setEditMode();
            adapter.setNewData(richTypeTopic.getFiles());
            if (!TextUtils.isEmpty(richTypeTopic.getTitle())) {
                titleET.setText(richTypeTopic.getTitle());
            }
        } else {
            richEditor.setHint(getString(R.string.input_the_content));
        }
        // Waits 300ms before focusing the editor and asking for the soft keyboard.
        richEditor.postDelayed(() -> {
            richEditor.focusEditor();
            InputMethodManager imm = (InputMethodManager) richEditor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(richEditor, 0);
        }, 300);
        // Runs after the topic override, so the model gets the topic's conversation id when
        // editing.
        model.setConversationId(conversationId);
    }


    public void initView() {
        keyBoard.hideInputView();
        keyBoard.showInsertLayout();
        keyBoard.setBottomFuncCallBack(new DetailKeyBoard.BottomFuncCallBack() {
            @Override
            public void setFont(View v, int i) {
                // Other values only refresh the state.
                switch (i) {
                    case DetailKeyBoard.BOLD:
                        richEditor.setBold();
                        break;
                    case DetailKeyBoard.ITALIC:
                        richEditor.setItalic();
                        break;
                    case DetailKeyBoard.H1:
                        richEditor.setHeading(1);
                        break;
                    case DetailKeyBoard.H2:
                        richEditor.setHeading(2);
                        break;
                    case DetailKeyBoard.H3:
                        richEditor.setHeading(3);
                        break;
                    case DetailKeyBoard.H4:
                        richEditor.setHeading(4);
                        break;
                    case DetailKeyBoard.UNDER_LINE:
                        richEditor.setUnderline();
                }
                richEditor.getState();
            }

            @Override
            public void at() {
                // Flags a reload for the next onResume, since this leaves the screen for the
                // mention picker.
                needReload = true;
                model.mentionClick(RichPostActivity.this, REQUEST_MENTION, teamId, conversationId);
            }

            @Override
            public void insertFile() {
                // At or above the file limit the picker is not opened; attachments are counted
                // from the adapter's current data.
                if (adapter != null && adapter.getData().size() >= Constant.MAX_FILE_COUNT) {
                    ToastUtil.showError(RichPostActivity.this, R.string.max_limit_file_tips);
                } else {
                    model.insertFile(RichPostActivity.this, REQUEST_CHOOSE_FILE);
                }
            }

            @Override
            public void insertImage() {
                // The reload flag is set even when the image limit below stops the picker.
                needReload = true;
                // Images are counted as img elements in the editor's current HTML; empty HTML
                // skips the check. This blocks only when the limit is already reached, and
                // onActivityResult checks again with the picked images added.
                if (richEditor != null && !TextUtils.isEmpty(richEditor.getHtml())) {
                    Document document = Jsoup.parse(richEditor.getHtml());
                    Elements imgElements = Utils.getImageElements(document);
                    if (imgElements != null && imgElements.size() >= Constant.MAX_IMAGE_COUNT) {
                        ToastUtil.showError(RichPostActivity.this, R.string.max_limit_image_tips);
                        return;
                    }
                }
                model.insertImage(RichPostActivity.this, REQUEST_CHOOSE_IMAGE);
            }
        });
        richEditor.setOnDecorationChangeListener((text, types) -> {
            // Keeps the keyboard bar's formatting buttons in step with the decoration at the
            // cursor.
            keyBoard.setDecorationType(types);
        });
        richEditor.setOnTextChangeListener(new RichEditorNew.OnTextChangeNewListener() {
            @Override
            public void onTextChange(String text) {
                richEditor.getState();
            }

            @Override
            public void insertEnd() {

            }
        });

        richEditor.setOnRichEditorListener(new RichEditor.RichEditorListener() {
            @Override
            public void openImage(String url) {
                needReload = true;
                model.openImage(url, RichPostActivity.this);
            }

            @Override
            public void openFile(String path) {
                model.openFile(path, RichPostActivity.this);
            }

            @Override
            public void openUrl(String url) {

            }

            @Override
            public void getHTML(String html) {
                // The captured HTML and the current attachment list go to the model together.
                model.upload(teamId, conversationId, html, adapter.getData(), new UploadListener() {
                    @Override
                    public void uploadFinish(Map<String,String> map) {
                        // A null topic id is sent when creating a new topic.
                        String topicId = RichPostActivity.this.topicData == null ? null : RichPostActivity.this.topicData.getTopicId();
                        // The posted markup is the captured html rewritten by the model, not a
                        // fresh read from the editor, and the title is read at this moment.
                        String newHtml = model.replaceUrl(html);
                        LogUtil.e("getHTML",newHtml + "");
                        model.post(getIntent(), conversationId, teamId, newHtml, topicId, titleET.getText().toString());
                        LogUtil.e("uploadFinish",richEditor.getHtml() + "");
                    }

                    @Override
                    public void onError() {
                        // Only the failure path is dismissed here; the toast and dismissal tell
                        // the user the upload did not finish.
                        ToastUtil.showError(RichPostActivity.this, R.string.post_fail);
                        dismissLoading();
                    }
                });
            }

            @Override
            public void mention(String userId) {
                // Builds an in-app user URI from the id and hands it to any activity that handles
                // ACTION_VIEW for it.
                String url = "eachchat://user?userId=" + userId;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void replaceUrl2FilePath(String url, String newUrl) {
                model.replaceUrl2FilePath(url, newUrl);
            }
        });
        keyBoard.setAdapter(model.getEmojiPage());
    }

    @Override
    public RichEditorNew getRichEditor() {
        return richEditor;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload waits 300ms, and the flag is cleared only once it has run.
        if (needReload) {
            richEditor.postDelayed(() -> {
                model.reload(RichPostActivity.this, REQUEST_MENTION);
                needReload = false;
            }, 300);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CHOOSE_FILE:
                    String filePath = data.getStringExtra("file_path");
                    File file = new File(filePath);
                    // A missing file or one over 50 * 1024 * 1024 = 52,428,800 bytes is refused
                    // with a toast; a file of exactly that size is accepted.
                    if (!file.exists()) {
                        ToastUtil.showError(this, getString(R.string.file_not_exist));
                        return;
                    }
                    if (file.length() > 50 * 1024 * 1024) {
                        ToastUtil.showError(this, getString(R.string.file_is_over_limit));
                        return;
                    }
                    FileMsgContent fileMsgContent = new FileMsgContent();
                    fileMsgContent.setExt(FileUtils.extensionFromName(file.getName()));
                    fileMsgContent.setUrl(file.getAbsolutePath());
                    fileMsgContent.setFileName(file.getName());
                    fileMsgContent.setFileSize(file.length());
                    // The attachment records the local absolute path as its URL, which the upload
                    // later works from.
                    adapter.addData(fileMsgContent);
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CHOOSE_IMAGE:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (richEditor != null && !TextUtils.isEmpty(richEditor.getHtml())) {
                        Document document = Jsoup.parse(richEditor.getHtml());
                        Elements imgElements = Utils.getImageElements(document);
                        int count = imgElements == null ? 0 : imgElements.size();
                        // Existing images plus the new selection must not exceed the limit, or the
                        // whole batch is refused. For example, with a limit of 9 and 7 images
                        // present, picking 3 gives 10 and is refused, while picking 2 is accepted.
                        count = selectList != null ? count + selectList.size() : count;
                        if (count > Constant.MAX_IMAGE_COUNT) {
                            ToastUtil.showError(this, R.string.max_limit_image_tips);
                            return;
                        }
                    }
                    for (LocalMedia media : selectList) {
                        // The URL prefers the Android Q copy path, then the compressed path, then
                        // the original path.
                        String url = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() :
                                (!TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath());
                        richEditor.insertImage(url);
                        // The click handler is added again after each insert so the new image
                        // responds to taps.
                        richEditor.addImageClickEvent();
                    }
                    break;
                case REQUEST_MENTION:
                    String userName = data.getStringExtra("key_user_name");
                    String userId = data.getStringExtra("key_user_id");
                    richEditor.insertMention(userName, userId);
                    // The click handler is added again after each insert so the new mention
                    // responds to taps.
                    richEditor.addMentionClickEvent();
                    break;
                default:
                    break;
            }
        }
    }
}
