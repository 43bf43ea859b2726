/*
 * Abstract binding that exposes a LinearLayout root, a RecyclerView and a TitleBar as final
 * fields. RecyclerTitleLayoutBinding finds these views and passes them to this constructor, which
 * stores them unchanged.
 */
package app.collection.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

  public final LinearLayout collectionRoot;

  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  public RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout collectionRoot, RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionRoot = collectionRoot;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
