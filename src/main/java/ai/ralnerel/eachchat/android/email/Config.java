/*
 * Mutable holder with no validation, so unset fields keep Java defaults (null hosts, port 0, SSL
 * off). IMAPReceiverService reads the IMAP host, account and password from it to log in each time
 * it connects.
 */
package ai.ralnerel.eachchat.android.email;

/**
 * The stored mail account (EmailAccountStore row): its login and the IMAP, SMTP (and POP3) servers that
 * EmailUtils.getProperties turns into the JavaMail session.
 */
public class Config {
    /**
     * The login name for the IMAP store; it is passed as the user to store.connect.
     */
    private String account;
    /**
     * Passed unchanged to store.connect together with the account.
     */
    private String password;
    /**
     * The only IMAP server value that IMAPReceiverService.connect passes directly; its call gives
     * no port.
     */
    private String imapHost;
    /**
     * Defaults to 0 until set; store.connect is not given it.
     */
    private int imapPort;
    private boolean imapSSL;
    private String smtpHost;
    private int smtpPort;
    private boolean smtpSSL;
    /**
     * The POP3 server, with its port and SSL flag below, is kept beside the IMAP and SMTP
     * settings.
     */
    private String popHost;
    private int popPort;
    private boolean popSSL;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImapHost() {
        return imapHost;
    }

    public void setImapHost(String imapHost) {
        this.imapHost = imapHost;
    }

    public int getImapPort() {
        return imapPort;
    }

    public void setImapPort(int imapPort) {
        this.imapPort = imapPort;
    }

    public boolean isImapSSL() {
        return imapSSL;
    }

    public void setImapSSL(boolean imapSSL) {
        this.imapSSL = imapSSL;
    }

    public String getSmtpHost() {
        return smtpHost;
    }

    public void setSmtpHost(String smtpHost) {
        this.smtpHost = smtpHost;
    }

    public int getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(int smtpPort) {
        this.smtpPort = smtpPort;
    }

    public boolean isSmtpSSL() {
        return smtpSSL;
    }

    public void setSmtpSSL(boolean smtpSSL) {
        this.smtpSSL = smtpSSL;
    }

    public String getPopHost() {
        return popHost;
    }

    public void setPopHost(String popHost) {
        this.popHost = popHost;
    }

    public int getPopPort() {
        return popPort;
    }

    public void setPopPort(int popPort) {
        this.popPort = popPort;
    }

    public boolean isPopSSL() {
        return popSSL;
    }

    public void setPopSSL(boolean popSSL) {
        this.popSSL = popSSL;
    }
}
