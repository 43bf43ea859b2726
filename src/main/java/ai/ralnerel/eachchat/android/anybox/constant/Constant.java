package ai.ralnerel.eachchat.android.anybox.constant;

/**
 * Shared keys and codes for anybox screens; changing the preference key loses saved accounts.
 */
public class Constant {
        /**
         * user agent header
         */
        public static final String USER_AGENT = "User-Agent";

        /**
         * save anybox account sp
         */
        public static final String SP_USER_ANYBOX_ACCOUNT = "sp_user_anybox_account";

        /**
         * code of open choose file
         */
        public static final int FILE_CHOOSER_RESULT_CODE = 10000;
}
