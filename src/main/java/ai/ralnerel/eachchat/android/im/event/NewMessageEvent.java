/*
 * Carries one new-message notice: a command string, an untyped value and a notice id, all public
 * fields.
 */
package ai.ralnerel.eachchat.android.im.event;

/**
 * 接收到新消息的事件
 */
public class NewMessageEvent {

    public String cmd;

    public Object value;

    public long noticeId;

    public NewMessageEvent(String cmd, Object value, long noticeId) {
        this.cmd = cmd;
        this.value = value;
        this.noticeId = noticeId;
    }
}
