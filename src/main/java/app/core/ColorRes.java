package app.core;

import ai.ralnerel.eachchat.R;

/**
 * Colour resource ids, named as their callers use them.
 */
public final class ColorRes {
    public static final int ff5b6a92 = R.color.ff5b6a92;
}
