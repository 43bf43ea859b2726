package ai.ralnerel.eachchat.android.base;

import java.util.regex.Pattern;

/**
 * Constants shared by the modules.
 */
public final class BaseConstant {

    private BaseConstant() {
    }

    /** End-to-end encryption of rooms (key backup, encrypted invites) is on. */
    public static final boolean E2EEnable = true;

    /** The id of a conversation's top folder; a folder id read from arguments without one is 0. */
    public static final int ROOT_FOLDER_ID = -1;

    /** Item types of the conversation file list. */
    public static final int FILE = 1;
    public static final int FOLDER = 2;

    /**
     * Phone numbers in message text: mobile numbers (1 and ten digits, or 1xx-xxxx-xxxx), numbers
     * with an area code, seven- or eight-digit local numbers, and 400/800 service numbers.
     */
    public static final Pattern MOBILE_PHONE = Pattern.compile(
            "(^|(?<=\\D))((1\\d{10})|(0\\d{10,11})|(1\\d{2}-\\d{4}-\\d{4})|(0\\d{2,3}-\\d{7,8})|(\\d{7,8})|"
                    + "((4|8)00\\d{1}-\\d{3}-\\d{3})|((4|8)00\\d{7}))(?!\\d)");
}
