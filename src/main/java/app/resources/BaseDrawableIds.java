package app.resources;

import ai.ralnerel.eachchat.R;

/**
 * Image resource ids, named as their callers use them.
 */
public final class BaseDrawableIds {
    public static final int e2e_icon = R.mipmap.e2e_icon;
}
