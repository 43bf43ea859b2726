package ai.ralnerel.eachchat.android.im;

/**
 * Holds the one IMClient of the business-API chat, created on first use.
 */
public class IMManager {

    private static IMClient client;

    public static synchronized IMClient getClient() {
        if (client == null) {
            client = new IMClientImpl();
        }
        return client;
    }
}
