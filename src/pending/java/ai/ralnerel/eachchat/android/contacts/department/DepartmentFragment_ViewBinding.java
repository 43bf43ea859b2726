/*
 * Wires a DepartmentFragment's views to its fields and its add-contacts button to addContacts,
 * then undoes this. The constructor looks each view up by id in source; unbind may be called once,
 * after which the fragment's view fields are null.
 */
package ai.ralnerel.eachchat.android.contacts.department;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.breadcrumbs.BreadcrumbsView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DepartmentFragment_ViewBinding implements Unbinder {
  private DepartmentFragment target;

  /**
   * Kept so unbind can remove the click listener set on the button.
   */
  private View btnAddContactsView;

  public DepartmentFragment_ViewBinding(final DepartmentFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the id is missing from source; the quoted text
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoMemberView = Utils.findRequiredView(source, R.id.department_no_member_layout, "field 'mNoMemberView'");
    target.divLine = Utils.findRequiredView(source, R.id.div_line, "field 'divLine'");
    target.breadcrumbsView = Utils.findRequiredViewAsType(source, R.id.breadcrumbs_view, "field 'breadcrumbsView'", BreadcrumbsView.class);
    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", IndexView.class);
    target.mIndexTV = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTV'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_add_contacts, "field 'btnAddContacts' and method 'addContacts'");
    target.btnAddContacts = Utils.castView(view, R.id.btn_add_contacts, "field 'btnAddContacts'", FloatingActionButton.class);
    btnAddContactsView = view;
    // The debouncing listener ignores further clicks for a short moment after one it handles, so a
    // quick double tap runs addContacts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addContacts();
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoMemberView = null;
    target.divLine = null;
    target.breadcrumbsView = null;
    target.mIndexView = null;
    target.mIndexTV = null;
    target.btnAddContacts = null;

    btnAddContactsView.setOnClickListener(null);
    btnAddContactsView = null;
  }
}
