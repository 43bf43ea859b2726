/*
 * Copies the app's style resource ids from the generated R class into static final int constants
 * that other code reads by name.
 */
package app.resources;

import ai.ralnerel.eachchat.R;

/**
 * Style resource ids, named as their callers use them.
 */
public final class StyleIds {
    public static final int ActionSheetDialogStyle = R.style.ActionSheetDialogStyle;
    /**
     * The four Animation_ ids each name a corner: bottom or top, then left or right.
     */
    public static final int Animation_bottom_left = R.style.Animation_bottom_left;
    public static final int Animation_bottom_right = R.style.Animation_bottom_right;
    public static final int Animation_top_left = R.style.Animation_top_left;
    public static final int Animation_top_right = R.style.Animation_top_right;
    public static final int AlertDialogStyle = R.style.AlertDialogStyle;
    public static final int AnimationMainTitleMore = R.style.AnimationMainTitleMore;
    public static final int BottomDialog = R.style.BottomDialog;
    public static final int transparentDialog = R.style.transparentDialog;
}
