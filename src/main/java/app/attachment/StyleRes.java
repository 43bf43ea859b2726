package app.attachment;

import ai.ralnerel.eachchat.R;

/**
 * Style resource ids, named as their callers use them.
 */
public final class StyleRes {
    public static final int AlertDialogStyle = R.style.AlertDialogStyle;
}
