/*
 * Wraps a FileMsgContent as a list entry that reports item type 1, so a multi-type adapter can
 * tell it apart from other entries. The wrapped content can be replaced through the setter after
 * construction.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.list;

import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileItem implements MultiItemEntity {
    private FileMsgContent fileMsgContent;

    public FileItem(FileMsgContent item) {
        fileMsgContent = item;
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
