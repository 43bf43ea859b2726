package app;

import ai.ralnerel.eachchat.R;

/**
 * Dimension resource ids, named as their callers use them.
 */
public final class DimenIds {
    public static final int div_size = R.dimen.div_size;
    public static final int item_emoticon_size_default = R.dimen.item_emoticon_size_default;
}
