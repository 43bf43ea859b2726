/*
 * Mutable request body describing a single server entry rather than a pair. Host, port, ssl and
 * tls describe one server, and protocol names which kind it is. Fields keep their Java defaults
 * until set.
 */
package ai.ralnerel.eachchat.android.email.api;

/**
 * Body of the mail account registration (POST /api/apps/mail/v1/account): the account, its encrypted password
 * and its receiving server.
 */
public class BindEmailInput {
    private String account;
    /**
     * Holds the already encrypted password the class comment describes, not the one the user
     * typed.
     */
    private String password;
    /**
     * Kept apart from account, so the login name and the mail address can differ.
     */
    private String mailAddress;
    private String protocol;
    private String host;
    private int port;
    /**
     * ssl and tls are separate flags, and both default to false.
     */
    private boolean ssl;
    private boolean tls;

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

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isSsl() {
        return ssl;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    public boolean isTls() {
        return tls;
    }

    public void setTls(boolean tls) {
        this.tls = tls;
    }
}
