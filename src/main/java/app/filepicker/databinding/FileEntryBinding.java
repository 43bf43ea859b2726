/*
 * Binds one file-list row to a FileItem, the currently checked FileItem and a nullable
 * pickFileEnabled flag, writing the title, the icons, visibility, content descriptions and enabled
 * state onto the row's views. Each setter stores its value in the base-class field, ORs a dirty
 * bit (0x1 item, 0x2 checkedFile, 0x4 pickFileEnabled, with 0x8 meaning everything) and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and writes only
 * the views whose inputs changed. The constructor leaves every bit pending, so the first pass
 * writes all views.
 */
package app.filepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.AppStrings;
import app.resources.BindingIds;
import app.resources.ViewIds;
import app.filepicker.FileItem;
import app.filepicker.ImageLoader;

public class FileEntryBinding extends FileEntryBindingBase {
    /**
     * Null because this row includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRootLayout;
    /**
     * Bit set of pending changes, read and written only inside synchronized(this); invalidateAll
     * in the constructor replaces the initial -1 with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views found by id rather than by a binding tag go into slots 5 and 6 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_end_icon, 5);
        sViewsWithIds.put(ViewIds.divider, 6);
    }

    public FileEntryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root, slots 1 to 4 are the tagged views
        // and slots 5 and 6 are the id-mapped views. The indexes must match the casts in the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FileEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are tracked, which is why onFieldChange returns
        // false. Slots are passed in the base constructor's order: divider, checked icon, file
        // icon, folder-entry icon, end-icon frame, name.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[2]
        );
        // Clears the binding tags the layout used to locate these views, so no leftover tag values
        // remain on them.
        this.mIvFileChecked.setTag(null);
        this.mIvFileIcon.setTag(null);
        this.mIvFolderEntry.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTvFileName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 alone stands for everything because every mask in
            // executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while a setter or invalidateAll has marked a change that executeBindings has not yet
     * consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((FileItem) variable);
        } else if (BindingIds.checkedFile == variableId) {
            setCheckedFile((FileItem) variable);
        } else if (BindingIds.pickFileEnabled == variableId) {
            setPickFileEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is in the 0x9, 0xb and 0xd masks, so a new item refreshes every value derived in
     * executeBindings.
     */
    public void setItem(FileItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    /**
     * Bit 0x2 only reaches the 0xb mask, which covers the checked-state icon and its content
     * description.
     */
    public void setCheckedFile(FileItem checkedFile) {
        this.mCheckedFile = checkedFile;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.checkedFile);
        super.requestRebind();
    }

    /**
     * Bit 0x4 only reaches the 0xd mask, the enabled state; a null value counts as false once
     * unboxed.
     */
    public void setPickFileEnabled(Boolean pickFileEnabled) {
        this.mPickFileEnabled = pickFileEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.pickFileEnabled);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh
        // bit and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied into locals once so the whole pass works from one consistent set of
        // values.
        FileItem item = mItem;
        java.lang.String mCheckedFilePath = null;
        java.lang.String mItemIsDirectoryStr = null;
        java.lang.String mItemTitle = null;
        boolean mCheckedFileIsItem = false;
        int mItemCheckedIcon = 0;
        boolean mCheckedFileNotNull = false;
        int mItemIsDirectoryViewGONEViewVISIBLE = 0;
        java.lang.String mCheckedFileSelectStr = null;
        java.lang.String mItemPath = null;
        FileItem checkedFile = mCheckedFile;
        int mItemIsDirectoryViewVISIBLEViewGONE = 0;
        boolean mItemEnabled = false;
        java.lang.Boolean pickFileEnabled = mPickFileEnabled;
        int mItemFileIcon = 0;
        boolean mItemIsDirectory = false;
        boolean mPickFileEnabledBoolean0 = false;
        boolean mCheckedFilePathIsItemPath = false;

        // Masks pair input bits with 0x8: 0x9 is for item-only views, 0xd for item or
        // pickFileEnabled, 0xb for item or checkedFile. Bits from 0x10 upward are set only on the
        // local copy and record which branch of a conditional applies.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0 && item != null) {
                // read item.title
                mItemTitle = item.getTitle();
                // read item.icon
                mItemFileIcon = item.getIcon();
            }
            // 0xd contains every bit of 0x9, so isFolder is always re-read before the
            // folder-dependent values below use it.
            if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.isFolder
                    mItemIsDirectory = item.isFolder();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(mItemIsDirectory) {
                        dirtyFlags |= 0x20L | 0x200L | 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x10L | 0x100L | 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(mItemIsDirectory) {
                        // 0x10000 marks a non-folder item, the only case in which pickFileEnabled
                        // is unboxed further down.
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // read item.isFolder ? @string/folder : @string/file
                    mItemIsDirectoryStr = (mItemIsDirectory) ? mIvFileIcon.getResources().getString(AppStrings.folder) : mIvFileIcon.getResources().getString(AppStrings.file);
                    // Folders hide the checked indicator and show the folder-entry icon; files get
                    // the opposite visibilities.
                    mItemIsDirectoryViewGONEViewVISIBLE = (mItemIsDirectory) ? android.view.View.GONE : android.view.View.VISIBLE;
                    mItemIsDirectoryViewVISIBLEViewGONE = (mItemIsDirectory) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // read checkedFile != null
            mCheckedFileNotNull = checkedFile != null;
            if ((dirtyFlags & 0xbL) != 0) {
                // A non-null checkedFile sets 0x2000, which enables the path comparison, and 0x80,
                // which enables the identity comparison; with no checked file both results stay
                // false.
                if(mCheckedFileNotNull) {
                    dirtyFlags |= 0x80L | 0x2000L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if (checkedFile != null) {
                // read checkedFile.absolutePath
                mCheckedFilePath = checkedFile.getAbsolutePath();
            }
            if (item != null) {
                // read item.absolutePath
                mItemPath = item.getAbsolutePath();
            }
            // read checkedFile.absolutePath == item.absolutePath
            mCheckedFilePathIsItemPath = (mCheckedFilePath == null) ? (mItemPath == null) : mCheckedFilePath.equals(mItemPath);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // read checkedFile == item
            mCheckedFileIsItem = checkedFile == item;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // safeUnbox turns a null Boolean into false.
            mPickFileEnabledBoolean0 = ViewDataBinding.safeUnbox(pickFileEnabled);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // read (checkedFile != null) ? (checkedFile == item) : false
            boolean mCheckedFileNotNullIsItem = mCheckedFileNotNull ? mCheckedFileIsItem : false;
            // read (checkedFile != null) ? (checkedFile.absolutePath == item.absolutePath) : false
            boolean mCheckedFileNotNullPathIsItemPath = mCheckedFileNotNull ? mCheckedFilePathIsItemPath : false;
            if((dirtyFlags & 0xbL) != 0) {
                if(mCheckedFileNotNullPathIsItemPath) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (item != null) {
                // With a null item the checked icon stays 0 and is still passed to loadIcon below.
                mItemCheckedIcon = item.getCheckedIcon(mCheckedFileNotNullIsItem);
            }
            mCheckedFileSelectStr = (mCheckedFileNotNullPathIsItemPath) ? (mIvFileChecked.getResources().getString(AppStrings.file_select_checked)) : (mIvFileChecked.getResources().getString(AppStrings.file_select_unchecked));
        }
        // Folders are always enabled and files follow pickFileEnabled; a file (or a null item)
        // with pickFileEnabled null or false disables both the row and its name.
        if ((dirtyFlags & 0xdL) != 0) {
            // read item.isFolder ? true : pickFileEnabled
            mItemEnabled = (mItemIsDirectory) ? (true) : mPickFileEnabledBoolean0;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ImageLoader.loadIcon(this.mIvFileChecked, mItemCheckedIcon);
            // setContentDescription exists from API level 4, hence the guard.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mIvFileChecked.setContentDescription(mCheckedFileSelectStr);
            }
        }
        // With a null item these writes use defaults: no title, icon 0, the checked indicator
        // VISIBLE, the folder-entry icon GONE and the file string as the description.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mIvFileChecked.setVisibility(mItemIsDirectoryViewGONEViewVISIBLE);
            ImageLoader.loadIcon(this.mIvFileIcon, mItemFileIcon);
            this.mIvFolderEntry.setVisibility(mItemIsDirectoryViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mTvFileName, mItemTitle);
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mIvFileIcon.setContentDescription(mItemIsDirectoryStr);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mRootLayout.setEnabled(mItemEnabled);
            this.mTvFileName.setEnabled(mItemEnabled);
        }
    }
}
