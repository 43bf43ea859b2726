/*
 * Renders each file message in the group list: the title, a size, sender and date line, a type
 * icon or image thumbnail, and download progress. A sender found in userCache is bound directly;
 * otherwise it is loaded on an io thread and handed to SenderInfoObserver. Every download task
 * seen while binding is kept in taskMap, so releaseTasks can pause it and drop the listener
 * registered under the "GFA_"-prefixed tag.
 */
package ai.ralnerel.eachchat.android.chat.files;

import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.server.callback.ProgressCallback;
import ai.ralnerel.eachchat.android.base.server.task.DownloadTask;
import ai.ralnerel.eachchat.android.base.server.task.Downloader;
import app.contacts.store.UserStoreHelper;
import app.share.FileUtils;
import app.chat.files.callback.SenderInfoObserver;
import app.chat.files.callback.DownloadProgressListener;
import app.glide.GlideWrapper;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.ImageMsgContent;
import ai.ralnerel.eachchat.android.base.bean.MsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.net.NetConstant;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class GroupFileListAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * Produces date-only text with slashes between year, month and day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    public Map<String, User> userCache = new ConcurrentHashMap<>();

    public GroupFileListAdapter(List<Message> data) {
        super(R.layout.item_group_file_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {

        MsgContent msgContent = item.getMsgContent();
        // Rows whose content is not file content are left unbound.
        if (!(msgContent instanceof FileMsgContent)) return;
        FileMsgContent fileContent = (FileMsgContent) msgContent;

        long fileSize = fileContent.getFileSize();
        String fileExt = fileContent.getExt();
        // A missing extension falls back to "oct" for the icon lookup below.
        if (TextUtils.isEmpty(fileExt)) fileExt = "oct";
        String sizeStr = FileUtils.formatSize(fileSize);

        helper.setText(R.id.tv_title, fileContent.getFileName()).addOnClickListener(R.id.iv_more);

        String taskTag = item.getTimelineId();
        if (Downloader.getInstance().getTask(taskTag) != null) { //设置下载进度
            DownloadTask task = Downloader.getInstance().getTask(taskTag);
            // An existing listener under this adapter's prefixed tag is reused, so rebinding a row
            // does not register a second listener on the same task.
            ProgressCallback downloadListener = task.getListener(taskTag(taskTag));
            DownloadProgressListener listener = null;
            if (downloadListener instanceof DownloadProgressListener) listener = (DownloadProgressListener) downloadListener;
            if (listener == null) {
                listener = new DownloadProgressListener(taskTag(taskTag), helper);
                task.register(listener);
            }
            // Tasks are keyed by their progress tag, so a task bound many times occupies one
            // entry.
            taskMap.put(task.progress.tag, task);
            // The progress view is visible only while a download task exists for this message.
            helper.setGone(R.id.progress, true);
            listener.updateViewState(helper, task.progress);
        } else {
            helper.setGone(R.id.progress, false);
        }

        String fromId = item.getFromId();
        User sender = userCache.get(fromId);
        if (sender == null) {
            io.reactivex.Observable.<User>create(e -> {
                User sender1;
                // The current user's own messages use the cached user; any other sender is read
                // from the user store.
                if (TextUtils.equals(fromId, UserCache.getUserId())) sender1 = UserCache.getUser();
                else sender1 = UserStoreHelper.getUserById(fromId, false, false);
                e.onNext(sender1);
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SenderInfoObserver(this, helper, item, sizeStr));
        } else {
            bindContent(helper, item, sender, sizeStr);
        }

        // 102: image message, shown with its thumbnail
        if (item.getMsgContentType() != 102) {
            int cIcon = FileUtils.iconFor(fileExt);
            GlideWrapper.getRequests(mContext).load(cIcon).into((ImageView) helper.getView(R.id.iv_avatar));
        } else {
            ImageMsgContent content = (ImageMsgContent) msgContent;
            String msgId = item.getTimelineId();
            // Without a timeline id no thumbnail URL can be built, so binding stops here.
            if (TextUtils.isEmpty(msgId)) return;
            String imageUrl = NetConstant.getImageUrl(msgId, NetConstant.ImageType.THUMBNAIL, content.getThumbnailImage());

            GlideWrapper.getRequests(mContext)
                    .load(imageUrl)
                    .placeholder(R.mipmap.image_unload)
                    .error(R.mipmap.image_unload)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }
    }

    public void bindContent(BaseViewHolder helper, Message item, User sender, String size) {

        // A null sender yields an empty name; parts are joined with two spaces, giving "size  name
        // date" when a size string is present.
        String senderName = sender == null ? "" : sender.getDisplayName();
        String subStr = senderName + "  " + dateFormat.format(new Date(item.getTimestamp()));
        if (!TextUtils.isEmpty(size)) subStr = size + "  " + subStr;

        helper.setText(R.id.tv_content, subStr);
    }

    /**
     * Holds every task that convert has bound; releaseTasks pauses these tasks but does not remove
     * them from the map.
     */
    private Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();

    public void releaseTasks() {
        for (DownloadTask task : taskMap.values()) {
            task.pause();
            // The listener is removed under the same prefixed tag convert registered it with.
            task.unRegister(taskTag(task.progress.tag));
        }
    }

    /**
     * The "GFA_" prefix gives this adapter's listener keys a separate namespace from the bare
     * timeline ids used as task tags.
     */
    private String taskTag(String taskTag) {
        return "GFA_" + taskTag;
    }
}
