/*
 * Carries a command, an update time kept as a string and a numeric notice id; the constructor sets
 * all three at once.
 */
package app.event;

public class NoticeBean {
    public String command;
    public String updateTime;
    public long noticeId;

    public NoticeBean(String command, String updateTime, long noticeId) {
        this.command = command;
        this.updateTime = updateTime;
        this.noticeId = noticeId;
    }
}
