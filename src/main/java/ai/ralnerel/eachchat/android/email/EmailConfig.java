/*
 * Plain mutable holder with no validation; every field keeps its Java default until set. Servers
 * are named by role: rec for receiving, send for sending. Unlike Config, it has no POP3 fields.
 */
package ai.ralnerel.eachchat.android.email;

/**
 * A mail account as the bind screens enter it: login, receiving (IMAP) and sending (SMTP) server.
 */
public class EmailConfig {
    private String account;
    private String password;
    /**
     * The receiving server, which the class comment names as the IMAP one.
     */
    private String recHost;
    /**
     * Defaults to 0 until a screen sets it, as does sendPort.
     */
    private int recPort;
    /**
     * The outgoing server, the SMTP one.
     */
    private String sendHost;
    private int sendPort;
    /**
     * Both SSL flags start as false and stay false unless explicitly set.
     */
    private boolean recSSL;
    private boolean sendSSL;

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

    public String getRecHost() {
        return recHost;
    }

    public void setRecHost(String recHost) {
        this.recHost = recHost;
    }

    public int getRecPort() {
        return recPort;
    }

    public void setRecPort(int recPort) {
        this.recPort = recPort;
    }

    public String getSendHost() {
        return sendHost;
    }

    public void setSendHost(String sendHost) {
        this.sendHost = sendHost;
    }

    public int getSendPort() {
        return sendPort;
    }

    public void setSendPort(int sendPort) {
        this.sendPort = sendPort;
    }

    public boolean isRecSSL() {
        return recSSL;
    }

    public void setRecSSL(boolean recSSL) {
        this.recSSL = recSSL;
    }

    public boolean isSendSSL() {
        return sendSSL;
    }

    public void setSendSSL(boolean sendSSL) {
        this.sendSSL = sendSSL;
    }
}
