package app.usercenter;

import ai.ralnerel.eachchat.R;

/**
 * Dimension resource ids, named as their callers use them.
 */
public final class DimenRes {
    public static final int common_padding = R.dimen.common_padding;
}
