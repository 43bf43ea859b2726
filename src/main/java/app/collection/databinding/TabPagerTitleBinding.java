/*
 * Abstract binding that exposes a TabLayout, a TitleBar and a ViewPager as final fields, set once
 * from the constructor. TabPagerTitleLayoutBinding locates these views, supplies them and keeps
 * the root layout itself.
 */
package app.collection.databinding;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerTitleBinding extends ViewDataBinding {

  public final TabLayout tabLayout;

  public final TitleBar titleBar;

  public final ViewPager viewPager;

  public TabPagerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TitleBar titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
