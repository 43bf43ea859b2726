/*
 * Serializable holder of three long timestamps, for file updates, folder updates and a general
 * update, with plain getters and setters.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

import java.io.Serializable;

public class UpdateFileTime implements Serializable {

    public long updateFileTime;
    /**
     * Public like its siblings and 0 until assigned, since nothing here sets a default.
     */
    public long updateTime;
    public long updateFolderTime;

    public long getUpdateFileTime() {
        return updateFileTime;
    }

    public void setUpdateFileTime(long updateFileTime) {
        this.updateFileTime = updateFileTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateFolderTime() {
        return updateFolderTime;
    }

    public void setUpdateFolderTime(long updateFolderTime) {
        this.updateFolderTime = updateFolderTime;
    }
}
