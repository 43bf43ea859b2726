/*
 * Backs a rich-text post editor screen. It launches helper activities (mention picker, file and
 * image pickers, file and image previews), builds the emoji keyboard page, uploads local images
 * and files referenced by the editor content, and sends the result as a new topic, a topic edit, a
 * reply or a reply edit. upload(...) parses the HTML and fills the shared imageUrls, files,
 * mentionElements and uploadData fields. post(...) and the reply methods read those same fields to
 * build a RichTypeTopic, so upload must run first for the current content, with replaceUrl used in
 * between to swap local paths for uploaded URLs. Network work runs on new RxJava threads, and
 * results are handed to the RichPostView on the main thread.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.post;

import ai.ralnerel.eachchat.android.base.BaseConstant;
import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;
import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.RichTypeTopic;
import ai.ralnerel.eachchat.android.base.event.conversation.CommentChangeEvent;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.base.permission.Func;
import ai.ralnerel.eachchat.android.base.permission.PermissionUtil;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;
import ai.ralnerel.eachchat.android.base.preview.PreviewActivityUtils;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.server.bean.UploadResultObj;
import ai.ralnerel.eachchat.android.base.server.db.Progress;
import ai.ralnerel.eachchat.android.base.server.task.MyUploadListener;
import ai.ralnerel.eachchat.android.base.server.task.UploadTask;
import ai.ralnerel.eachchat.android.base.server.task.Uploader;
import ai.ralnerel.eachchat.android.base.store.helper.team.ConversationStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicCommentStoreHelper;
import ai.ralnerel.eachchat.android.base.store.helper.team.TopicStoreHelper;
import ai.ralnerel.eachchat.android.base.ui.BaseActivity;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.adpater.EmoticonsAdapter;
import app.share.FileUtils;
import app.util.ImageLoader;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.kt.constant.Base;
import ai.ralnerel.eachchat.android.team.android.api.Service;
import ai.ralnerel.eachchat.android.team.android.api.bean.EditTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.PostInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.ReplayTopicInput;
import ai.ralnerel.eachchat.android.team.android.api.bean.UploadFileInput;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.type.TopicData;
import ai.ralnerel.eachchat.android.team.android.event.UpdateTopicEvent;
import ai.ralnerel.eachchat.android.team.android.richedit.common.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.sj.emoji.DefEmoticons;
import com.sj.emoji.EmojiBean;
import com.ralnerel.ai.team.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Response;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.imageloader.ImageBase;
import sj.keyboard.widget.EmoticonPageView;

public class RichPostModel {
    /**
     * Existing topic being edited. upload reads its stored files to recover metadata for remote
     * attachment URLs, and a successful topic edit writes the new content back into it before
     * returning it as the activity result.
     */
    private TopicData topicData;
    public void setTopicData(TopicData topicData) {
        this.topicData = topicData;
    }
    /**
     * Receives every UI outcome: loading dismissal, toasts, activity result and finish, plus the
     * rich editor that emoji are inserted into.
     */
    private RichPostView view;
    public RichPostModel(RichPostView view) {
        this.view = view;
    }

    /**
     * Read by the upload finish callback to build each uploaded file's URL; it is separate from
     * the conversationId parameters of upload and post, so it must be set before uploads complete.
     */
    private int conversationId;

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The conversation lookup runs off the main thread; the activity is started on the main thread
     * once the flag is known. A missing conversation yields false, and only conversation type 1
     * yields true for the "isPublic" extra. The picked result comes back to the caller's activity
     * under requestCode.
     */
    public void mentionClick(final Activity activity, final int requestCode, final int teamId, final int conversationId) {
        Observable.create((ObservableEmitter<Boolean> e) -> {
            ConversationBean conversationBean = ConversationStoreHelper.getConversation(teamId, conversationId);
            e.onNext(conversationBean != null && conversationBean.getConversationType() == 1);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // The target is addressed by an explicit component under the application id from
                // Service, so the intent needs no action or filter.
                ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.chat.mention.MentionTopicActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("key_team_id", teamId);
                intent.putExtra("key_conversation_id", conversationId);
                intent.putExtra("isPublic", aBoolean);
                activity.startActivityForResult(intent, requestCode);
            }
        });

    }

    /**
     * Opens the same activity with team id -1 and without the conversation id or "isPublic" extras
     * that mentionClick supplies.
     */
    public void reload(final Activity activity, final int requestCode) {
        ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.chat.mention.MentionTopicActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("key_team_id", -1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file picker opens only when both storage permissions are granted; if either is denied,
     * an error toast is shown instead and nothing is picked.
     */
    public void insertFile(final BaseActivity activity, final int requestCode) {
        activity.setPermissionRequestObject(PermissionUtil.with(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onAllGranted(new Func() {
                    @Override
                    protected void call() {
                        Base.INSTANCE.pickFile(activity, null, requestCode);
                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    protected void call() {
                        ToastUtil.showError(activity, R.string.permission_defined);
                    }
                }).ask(1));
    }
    /**
     * Unlike insertFile, no storage permission is requested before the image picker opens.
     */
    public void insertImage(final BaseActivity activity, final int requestCode) {
        FileUtils.pickImage(activity, requestCode);
    }

    /**
     * Describes a local file for the preview screen: extension from the file name, the path as its
     * URL, and size from File.length(). The bean goes as JSON under "file_msg_content", and the
     * raw path is added under "key_url".
     */
    public void openFile(String filePath, Activity activity) {
        ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.preview.start.PreviewStartActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        File f = new File(filePath);
        // A missing file ends the call silently; the intent built above is simply discarded.
        if (!f.exists()) {
            return;
        }
        FileMsgContent fileBean = new FileMsgContent();
        fileBean.setExt(FileUtils.extensionFromName(f.getName()));
        fileBean.setUrl(filePath);
        fileBean.setFileName(f.getName());
        fileBean.setFileSize(f.length());
        intent.putExtra("file_msg_content", new Gson().toJson(fileBean));
        intent.putExtra("key_url", filePath);
        activity.startActivity(intent);
    }

    /**
     * Sends the given bean unchanged as JSON; no "key_url" extra is added here, unlike the path
     * overload.
     */
    public void openFile(FileMsgContent fileBean, Activity activity) {
        ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.preview.start.PreviewStartActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("file_msg_content", new Gson().toJson(fileBean));
        activity.startActivity(intent);
    }

    /**
     * Previews a single image: a one-element list opened at index 0.
     */
    public void openImage(String filePath, Activity activity) {
        ImageVideoPreviewBean bean = new ImageVideoPreviewBean();
        bean.setUrl(filePath);
        PreviewActivityUtils.startImagePreview(activity, Collections.singletonList(bean), 0);
    }

    /**
     * Builds one page set holding every default emoji. setLine(4) and setRow(7) shape the grid,
     * and pageViewInstantiateListener uses getRow() as the column count, so pages show 7 columns.
     * The delete button is hidden.
     */
    public PageSetAdapter getEmojiPage() {
        List<Object> emoticons = new ArrayList<>();
        Collections.addAll(emoticons, DefEmoticons.sEmojiArray);
        EmoticonPageSetEntity pageSetEntity
                = new EmoticonPageSetEntity.Builder()
                    .setLine(4)
                    .setRow(7)
                    .setEmoticonList(emoticons)
                    .setIPageViewInstantiateItem(pageViewInstantiateListener)
                    .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.GONE)
                    .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("ic_launcher"))
                    .build();
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        pageSetAdapter.add(pageSetEntity);
        return pageSetAdapter;
    }

    /**
     * Binds one grid cell. A null bean that is not the delete button is left unbound, and clicks
     * are forwarded to emoticonClickListener with action type 0. The lambda reads
     * emoticonClickListener only when a click happens, so that field being declared further down
     * is not a problem.
     */
    final EmoticonDisplayListener emoticonDisplayListener =
        (objectType, groupPosition, viewHolder, emoticonBean, isDelBtn) -> {
            EmojiBean emojiBean = (EmojiBean) emoticonBean;
            if (emojiBean == null && !isDelBtn) {
                //In case of an empty Bean that is not a delete button
                return;
            }
            // Background is applied to every bound cell, delete button or emoji.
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
            // Bind a click event on each emoticon view
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emoticonClickListener.onEmoticonClick(emojiBean, 0, isDelBtn);
                }
            });
        };
    /**
     * Creates each page's view lazily and caches it in the page entity through setRootView, so
     * later calls for the same page return the same view. The column count comes from getRow(),
     * which is 7 for the emoji page.
     */
    PageViewInstantiateListener pageViewInstantiateListener
        = (PageViewInstantiateListener<EmoticonPageEntity>) (container, position, pageEntity) -> {
            if (pageEntity.getRootView() == null) {
                Context context = container.getContext();
                EmoticonPageView pageView = new EmoticonPageView(container.getContext());
                pageView.setNumColumns(pageEntity.getRow());
                pageEntity.setRootView(pageView);
                // If building the adapter throws, the error is only printed and the page view is
                // still returned, with an empty grid.
                try {
                    EmoticonsAdapter emoticonsAdapter = new EmoticonsAdapter<EmoticonPageEntity>(context, pageEntity, null);
                    emoticonsAdapter.setOnDisPlayListener(emoticonDisplayListener);
                    pageView.getEmoticonsGridView().setAdapter(emoticonsAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pageEntity.getRootView();
        };
    /**
     * Handles taps forwarded from the display listener. Emoji taps insert the emoji's text into
     * the rich editor at its current position through view.getRichEditor().
     */
    final EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            } else {
                // A tap with no bean inserts nothing.
                if (o == null) {
                    return;
                }
                String content = null;
                if (o instanceof EmojiBean) {
                    content = ((EmojiBean) o).emoji;
                }
                view.getRichEditor().insertHtml(content);
            }
        }
    };

    /**
     * Maps a local path to a remote URL already known before upload. Entries come from
     * replaceUrl2FilePath. upload skips any path found here and reuses the URL, and replaceUrl
     * applies these pairs after this call's uploads.
     */
    private Map<String, String> uploadedData = new WeakHashMap<>();

    /**
     * Clears all per-call state first so a repeated call starts fresh. It then parses strContent,
     * keeps the image and mention elements, and merges the paths from Utils.getNeedUploadPaths
     * with webPaths. fileMsgContents must not be null, because it is iterated without a check. For
     * example, images A and B where B is already in uploadedData, plus attachments [an https URL,
     * a local pdf], give imageUrls=[B's URL], uploadPaths=[A, pdf], and files receives the remote
     * attachment's entry. checkUploadFile then runs for 2 paths.
     */
    public void upload(int teamId, int conversationId, String strContent, List<String> webPaths, List<FileMsgContent> fileMsgContents,UploadListener listener) {
        uploadData.clear();
        uploadFinishCount = 0;
        imageElements.clear();
        mentionElements.clear();
        // These are cleared in place, so a list earlier passed to setImageUrls or setFiles is
        // emptied as well.
        imageUrls.clear();
        files.clear();
        Document doc = Jsoup.parse(strContent);
        imageElements =  Utils.getImageElements(doc);
        mentionElements = Utils.getMentionElements(doc);
        List<String> webImageSrcs = Utils.getNeedUploadPaths(imageElements);
        if (webPaths != null) {
            webImageSrcs.addAll(webPaths);
        }
        List<String> uploadPaths = new ArrayList<>();
        for(String path : webImageSrcs) {
            // Paths uploaded earlier go straight into imageUrls, since only image element sources
            // and webPaths reach this loop.
            if (uploadedData.containsKey(path)) {
                imageUrls.add(uploadedData.get(path));
            } else {
                uploadPaths.add(path);
            }
        }
        for (FileMsgContent fileMsgContent : fileMsgContents) {
            // Attachments without a URL are ignored entirely.
            if (TextUtils.isEmpty(fileMsgContent.getUrl())) {
                continue;
            }

            String path = fileMsgContent.getUrl();
            if (path.startsWith("http://") || path.startsWith("https://")) {//已经在文档里边
                // Remote attachments are never re-uploaded. They are added to files only when
                // topicData is set and its content parses to a non-null RichTypeTopic; otherwise
                // the attachment is dropped from files.
                if (topicData != null) {
                    RichTypeTopic richTypeTopic = new Gson().fromJson(topicData.getContent(), RichTypeTopic.class);
                    if (richTypeTopic != null) {
                        boolean isShow = false;
                        // Every stored file with a matching URL is added, so duplicate URLs in the
                        // stored topic produce duplicate entries.
                        for (FileMsgContent f : richTypeTopic.getFiles()) {
                            if (TextUtils.equals(f.getUrl(), path)) {
                                files.add(f);
                                isShow=true;
                            }
                        }
                        // With no stored match, a placeholder is used: ext "file", size 0, name
                        // "File", with the remote URL.
                        if (!isShow) {

                            FileMsgContent fileMsg = new FileMsgContent();
                            fileMsg.setExt("file");
                            fileMsg.setFileSize(0L);
                            fileMsg.setUrl(path);
                            fileMsg.setFileName("File");
                            files.add(fileMsg);
                        }

                    }
                }
                continue;
            }
            uploadPaths.add(path);
        }
        // With nothing to upload, the listener is called at once, on the caller's thread, with
        // null instead of a map.
        if (uploadPaths.size() == 0) {
            if (listener != null) {
                listener.uploadFinish(null);
            }
            return;
        }

        checkUploadFile(teamId, conversationId, uploadPaths, listener);
    }

    /**
     * Same as the full overload, with no extra image paths beyond those found in the HTML.
     */
    public void upload(int teamId, int conversationId, String strContent, List<FileMsgContent> fileMsgContents,UploadListener listener) {
        upload(teamId, conversationId, strContent, null, fileMsgContents, listener);
    }
    /**
     * The argument order is reversed relative to the map: filePath becomes the key and url the
     * value.
     */
    public void replaceUrl2FilePath(String url, String filePath) {
        uploadedData.put(filePath, url);
    }

    /**
     * On a new thread, each path is handled in order. A missing local file, an HTTP failure, or a
     * body that is not successful emits false and stops the loop. Uploads already started for
     * earlier paths keep their tasks, though. Each accepted path gets a server token, taken as the
     * response object cast to String, and starts its own upload task. Emitting true does nothing
     * here; completion is reported by the upload tasks themselves.
     */
    private void checkUploadFile(int teamId, int conversationId, List<String> uploadPaths, final UploadListener listener) {
        Observable.create(((ObservableEmitter<Boolean> e) -> {
            for (String path : uploadPaths) {
                File file = new File(path);
                if (!file.exists()) {
                    e.onNext(false);
                    return;
                }


                // Every file is declared in the root folder of the given team and conversation,
                // with its current name and byte length.
                UploadFileInput uploadFileInput = new UploadFileInput();
                uploadFileInput.setTeamId(teamId);
                uploadFileInput.setConversationId(conversationId);
                uploadFileInput.setFileName(file.getName());
                uploadFileInput.setFileSize(file.length());
                uploadFileInput.setFolderId(BaseConstant.ROOT_FOLDER_ID);
                // execute() blocks the background thread; an IOException here, or a failed String
                // cast below, reaches onError and is reported as listener.onError().
                Response<ai.ralnerel.eachchat.android.base.net.response.Response<Object, Object>> response = Service.getTeamService().checkUploadFile(uploadFileInput).execute();
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isSuccess()) {
                        String token = (String) response.body().getObj();
                        upload(uploadPaths, path, token, listener);
                    } else {
                        e.onNext(false);
                        return;
                    }
                } else {
                    e.onNext(false);
                    return;
                }
            }
            e.onNext(true);
        })).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean b) {
                if (!b) {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * Path-to-URL pairs produced by this call's uploads. The same map is passed to uploadFinish
     * and applied first by replaceUrl.
     */
    private Map<String, String> uploadData = new WeakHashMap<>();
    /**
     * Every started task is kept so cancelUpload can reach it. upload() does not reset this list.
     */
    private List<UploadTask> uploadTasks = new ArrayList<>();
    /**
     * Counts finished uploads in the current call. It is compared with the size of the path list,
     * so the listener fires once, after the last file finishes.
     */
    private int uploadFinishCount = 0;
    /**
     * Starts one upload task for a path, tagged with that path and authorised by the token from
     * checkUploadFile. Any failure reports an error and cancels all registered tasks. On finish,
     * the file's URL is recorded and the file is sorted into images or attachments. With 3 paths,
     * the third onFinish makes uploadFinishCount equal 3 and triggers uploadFinish(uploadData).
     */
    private void upload(final List<String> uploadFiles, final String file, final String token, final UploadListener listener) {
        UploadTask task = Uploader.request(file, file).channelFileToken(token).save().start().register(new MyUploadListener(file) {
            @Override
            public void onStart(Progress progress) {

            }

            @Override
            public void onError(Progress progress, Throwable e) {
                if (listener != null) {
                    listener.onError();
                }
                cancelUpload();
            }

            @Override
            public void onFinish(Progress progress, UploadResultObj resultObj) {
                // The URL is built from the conversationId field, not from the id passed to
                // upload.
                String url = NetConstant.getConversationFileUrl(conversationId, resultObj.getFileId());
                uploadData.put(file, url);
                // Images go only to imageUrls; other files become FileMsgContent entries with the
                // size, name and extension the server returned.
                if (ImageLoader.INSTANCE.isImageFile(file)) {
                    imageUrls.add(url);
                } else {
                    FileMsgContent fileMsgContent = new FileMsgContent();
                    fileMsgContent.setUrl(url);
                    fileMsgContent.setFileSize(resultObj.getFileSize());
                    fileMsgContent.setFileName(resultObj.getFileName());
                    fileMsgContent.setExt(resultObj.getExt());
                    files.add(fileMsgContent);
                }
                uploadFinishCount ++;
                if (uploadFinishCount == uploadFiles.size()) {
                    if (listener != null) {
                        listener.uploadFinish(uploadData);
                    }
                }
            }

        });

        uploadTasks.add(task);
    }

    /**
     * Removes the listener registered under each task's progress tag; null entries are skipped,
     * and an empty list returns at once.
     */
    public void cancelUpload() {
        if (uploadTasks == null || uploadTasks.size() == 0) {
            return;
        }
        for (UploadTask task : uploadTasks) {
            if (task == null) {
                continue;
            }
            task.unRegister(task.progress.tag);
        }
    }
    /**
     * Set by upload from the parsed editor HTML. The mention elements are read later by post,
     * reply and editReply, so they reflect the content from the last upload call.
     */
    private Elements imageElements = new Elements();
    private Elements mentionElements = new Elements();
    /**
     * Literal string replacement, applied to every occurrence: first this call's uploaded paths,
     * then the pre-known pairs. For example, content with src="/a.jpg" and uploadData {"/a.jpg" →
     * uploaded URL} returns content with src set to that URL.
     */
    public String replaceUrl(String content) {
        if (uploadData != null && uploadData.size() > 0) {
            for (Map.Entry<String, String> entry : uploadData.entrySet()) {
                content = content.replace(entry.getKey(), entry.getValue());
            }
        }

        if (uploadedData != null && uploadedData.size() > 0) {
            for (Map.Entry<String, String> entry : uploadedData.entrySet()) {
                content = content.replace(entry.getKey(), entry.getValue());
            }
        }
        return content;
    }

    /**
     * Payload lists for the post, filled by upload or replaced through the setters below.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<FileMsgContent> files = new ArrayList<>();

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setFiles(List<FileMsgContent> files) {
        this.files = files;
    }

    /**
     * Sends a reply to topicId. The conversation's recent time is updated before the empty check,
     * so it changes even when the reply is rejected as empty. Mention ids come from the userId
     * attribute of each mention element, with blanks and duplicates skipped. The title is not part
     * of the empty check here.
     */
    public void reply(int conversationId, int teamId, String topicId, String userName, String userId, String html, String title) {
        String text = Utils.getText(html);
        Context context = AppGlobals.getAppContext();
        ConversationStoreHelper.updateRecentTimeAsync(teamId, conversationId, System.currentTimeMillis());
        List<String> mentions = new ArrayList<>();
        if (mentionElements != null) {
            for (Element element : mentionElements) {
                String id = element.attr("userId");
                if (!TextUtils.isEmpty(id) && !mentions.contains(id)) {
                    mentions.add(id);
                }
            }
        }



        // The title is ignored here, so a reply with no text, images or files is refused.
        if (checkIsEmpty(null, text, imageUrls, files, false)) {
            view.dismissLoading();
            view.showToast(context.getString(R.string.can_not_post_empty_message), true);
            return;
        }



        ReplayTopicInput replayTopicInput = new ReplayTopicInput();
        replayTopicInput.setConversationId(conversationId);
        replayTopicInput.setTeamId(teamId);
        replayTopicInput.setReTopicId(topicId);

        RichTypeTopic postRichBean = new RichTypeTopic();
        postRichBean.setFiles(files);
        postRichBean.setImages(imageUrls);
        postRichBean.setText(text);
        // Type 3 is also used by editReply and post for the same rich payload.
        postRichBean.setType(3);
        postRichBean.setHtml(html);
        postRichBean.setMentions(mentions);
        postRichBean.setReplyUserId(userId);
        postRichBean.setReplyUserName(userName);
        postRichBean.setTitle(title);

        Gson gson = new Gson();

        // The Gson round trip builds a separate RichTypeTopic, so later changes to imageUrls or
        // files do not alter the request content.
        replayTopicInput.setContent(gson.fromJson(gson.toJson(postRichBean), RichTypeTopic.class));
        Service.getTeamService().replyTopic(replayTopicInput).subscribeOn(Schedulers.newThread()).map(new Function<ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object>, ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object>>() {

            @Override
            public ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object> apply(@NonNull ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object> response) {
                // Local stores are touched only when the server reports success and returns the
                // new comment. The reply count increment and comment insert run on the background
                // thread.
                if (!response.isSuccess() || response.getObj() == null) {
                    return response;
                }
                TopicStoreHelper.AddOneReplyCount(topicId);
                TopicCommentStoreHelper.insert(response.getObj());
                return response;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object>>() {
            @Override
            public void onNext(@NonNull ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object> response) {
                // Once the screen is finishing, the result is dropped with no UI calls.
                if (view.isFinishing()) {
                    return;
                }
                view.dismissLoading();
                if (response.isSuccess()) {
                    if (response.getObj() != null) {
                        // true marks the comment as newly added; editReply posts false for an
                        // edited one.
                        EventBus.getDefault().post(new CommentChangeEvent(response.getObj(), true));
                    }
                    view.finish();
                } else {
                    view.showToast(response.getMessage(), true);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if (view.isFinishing()) {
                    return;
                }
                view.dismissLoading();
                view.showToast(context.getString(R.string.network_exception), true);
            }
        });

    }

    /**
     * Same payload as reply, but sent as an edit of the reply identified by topicId. It does not
     * change the topic's reply count, and it announces the comment as changed rather than added.
     */
    private void editReply(int conversationId, int teamId, String topicId, String userName, String userId, String html, String title) {
        String text = Utils.getText(html);
        Context context = AppGlobals.getAppContext();
        ConversationStoreHelper.updateRecentTimeAsync(teamId, conversationId, System.currentTimeMillis());
        List<String> mentions = new ArrayList<>();
        if (mentionElements != null) {
            for (Element element : mentionElements) {
                String id = element.attr("userId");
                if (!TextUtils.isEmpty(id) && !mentions.contains(id)) {
                    mentions.add(id);
                }
            }
        }

        if (checkIsEmpty(null, text, imageUrls, files, false)) {
            view.dismissLoading();
            view.showToast(context.getString(R.string.can_not_post_empty_message), true);
            return;
        }

        RichTypeTopic postRichBean = new RichTypeTopic();
        postRichBean.setFiles(files);
        postRichBean.setImages(imageUrls);
        postRichBean.setText(text);
        postRichBean.setType(3);
        postRichBean.setHtml(html);
        postRichBean.setMentions(mentions);
        postRichBean.setReplyUserId(userId);
        postRichBean.setReplyUserName(userName);
        postRichBean.setTitle(title);

        Gson gson = new Gson();

        EditTopicInput editTopicInput = new EditTopicInput();
        editTopicInput.setTeamId(teamId);
        editTopicInput.setConversationId(conversationId);
        editTopicInput.setTopicId(topicId);
        editTopicInput.setContent(gson.fromJson(gson.toJson(postRichBean), RichTypeTopic.class));
        Service.getTeamService().editTopicReply(editTopicInput).subscribeOn(Schedulers.newThread()).map(new Function<ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object>, ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object>>() {
            @Override
            public ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object> apply(@NonNull ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object> response) {
                // The returned comment is stored whenever the server reports success.
                if (response.isSuccess()) {
                    TopicCommentStoreHelper.insert(response.getObj());
                }
                return response;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object>>() {
            @Override
            public void onNext(@NonNull ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object> response) {
                if (view.isFinishing()) {
                    return;
                }
                view.dismissLoading();
                if (response.isSuccess()) {
                    if (response.getObj() != null) {
                        EventBus.getDefault().post(new CommentChangeEvent(response.getObj(), false));
                    }
                    view.finish();
                } else {
                    view.showToast(response.getMessage(), true);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if (view.isFinishing()) {
                    return;
                }
                view.dismissLoading();
                view.showToast(context.getString(R.string.network_exception), true);
            }
        });
    }


    /**
     * Empty means blank text, no images and no files. When shouldCheckTitle is set, a non-blank
     * title alone makes the content non-empty. For example, text "", no images, no files and title
     * "Hi" gives false with the title check, whereas a reply, which passes false, gets true for
     * the same content.
     */
    private boolean checkIsEmpty(String title, String html, List<String> images, List<FileMsgContent> files, boolean shouldCheckTitle) {
        boolean isEmpty = TextUtils.isEmpty(html) && (images == null || images.size() == 0) && (files == null || files.size() == 0);
        if (shouldCheckTitle) {
            return TextUtils.isEmpty(title) && isEmpty;
        } else {
            return isEmpty;
        }
    }

    /**
     * Publishes the editor content. It returns silently, without dismissing loading, when content
     * is empty or has no element with id "editor". Reply-mode intents are routed to reply or
     * editReply. Otherwise it builds a new topic, or an edit when topicId is non-empty, using the
     * imageUrls, files and mentionElements left by upload.
     */
    public void post(Intent intent, int conversationId, int teamId, String content, String topicId, String title) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Document document = Jsoup.parse(content);
        Element element = document.getElementById("editor");
        if (element == null) {
            return;
        }

        // Only the inner HTML of the editor element is kept, wrapped in a minimal document; both
        // the stored html and the plain text come from this string.
        String html = "<html><head></head><body>" + element.html() + "</body></html>";


        // A null intent always takes the topic path below.
        if (intent != null && intent.getBooleanExtra("key_reply_mode", false)) {
            if (intent.getBooleanExtra("key_edit_reply_mode", false)) {
                editReply(conversationId, teamId, intent.getStringExtra("key_reply_topic_id"), intent.getStringExtra("key_reply_name"), intent.getStringExtra("key_reply_id"), html, title);
            } else {
                reply(conversationId, teamId, intent.getStringExtra("key_reply_topic_id"), intent.getStringExtra("key_reply_name"), intent.getStringExtra("key_reply_id"), html, title);
            }
            return;
        }

        List<String> mentions = new ArrayList<>();
        if (mentionElements != null) {
            for (Element element1 : mentionElements) {
                String id = element1.attr("userId");
                if (!TextUtils.isEmpty(id) && !mentions.contains(id)) {
                    mentions.add(id);
                }
            }
        }

        String text = Utils.getText(html);


        // The title counts here, so a new topic or topic edit with only a title may be posted.
        if (checkIsEmpty(title, text, imageUrls, files, true)) {
            view.dismissLoading();
            view.showToast(AppGlobals.getAppContext().getString(R.string.can_not_post_empty_message), true);
            return;
        }

        Gson gson = new Gson();
        final RichTypeTopic postRichBean = new RichTypeTopic();
        postRichBean.setHtml(html);
        postRichBean.setFiles(files);
        postRichBean.setImages(imageUrls);
        postRichBean.setText(text);
        postRichBean.setType(3);
        postRichBean.setMentions(mentions);
        postRichBean.setTitle(title);


        Observable observable;
        if (!TextUtils.isEmpty(topicId)) {
            EditTopicInput editTopicInput = new EditTopicInput();
            editTopicInput.setTeamId(teamId);
            editTopicInput.setConversationId(conversationId);
            editTopicInput.setTopicId(topicId);
            editTopicInput.setContent(gson.fromJson(gson.toJson(postRichBean), RichTypeTopic.class));
            observable = Service.getTeamService().editTopic(editTopicInput);
        } else {
            PostInput post = new PostInput();
            post.setConversationId(conversationId);
            post.setTeamId(teamId);
            post.setContent(gson.fromJson(gson.toJson(postRichBean), RichTypeTopic.class));
            observable = Service.getTeamService().post(post);

        }

        // Runs on the background thread, only when the server reports success and returns the
        // topic. It stores the topic, posts an UpdateTopicEvent that carries the id for edits and
        // no id for new topics, and only then updates the conversation's recent time.
        observable.subscribeOn(Schedulers.newThread()).map(new Function<ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object>, ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object>>() {
            @Override
            public ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object> apply(@NonNull ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object> response) {
                if (!response.isSuccess() || response.getObj() == null) {
                    return response;
                }
                List<TopicBean> topicBeans = new ArrayList<>();
                topicBeans.add(response.getObj());
                TopicStoreHelper.bulkInsert(topicBeans, "TopicStore");
                if (!TextUtils.isEmpty(topicId)) {
                    EventBus.getDefault().post(new UpdateTopicEvent(response.getObj().getTopicId()));
                } else {
                    EventBus.getDefault().post(new UpdateTopicEvent());
                }
                ConversationStoreHelper.updateRecentTimeAsync(teamId, conversationId, System.currentTimeMillis());
                return response;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object>>() {
                    @Override
                    public void onNext(@NonNull ai.ralnerel.eachchat.android.base.net.response.Response<TopicBean, Object> messageWrap) {
                        if (view.isFinishing()) {
                            return;
                        }
                        view.dismissLoading();
                        if (messageWrap.isSuccess()) {
                            // For edits, topicData must have been set through setTopicData. It
                            // receives a fresh copy of the posted content and is returned under
                            // "key_topic" with RESULT_OK.
                            if (!TextUtils.isEmpty(topicId)) {
                                Intent intent = new Intent();
                                topicData.setContent(gson.fromJson(gson.toJson(postRichBean), RichTypeTopic.class));
                                intent.putExtra("key_topic", topicData);
                                view.setResult(Activity.RESULT_OK, intent);
                            } else {
                                view.setResult(Activity.RESULT_OK);
                            }
                            view.finish();
                        } else {
                            view.showToast(messageWrap.getMessage(), true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (view.isFinishing()) {
                            return;
                        }
                        view.dismissLoading();
                        String log;
                        // The failure message depends on whether an existing topic was being saved
                        // or a new one posted.
                        if (!TextUtils.isEmpty(topicId)) {
                            log = AppGlobals.getAppContext().getString(R.string.save_fail);
                        } else {
                            log = AppGlobals.getAppContext().getString(R.string.post_fail);
                        }
                        view.showToast(log, true);
                    }
                });

    }

}
