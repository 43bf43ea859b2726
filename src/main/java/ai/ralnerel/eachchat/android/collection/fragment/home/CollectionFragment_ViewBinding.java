/*
 * ButterKnife binding for CollectionFragment. The constructor finds each view by id in the root
 * view and stores it in the fragment's public field. The quoted field name is used in the error
 * raised when a required view is missing or has the wrong type. unbind clears every field and the
 * target so the fragment no longer refers to the views. It can be called only once per binding.
 */
package ai.ralnerel.eachchat.android.collection.fragment.home;

import app.collection.R;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  public CollectionFragment target;

  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    // The Type variant also casts the view to the field's class. The plain findRequiredView calls
    // below leave views as View.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.messageTabTV = Utils.findRequiredViewAsType(source, R.id.message_tab_tv, "field 'messageTabTV'", TextView.class);
    target.picTabTV = Utils.findRequiredViewAsType(source, R.id.pic_tab_tv, "field 'picTabTV'", TextView.class);
    target.fileTabTV = Utils.findRequiredViewAsType(source, R.id.file_tab_tv, "field 'fileTabTV'", TextView.class);
    target.groupTabTV = Utils.findRequiredViewAsType(source, R.id.group_tab_tv, "field 'groupTabTV'", TextView.class);
    target.topicTabTV = Utils.findRequiredViewAsType(source, R.id.topic_tab_tv, "field 'topicTabTV'", TextView.class);
    target.divOne = Utils.findRequiredView(source, R.id.div_one, "field 'divOne'");
    target.divTwo = Utils.findRequiredView(source, R.id.div_two, "field 'divTwo'");
    target.divThree = Utils.findRequiredView(source, R.id.div_three, "field 'divThree'");
    target.divFour = Utils.findRequiredView(source, R.id.div_four, "field 'divFour'");
    target.searchView = Utils.findRequiredView(source, R.id.search_bar, "field 'searchView'");
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", EditText.class);
    target.backView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'backView'");
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the bindings as already
    // cleared.
    this.target = null;

    target.titleBar = null;
    target.messageTabTV = null;
    target.picTabTV = null;
    target.fileTabTV = null;
    target.groupTabTV = null;
    target.topicTabTV = null;
    target.divOne = null;
    target.divTwo = null;
    target.divThree = null;
    target.divFour = null;
    target.searchView = null;
    target.searchEdit = null;
    target.backView = null;
  }
}
