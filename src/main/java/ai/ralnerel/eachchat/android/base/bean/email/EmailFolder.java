package ai.ralnerel.eachchat.android.base.bean.email;

/**
 * A folder of the mail account on its IMAP server, with the number of mails in it.
 */
public class EmailFolder {
    private final String name;
    private final int messageCount;

    public EmailFolder(String name, int messageCount) {
        this.name = name;
        this.messageCount = messageCount;
    }

    public String getName() {
        return name;
    }

    public int getMessageCount() {
        return messageCount;
    }
}
