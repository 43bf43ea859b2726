/*
 * Pairs a chat Message with mutable download state (a downloading flag, a paused flag and an
 * integer progress), so one object can be handed to FileDialogUtil and come back through each
 * DownloadFileListener callback.
 */
package ai.ralnerel.eachchat.android.chat.home.team;

import ai.ralnerel.eachchat.android.im.model.Message;

public class FileMessageWrap {

    private Message message;
    private boolean isDowning;
    private boolean isPause;
    /**
     * No range is enforced; the field holds whatever value is set.
     */
    private int downloadProgess;

    public FileMessageWrap(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public boolean isDowning() {
        return isDowning;
    }

    public void setDowning(boolean downing) {
        isDowning = downing;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public int getDownloadProgess() {
        return downloadProgess;
    }

    public void setDownloadProgess(int downloadProgess) {
        this.downloadProgess = downloadProgess;
    }

}
