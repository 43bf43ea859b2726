/*
 * Binds activity_contact_manage without generated expressions. The three id-mapped views fill
 * slots 1 to 3, and the base binding receives the title bar and the two text views. No field is
 * observed and executeBindings is empty, so binding work happens only in setVariable, which wires
 * both text views at once.
 */
package app.contact.binding;

import ai.ralnerel.eachchat.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.base.ViewClickListener;

/**
 * The binding of activity_contact_manage: the two vCard actions call the listener's onClick.
 */
public class ContactImportExportBindingImpl extends ContactImportExportBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_export_vcf, 2);
        sViewsWithIds.put(R.id.tv_import_vcf, 3);
    }

    public ContactImportExportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root in slot 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContactImportExportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The title bar and the two text views come from slots 1 to 3.
        super(bindingComponent, root, 0, (ai.ralnerel.eachchat.android.base.ui.TitleBar) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // requestRebind only schedules executeBindings, which does nothing here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked, so any ViewClickListener is accepted under any id. A null or
        // any other variable returns false and leaves the current click handlers in place.
        if (variable instanceof ViewClickListener) {
            listener = (ViewClickListener) variable;
            tvExportVcf.setOnClickListener(listener::onClick);
            tvImportVcf.setOnClickListener(listener::onClick);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
