/*
 * Gives the file picker's data-binding variable ids names for callers outside its package, each
 * read from app.filepicker.BR.
 */
package app.resources;

import app.filepicker.BR;

/**
 * Data-binding variable ids, named as their callers use them.
 */
public final class BindingIds {
    /**
     * all takes BR._all, which is 0 (not BR.all, which is 9); data binding treats id 0 as "every
     * property".
     */
    public static final int all = BR._all;
    public static final int checkedFile = BR.checkedFile;
    public static final int clickListener = BR.clickListener;
    public static final int count = BR.count;
    public static final int item = BR.item;
    public static final int pickFileEnabled = BR.pickFileEnabled;
    public static final int position = BR.position;
    public static final int selectedItem = BR.selectedItem;
    public static final int singleSelect = BR.singleSelect;
    public static final int size = BR.size;
    public static final int viewModel = BR.viewModel;
}
