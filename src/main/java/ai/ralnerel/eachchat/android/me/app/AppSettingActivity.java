/*
 * Lets the user arrange footer navigation entries by dragging them in a list split into a visible
 * section and a hidden section. init builds one flat list of section titles and items, hands it to
 * the adapter, and attaches drag support to the list. Whenever the adapter reports a change, the
 * list is split again, nudged toward three to five visible items, shown in the footer preview and
 * saved. It is also flagged, so that finish reports a result.
 */
package ai.ralnerel.eachchat.android.me.app;

import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;

import app.footer.setting.FooterMenus;
import app.footer.setting.FooterSettingAdapter;
import app.footer.setting.FooterSettingEntry;
import app.footer.setting.DragItemCallback;

import app.home.footer.FooterItem2;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.home.view.FooterMenuView;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(R.layout.activity_app_setting)
@Route(path = "/app/app_setting")
public class AppSettingActivity extends BaseCompatActivity {

  public FooterMenuView footerMenuView;
  public RecyclerView recyclerView;
  public TitleBar titleBar;

  public FooterSettingAdapter adapter;
  public List<FooterSettingEntry> menuItems;
  public ItemTouchHelper dragHelper;

  public List<FooterItem2> visibleItems;
  public List<FooterItem2> hiddenItems;

  public boolean orderChanged;

  @Override
  public void init() {
    titleBar.setLeftClickListener(v -> onBackPressed());
    titleBar.setCenterTitleRes(R.string.navigation_setting);
    menuItems = new ArrayList<>();
    visibleItems = new ArrayList<>();
    List<FooterItem2> visibleItems2 = FooterMenus.getFooterItems();

    hiddenItems = new ArrayList<>();
    FooterMenus.collectMoreItems(visibleItems2,hiddenItems);

    // The flat list holds a title, the visible items, the management title, then the hidden items;
    // the index arithmetic in the callback depends on this order.
    menuItems.add(new FooterSettingEntry(getString(R.string.navigation_app)));
    for (FooterItem2 item : visibleItems2 ) {
      menuItems.add(new FooterSettingEntry(item));
    }

    menuItems.add(new FooterSettingEntry(getString(R.string.app_management)));

    if (hiddenItems !=null && hiddenItems.size()>0){
      for (FooterItem2 item : hiddenItems){
        menuItems.add(new FooterSettingEntry(item));
      }
    }

    footerMenuView.setOnlyShowGrey(true);
    adapter = new FooterSettingAdapter(this, menuItems, () -> {
      visibleItems.clear();
      if (hiddenItems == null) {
        hiddenItems = new ArrayList<>();
      } else {
        hiddenItems.clear();
      }
      // Items before the management title count as visible and items after it as hidden; any other
      // title row is skipped.
      boolean isCurrentFlag = true;
      for (int i = 0; i < menuItems.size(); i++) {
        FooterSettingEntry bean = menuItems.get(i);
        if (TextUtils.equals(bean.getTitle(), getString(R.string.app_management))) {
          isCurrentFlag = false;
        } else if (!bean.isTitle()) {
          if (isCurrentFlag) {
            visibleItems.add(bean.getFooterItem());
          } else {
            hiddenItems.add(bean.getFooterItem());
          }
        }
      }

      try {
        if (visibleItems.size()<3
            && hiddenItems != null && hiddenItems.size()>0
        ) {
          // Main Menus auto change one default
          visibleItems.add(hiddenItems.remove(0));
          // With two visible items the management title sits at index 3 and the first hidden item
          // at 4, so moving 4 to 3 makes that item the third visible one.
          FooterSettingEntry item = menuItems.remove(4);
          menuItems.add(3, item);
          adapter.notifyDataSetChanged();
        }
        if (visibleItems.size()>5) {
          // Main Menus auto remove one default
          FooterSettingEntry item = menuItems.remove(visibleItems.size());
          visibleItems.remove(visibleItems.size()-1);
          hiddenItems.add(0, item.getFooterItem());
          menuItems.add(7, item);
          adapter.notifyDataSetChanged();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      footerMenuView.setFootItems(visibleItems);
      FooterMenus.saveFooterItems(visibleItems);
      orderChanged = true;
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);

    DragItemCallback callback = new DragItemCallback(adapter);
    dragHelper = new ItemTouchHelper(callback);
    dragHelper.attachToRecyclerView(recyclerView);
  }

  @Override
  public void finish() {
    // The caller gets RESULT_OK only if the change callback ran at least once; otherwise no result
    // is set here.
    if (orderChanged) {
      setResult(RESULT_OK);
    }
    super.finish();
  }
}
