/*
 * Lists a team's file messages, one FileMessageWrap per message, showing name, size, icon, time,
 * download state and uploader. setNewDataWrap and addDataWrap turn Message lists into wraps and
 * skip null entries. Uploader names are looked up on a new thread and cached by sender id. Each
 * row tags its name view with that id, so a late result cannot overwrite a row that has been
 * rebound to another message. setKeyWord only changes how names are drawn on later binds, so the
 * list must be refreshed for a new highlight to show.
 */
package ai.ralnerel.eachchat.android.chat.home.team;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import app.share.FileUtils;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class TeamFileAdapter extends BaseQuickAdapter<FileMessageWrap, BaseViewHolder> {

    /**
     * Cache from sender id to User, read on bind and written by the background lookups; it is
     * synchronized because those writes come from worker threads, and its weak keys let entries
     * drop once nothing else holds the id string.
     */
    private Map<String, User> map = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Null or empty means file names are shown without highlighting.
     */
    private String keyword;

    private Context context;

    public TeamFileAdapter(Context context) {
        super(R.layout.team_file_item, new ArrayList<>());
        this.context = context;
    }

    public void setKeyWord(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileMessageWrap wrap) {
        Message message = wrap.getMessage();
        // Rows whose content is not a FileMsgContent are left unbound, so they keep whatever the
        // recycled view last showed.
        if (!(message.getMsgContent() instanceof FileMsgContent)) {
            return;
        }
        FileMsgContent fileMsgContent = (FileMsgContent) message.getMsgContent();

        TextView nameTv = helper.getView(R.id.file_name_tv);

        // Both the name and the keyword are HTML-escaped before replacing, so markup characters in
        // either show literally and still match. The match is case-sensitive and wraps every
        // occurrence. For the name a<b.txt and the keyword <b, the escaped a&lt;b.txt becomes a,
        // then &lt;b inside the font tag, then .txt.
        if (TextUtils.isEmpty(keyword)) {
            nameTv.setText(fileMsgContent.getFileName());
        } else {
            // Highlight the search keyword in the file name
            nameTv.setText(Html.fromHtml(TextUtils.htmlEncode(fileMsgContent.getFileName()).replace(TextUtils.htmlEncode(keyword), "<font color='#24B36B'>" + TextUtils.htmlEncode(keyword) + "</font>")));
        }

        helper.setText(R.id.file_size_tv, FileUtils.formatSize(fileMsgContent.getFileSize()))
                .setImageResource(R.id.file_iv, FileUtils.iconFor(fileMsgContent.getExt()))
                .setText(R.id.uploader_time, DateUtils.getTimeV7(message.getTimestamp()))
                .addOnClickListener(R.id.file_layout)
                .addOnClickListener(R.id.file_iv)
                .addOnClickListener(R.id.more_iv);

        ProgressBar progressBar = helper.getView(R.id.download_file_progrssbar);

        // Downloading shows the pause icon with the active progress style, and paused shows the
        // download icon with the pause style. Otherwise the status icon and the bar are hidden and
        // the more button is shown in their place. If both flags are set, downloading wins.
        if (wrap.isDowning()) {
            helper.setGone(R.id.download_status_iv, true);
            helper.setGone(R.id.more_iv, false);
            helper.setImageResource(R.id.download_status_iv, ai.ralnerel.eachchat.android.chat.R.mipmap.pause_download_file_icon);
            helper.setVisible(R.id.download_file_progrssbar, true);
            progressBar.setProgressDrawable(context.getResources().getDrawable(ai.ralnerel.eachchat.android.chat.R.drawable.download_file_progress_bg));
        } else if (wrap.isPause()){
            helper.setGone(R.id.download_status_iv, true);
            helper.setGone(R.id.more_iv, false);
            helper.setImageResource(R.id.download_status_iv, ai.ralnerel.eachchat.android.chat.R.mipmap.download_file_icon);
            helper.setVisible(R.id.download_file_progrssbar, true);
            progressBar.setProgressDrawable(context.getResources().getDrawable(ai.ralnerel.eachchat.android.chat.R.drawable.download_file_pause_progress_bg));
        } else {
            helper.setGone(R.id.download_status_iv, false);
            helper.setGone(R.id.more_iv, true);
            helper.setVisible(R.id.download_file_progrssbar, false);
        }

        // Progress is set in every state, so a recycled row never keeps another file's value even
        // while the bar is hidden.
        helper.setProgress(R.id.download_file_progrssbar, wrap.getDownloadProgess());


        // The tag is set before any lookup starts, so the callback can check that the row still
        // shows this sender.
        helper.getView(R.id.uploader_name).setTag(message.getFromId());
        if (map.get(message.getFromId()) != null) {
            helper.setText(R.id.uploader_name, map.get(message.getFromId()).getName());
        } else {
            // Cleared first so a recycled row does not show the previous uploader while the lookup
            // runs.
            helper.setText(R.id.uploader_name, "");
            Observable.<User>create(emitter -> {
                User user = UserStoreHelper.getSimpleUserById(message.getFromId());
                // A missing user is emitted as an empty User and not cached, so each later bind of
                // that sender queries the store again.
                if (user == null) {
                    user = new User();
                } else {
                    map.put(message.getFromId(), user);
                }
                emitter.onNext(user);
            })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<User>() {
                        @Override
                        public void onNext(User user) {
                            // A user with no id leaves the name blank; a row rebound since
                            // the lookup began is left as it is.
                            if (TextUtils.isEmpty(user.getId()) || !TextUtils.equals(message.getFromId(), (String) helper.getView(R.id.uploader_name).getTag())) {
                                return;
                            }

                            // A failure while setting the name is only logged and does not crash
                            // the main thread.
                            try {
                                helper.setText(R.id.uploader_name, user.getName());
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    public void setNewDataWrap(List<Message> data) {
        // Null or empty input empties the list through setNewData(null).
        if (data == null || data.size() == 0) {
            setNewData(null);
        } else {
            List<FileMessageWrap> newData = new ArrayList<>();
            for (Message message : data) {
                if (message == null) {
                    continue;
                }
                FileMessageWrap wrap = new FileMessageWrap(message);
                newData.add(wrap);

            }
            setNewData(newData);
        }
    }

    /**
     * Unlike setNewDataWrap, null or empty input leaves the current rows as they are; non-null
     * messages are appended after them in order.
     */
    public void addDataWrap(List<Message> data) {
        if (data == null || data.size() == 0) {
            return;
        } else {
            List<FileMessageWrap> newData = new ArrayList<>();
            for (Message message : data) {
                if (message == null) {
                    continue;
                }
                FileMessageWrap wrap = new FileMessageWrap(message);
                newData.add(wrap);
            }
            addData(newData);
        }
    }

}
