/*
 * Wraps one file message's content as a multi-item list entry that reports view type 1, which
 * keeps it apart from the -1 of the empty entry; the content can be replaced after construction.
 */
package ai.ralnerel.eachchat.android.collection.fragment.topic;

import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileItem implements MultiItemEntity {

    private FileMsgContent fileMsgContent;

    public FileItem(FileMsgContent fileMsgContent) {
        this.fileMsgContent = fileMsgContent;
    }

    public FileMsgContent getFileMsgContent() {
        return fileMsgContent;
    }

    public void setFileMsgContent(FileMsgContent fileMsgContent) {
        this.fileMsgContent = fileMsgContent;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
