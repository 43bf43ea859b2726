/*
 * Connects a FileFragment to its layout. The constructor finds the list, the failure tip and the
 * floating menu by id and stores them in the fragment's fields. It also wires the retry tip and
 * three menu buttons to fragment methods, keeping each clickable view in its own field so unbind
 * can detach its listener. Build the binding before the fields are used, and unbind it once when
 * the view goes away; afterwards the fragment's view fields are null again.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.file;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.ralnerel.ai.team.R;

public class FileFragment_ViewBinding implements Unbinder {
  private FileFragment target;

  private View view7f0902c6;

  private View view7f0901e6;

  private View view7f0901e9;

  private View view7f0901e2;

  public FileFragment_ViewBinding(final FileFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the source view or the view has the wrong
    // type; the quoted text names the field or method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fail_tip_tv, "field 'failTV' and method 'retryClick'");
    target.failTV = view;
    view7f0902c6 = view;
    // The debouncing listener ignores a tap that arrives while a previous one is still being
    // handled, so a burst of quick taps calls retryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick(v);
      }
    });
    target.floatingActionsMenu = Utils.findRequiredViewAsType(source, R.id.floating_menu, "field 'floatingActionsMenu'", FloatingActionsMenu.class);
    view = Utils.findRequiredView(source, R.id.create_folder_fb, "method 'createFolder'");
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createFolder(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_image_fb, "method 'uploadImage'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_file_fb, "method 'uploadFile'");
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadFile(v);
      }
    });
  }

  @Override
  public void unbind() {
    FileFragment target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.failTV = null;
    target.floatingActionsMenu = null;

    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
