/*
 * Turns the three inputs of a file-list row into view state and recomputes only what the changed
 * inputs affect. Each setter stores its value, ORs in its bit (item 0x1, checkedFile 0x2,
 * pickFileEnabled 0x4) and requests a rebind, and invalidateAll uses 0x8. executeBindings copies
 * and clears the bits under the lock, then tests masks of them to decide which values to read and
 * which views to touch. Higher bits are set only on the local copy to record branch outcomes. Two
 * of them, 0x80 and 0x2000, decide whether the reference and path comparisons run at all.
 */
package ai.ralnerel.eachchat.android.base.databinding;

import ai.ralnerel.eachchat.android.base.BR;
import ai.ralnerel.eachchat.android.base.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFileListBindingImpl extends ItemFileListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views without expressions are located by id, in slots 5 and 6. The views
        // with expressions take slots 0 to 4 (root 0, file icon 1, title 2, folder entry 3, check
        // icon 4), so mapBindings is asked for 7.
        sViewsWithIds.put(R.id.layout_end_icon, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on the views that carry expressions, and setRootTag then stores
        // this binding on the root.
        this.ivFileChecked.setTag(null);
        this.ivFileIcon.setTag(null);
        this.ivFolderEntry.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFileName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask used in executeBindings (0x9, 0xb, 0xd, 0xf) contains 0x8, so a full
                // refresh recomputes and pushes every view value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than item, checkedFile and pickFileEnabled. A value of the
        // wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ai.ralnerel.eachchat.android.filepicker.FileInfo) variable);
        }
        else if (BR.checkedFile == variableId) {
            setCheckedFile((ai.ralnerel.eachchat.android.filepicker.FileInfo) variable);
        }
        else if (BR.pickFileEnabled == variableId) {
            setPickFileEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ai.ralnerel.eachchat.android.filepicker.FileInfo Item) {
        // The field is written before the flag and the rebind request, so the scheduled pass reads
        // the new value. notifyPropertyChanged informs listeners registered for BR.item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCheckedFile(@Nullable ai.ralnerel.eachchat.android.filepicker.FileInfo CheckedFile) {
        // Bit 0x2 feeds only mask 0xb, so a change here updates the check icon and its description
        // but not the title, icon or enabled state.
        this.mCheckedFile = CheckedFile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checkedFile);
        super.requestRebind();
    }
    @Override
    public void setPickFileEnabled(@Nullable java.lang.Boolean PickFileEnabled) {
        // Bit 0x4 feeds only mask 0xd, so a change here updates only the enabled state of the root
        // and title.
        this.mPickFileEnabled = PickFileEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pickFileEnabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under the lock the setters use, so a setter running
            // during this pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every derived value in this pass sees one
        // consistent set of inputs.
        ai.ralnerel.eachchat.android.filepicker.FileInfo item = mItem;
        ai.ralnerel.eachchat.android.filepicker.FileInfo checkedFile = mCheckedFile;
        java.lang.Boolean pickFileEnabled = mPickFileEnabled;
        java.lang.String itemTitle = null;
        java.lang.String ivFileCheckedAndroidRe = null;
        java.lang.Boolean itemIsFolder = false;
        int itemCheckedFileItem = 0;
        java.lang.String ivFileIconAndroidRe = null;
        int ivFolderEntryUsePickFileEn = 0;
        int ivFileCheckedItem = 0;
        boolean checkedFileItem = false;
        int itemIcon = 0;
        boolean usePickFileEn = false;
        boolean checkedFileIsItem = false;
        boolean checkedFilePathEqualsItemPath = false;
        boolean pickFileEnabledUnboxed = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Title and icon depend only on the item, hence mask 0x9 (item or full refresh). A
            // null item leaves them null and 0.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
            }
            // isFolder is needed under mask 0xd because the enabled state depends on it. A null
            // item leaves itemIsFolder false, so the row is treated as a file.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read item.isFolder()
                        itemIsFolder = item.isFolder();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    // These bits only record the folder branch on the local copy, and none of the
                    // values 0x10 to 0x8000 set here is tested later in this pass.
                    if(itemIsFolder) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0x10000 is set only for a file, and it gates the unboxing of pickFileEnabled
                // below, because a folder row ignores that input.
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemIsFolder) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // For a folder, the icon description is the folder string, the check icon is GONE
                // and the folder entry is VISIBLE. A file gets the file string and the reverse
                // visibilities.
                if ((dirtyFlags & 0x9L) != 0) {
                    // read item.isFolder() ? @string/folder : @string/file
                    ivFileIconAndroidRe = ivFileIcon.getResources().getString((itemIsFolder) ? R.string.folder : R.string.file);
                    // read item.isFolder() ? View.GONE : View.VISIBLE
                    ivFileCheckedItem = (itemIsFolder) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read item.isFolder() ? View.VISIBLE : View.GONE
                    ivFolderEntryUsePickFileEn = (itemIsFolder) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
        }
        // The check state depends on the item and the checked file, hence mask 0xb.
        if ((dirtyFlags & 0xbL) != 0) {
                // read checkedFile != null
                checkedFileItem = (checkedFile != null);
            if((dirtyFlags & 0xbL) != 0) {
                // With a checked file, 0x80 and 0x2000 enable the reference and path comparisons.
                // Without one, both are skipped and fall back to false below.
                if(checkedFileItem) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // read checkedFile.absolutePath == item.absolutePath
                checkedFilePathEqualsItemPath = android.text.TextUtils.equals(((checkedFile != null) ? checkedFile.getAbsolutePath() : null), ((item != null) ? item.getAbsolutePath() : null));
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read checkedFile == item
                checkedFileIsItem = (checkedFile == item);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                // read pickFileEnabled
                pickFileEnabledUnboxed = ViewDataBinding.safeUnbox(pickFileEnabled);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // read checkedFile != null ? ... : false
                checkedFileIsItem = (checkedFileItem) ? checkedFileIsItem : false;
                checkedFilePathEqualsItemPath = (checkedFileItem) ? checkedFilePathEqualsItemPath : false;
            if((dirtyFlags & 0xbL) != 0) {
                if(checkedFilePathEqualsItemPath) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                if (item != null) {
                    // read item.checkedIcon(checkedFile == item)
                    itemCheckedFileItem = item.checkedIcon(checkedFileIsItem);
                }
                // read paths equal ? @string/file_select_checked : @string/file_select_unchecked
                ivFileCheckedAndroidRe = ivFileChecked.getResources().getString((checkedFilePathEqualsItemPath) ? R.string.file_select_checked : R.string.file_select_unchecked);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // read item.isFolder() ? true : pickFileEnabled
                usePickFileEn = (itemIsFolder) ? true : pickFileEnabledUnboxed;
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            ai.ralnerel.eachchat.android.filepicker.FileInfoHelper.loadIcon(this.ivFileChecked, itemCheckedFileItem);
            // setContentDescription is called only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.ivFileChecked.setContentDescription(ivFileCheckedAndroidRe);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // An item change updates visibility, icon, title and icon description together,
            // because all of them derive from the same item read.
            this.ivFileChecked.setVisibility(ivFileCheckedItem);
            ai.ralnerel.eachchat.android.filepicker.FileInfoHelper.loadIcon(this.ivFileIcon, itemIcon);
            this.ivFolderEntry.setVisibility(ivFolderEntryUsePickFileEn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, itemTitle);
            if (getBuildSdkInt() >= 4) {
                this.ivFileIcon.setContentDescription(ivFileIconAndroidRe);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Enabled state is applied to both the root and the title, so they always match.
            this.mboundView0.setEnabled(usePickFileEn);
            this.tvFileName.setEnabled(usePickFileEn);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): checkedFile
        flag 2 (0x4L): pickFileEnabled
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
