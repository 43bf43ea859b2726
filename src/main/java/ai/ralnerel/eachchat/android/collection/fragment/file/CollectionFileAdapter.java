/*
 * Binds saved-collection items into list rows of two kinds: voice rows and file rows. Each row
 * shows the sender's name and a formatted timestamp. When an item has no cached name, the user is
 * looked up from the current session on an io thread, the name is written back into the item, and
 * the user is passed to SenderInfoObserver on the main thread. Voice rows show a fixed label. File
 * rows show the name, a formatted size and an icon picked by extension. Both kinds register click
 * and long-click on their row layout so the host list can react.
 */
package ai.ralnerel.eachchat.android.collection.fragment.file;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.share.FileUtils;
import app.player.Duration;
import app.R;
import app.collection.file.SenderInfoObserver;
import app.crypto.keyshare.SessionManager;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.matrix.android.sdk.api.session.room.model.message.MessageContentKt;
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent;

import org.matrix.android.sdk.api.session.user.model.User;

public class CollectionFileAdapter extends BaseMultiItemQuickAdapter<CollectionBean, BaseViewHolder> {


    /**
     * Each type constant is paired with its own row layout; getItemType of a bean picks which
     * layout is inflated.
     */
    public CollectionFileAdapter(List<CollectionBean> data) {
        super(data);
        addItemType(Constant.COLLECTION_VOICE, R.layout.collection_voice_item);
        addItemType(Constant.COLLECTION_FILE, R.layout.collection_file_item);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionBean item) {
        if (item.getDisplayName() != null) {
            helper.setText(R.id.collection_sender_tv, item.getDisplayName() + "   " + Duration.formatTimestamp(item.getTimestamp()));
        } else {
            // Resolve the sender's display name off the main thread, then bind it on the main thread
            Observable.<User>create(emitter -> {
                User senderInfo = SessionManager.getOrCreate(mContext).getCurrentSession()
                        .getUser(item.getFromMatrixId());
                // RxJava rejects a null passed to onNext, so an unknown sender is replaced with a
                // placeholder user built from an empty id.
                if (senderInfo == null) {
                    senderInfo = new User("", null, null);
                }
                item.setDisplayName(senderInfo.getDisplayName());
                emitter.onNext(senderInfo);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SenderInfoObserver(this, item, helper));
        }
        if (item.getCollectionType() == Constant.COLLECTION_VOICE) {
            helper.setText(R.id.voice_length_tv, R.string.voice_msg).addOnClickListener(R.id.voice_layout).addOnLongClickListener(R.id.voice_layout);
        } else {
            // Every non-voice item is cast to MessageFileContent, so only file content may reach
            // this adapter under any other type.
            MessageFileContent content = (MessageFileContent) item.getContent();
            // The empty default keeps null out of both setText and extensionFromName when the
            // content has no usable name.
            String fileName = "";
            if (!TextUtils.isEmpty(MessageContentKt.getFileName(content))) {
                fileName = MessageContentKt.getFileName(content);
            }
            helper.setText(R.id.file_name, fileName).setText(R.id.file_info_tv, FileUtils.formatSize(item.getSize())).addOnClickListener(R.id.file_layout).addOnLongClickListener(R.id.file_layout);
            String suffix;
            // The MIME type wins when present. For example, an item with no MIME type and the name
            // "report.pdf" gets its suffix from the name instead.
            if (!TextUtils.isEmpty(item.getMimeType())) {
                suffix = FileUtils.extensionFromMime(item.getMimeType());
            } else {
                suffix = FileUtils.extensionFromName(fileName);
            }

            helper.setImageResource(R.id.file_icon, FileUtils.iconFor(suffix));
        }
    }

}
