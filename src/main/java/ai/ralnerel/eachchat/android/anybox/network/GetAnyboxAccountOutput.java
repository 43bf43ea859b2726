package ai.ralnerel.eachchat.android.anybox.network;

/**
 * The Anybox account that the server keeps for the user (GET /api/services/auth/v1/anybox): the login address,
 * the organisation slug, and the account and password, both RSA-encrypted until the presenter decrypts them.
 */
public class GetAnyboxAccountOutput {

    private String loginUrl;

    private String slug;

    private String account;

    private String password;

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getSlug() {
        return slug;
    }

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
}
