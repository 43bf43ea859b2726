/*
 * Shows a conversation's folders and files in one list, with every folder row first and the file
 * rows after it. lastFolderPos marks the index where the file rows begin. The set and add methods
 * below rebuild or extend one section and leave the other in place. The boundary also moves when a
 * caller invokes addLastFolderPos. When a keyword is set, rows mark it inside names, and file rows
 * switch their controls according to the bean's download flags.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.file;

import ai.ralnerel.eachchat.android.base.BaseConstant;
import ai.ralnerel.eachchat.android.base.bean.team.AbsFileItem;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFolderBean;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;
import app.share.FileUtils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.team.R;

import java.util.ArrayList;
import java.util.List;

public class ConversationFileAdapter extends BaseMultiItemQuickAdapter<AbsFileItem, BaseViewHolder> {
    private Context context;
    /**
     * Index of the first file row, which equals the number of folder rows at the front of the
     * data. Every method that inserts or replaces folders must keep it in step, or files get split
     * into the folder section.
     */
    private int lastFolderPos;
    /**
     * Null or empty turns off highlighting. Otherwise each literal, case-sensitive match in a name
     * is wrapped in a colored font tag.
     */
    private String keyword;

    public ConversationFileAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        // Each item's getItemType picks one of these two layouts. convert leaves an item of any
        // other type unbound.
        addItemType(BaseConstant.FILE, R.layout.item_conversation_file);
        addItemType(BaseConstant.FOLDER, R.layout.item_conversation_folder);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, AbsFileItem item) {
        if (item.getItemType() == BaseConstant.FILE) {
            bindFile(helper, (ConversationFileBean) item);
        } else if (item.getItemType() == BaseConstant.FOLDER) {
            bindFolder(helper, (ConversationFolderBean) item);
        }
    }

    private void bindFolder(BaseViewHolder helper, ConversationFolderBean bean) {
        // The divider is shown on every row except the one at layout position 0.
        helper.setGone(R.id.div_view, helper.getLayoutPosition() != 0);
        if (TextUtils.isEmpty(keyword)) {
            helper.setText(R.id.folder_name_tv, bean.getFolderName());
        } else {
            TextView name = helper.getView(R.id.folder_name_tv);
            String hightText = "<font color='#11B469'>" + keyword + "</font>";
            // String.replace wraps every occurrence, so keyword "a" in "data" gives two tagged
            // spans. The result is then parsed as HTML.
            name.setText(Html.fromHtml(bean.getFolderName().replace(keyword, hightText)));
        }
        helper.addOnClickListener(R.id.folder_layout);
    }

    private void bindFile(BaseViewHolder helper, ConversationFileBean bean) {
        helper.setGone(R.id.div_view, helper.getLayoutPosition() != 0);
        if (TextUtils.isEmpty(keyword)) {
            helper.setText(R.id.file_name_tv, bean.getName());
        } else {
            TextView name = helper.getView(R.id.file_name_tv);
            String hightText = "<font color='#11B469'>" + keyword + "</font>";
            name.setText(Html.fromHtml(bean.getName().replace(keyword, hightText)));
        }
        helper.setText(R.id.file_size_tv, FileUtils.formatSize(bean.getSize()))
                .setImageResource(R.id.file_iv, FileUtils.iconFor(bean.getType()))
                .setText(R.id.uploader_name, bean.getOperator())
                .setText(R.id.uploader_time, DateUtils.getTimeV7(bean.getUpdateTimestamp()));
        // These registrations route taps on the row, icon, more button and download status button
        // to the adapter's child-click listener.
        helper.addOnClickListener(R.id.file_layout)
                .addOnClickListener(R.id.file_iv)
                .addOnClickListener(R.id.more_iv)
                .addOnClickListener(R.id.download_status_iv);
        ProgressBar download_file_progrssbar = helper.getView(R.id.download_file_progrssbar);
        // Three states. While downloading, the status icon shows pause and the bar uses the active
        // drawable. While paused, it shows the download icon and the pause drawable. Otherwise the
        // status icon is gone, the more button returns and the bar is made invisible.
        if (bean.isDowning()) {
            helper.setGone(R.id.download_status_iv, true);
            helper.setGone(R.id.more_iv, false);
            helper.setImageResource(R.id.download_status_iv, R.mipmap.pause_download_file_icon);
            helper.setVisible(R.id.download_file_progrssbar, true);
            download_file_progrssbar.setProgressDrawable(context.getResources().
                    getDrawable(R.drawable.download_file_progress_bg));
        } else if (bean.isPause()) {
            helper.setGone(R.id.download_status_iv, true);
            helper.setGone(R.id.more_iv, false);
            helper.setImageResource(R.id.download_status_iv, R.mipmap.download_file_icon);
            helper.setVisible(R.id.download_file_progrssbar, true);
            download_file_progrssbar.setProgressDrawable(context.getResources().
                    getDrawable(R.drawable.download_file_pause_progress_bg));
        } else {
            helper.setGone(R.id.download_status_iv, false);
            helper.setGone(R.id.more_iv, true);
            helper.setVisible(R.id.download_file_progrssbar, false);
        }
        // Progress is applied in every state, so a hidden bar still holds the bean's value.
        helper.setProgress(R.id.download_file_progrssbar, bean.getDownloadProgess());
    }

    public void addLastFolderPos() {
        // Moves the boundary without touching the data. It is only correct after a caller has put
        // one folder inside the folder section.
        lastFolderPos++;
    }

    public int getLastFolderPos(){
        return lastFolderPos;
    }

    public void setNewFolderData(List<ConversationFolderBean> folder) {
        // Keeps only the file section. Example: 3 folders, 5 files and lastFolderPos 3, with 2 new
        // folders, give 2 folders + 5 files and lastFolderPos 2. A null or empty folder list
        // leaves only the files and sets the boundary to 0.
        List<AbsFileItem> dataSource = getData().subList(lastFolderPos, getData().size());
        if (folder != null && folder.size() != 0) {
            dataSource.addAll(0, folder);
            lastFolderPos = folder.size();
        } else {
            lastFolderPos = 0;
        }
        setNewData(dataSource);
        notifyDataSetChanged();
    }

    /**
     * With lastPos true the folders go after the existing ones, otherwise to the front. Either way
     * the boundary grows by their count. A null or empty list changes nothing.
     */
    public void addNewFolderData(boolean lastPos, List<ConversationFolderBean> folder) {
        if (folder != null && folder.size() != 0) {
            if (lastPos) {
                getData().addAll(lastFolderPos, folder);
            } else {
                getData().addAll(0, folder);
            }
            lastFolderPos += folder.size();
            notifyDataSetChanged();
        }
    }

    public void setNewFileData(List<ConversationFileBean> file) {
        List<AbsFileItem> dataSource = new ArrayList<>();
        // Copies the folder section into a fresh list. A null file list leaves only folders.
        dataSource.addAll(getData().subList(0, lastFolderPos));
        if (file != null) {
            dataSource.addAll(file);
        }
        setNewData(dataSource);
        notifyDataSetChanged();
    }

    public void addNewFile(ConversationFileBean file) {
        // Inserting at the boundary puts the new file at the top of the file section.
        addData(lastFolderPos, file);
        notifyDataSetChanged();
    }
}
