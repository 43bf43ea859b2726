/*
 * Maps the module's twelve data-binding layouts to their binding classes. A layout resource id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks
 * a switch branch. Each branch then checks the root view's tag against the string
 * "layout/<name>_0" before building the binding. getLayoutId goes the other way, from tag string
 * to resource id, and convertBrIdToString turns binding-variable ids into names. Unknown layouts
 * give null or 0, and collectDependencies returns three further mappers.
 */
package ai.ralnerel.eachchat.android.usercenter;

import ai.ralnerel.eachchat.android.usercenter.databinding.ActivityAboutBindingImpl;
import ai.ralnerel.eachchat.android.usercenter.databinding.ActivityAccountsBindingBindingImpl;
import ai.ralnerel.eachchat.android.usercenter.databinding.ActivityNameSetBindingImpl;
import ai.ralnerel.eachchat.android.usercenter.databinding.ActivitySecurityPrivacyBindingImpl;
import ai.ralnerel.eachchat.android.usercenter.databinding.ActivitySettingHomeBindingImpl;
import ai.ralnerel.eachchat.android.usercenter.databinding.ActivityUpdatePresenceBindingImpl;
import ai.ralnerel.eachchat.android.usercenter.databinding.ActivityUserProfileBindingImpl;
import ai.ralnerel.eachchat.android.usercenter.databinding.FragmentAccountBindingHomeBindingImpl;
import ai.ralnerel.eachchat.android.usercenter.databinding.FragmentActiveSessionsBindingImpl;
import ai.ralnerel.eachchat.android.usercenter.databinding.FragmentBindMobileEmailBindingImpl;
import ai.ralnerel.eachchat.android.usercenter.databinding.FragmentHomeDrawerBindingImpl;
import ai.ralnerel.eachchat.android.usercenter.databinding.FragmentSecurityPrivacyHomeBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * the layout is not handled here; each must be unique and match a case label below.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYACCOUNTSBINDING = 2;
  private static final int LAYOUT_ACTIVITYNAMESET = 3;
  private static final int LAYOUT_ACTIVITYSECURITYPRIVACY = 4;
  private static final int LAYOUT_ACTIVITYSETTINGHOME = 5;
  private static final int LAYOUT_ACTIVITYUPDATEPRESENCE = 6;
  private static final int LAYOUT_ACTIVITYUSERPROFILE = 7;
  private static final int LAYOUT_FRAGMENTACCOUNTBINDINGHOME = 8;
  private static final int LAYOUT_FRAGMENTACTIVESESSIONS = 9;
  private static final int LAYOUT_FRAGMENTBINDMOBILEEMAIL = 10;
  private static final int LAYOUT_FRAGMENTHOMEDRAWER = 11;
  private static final int LAYOUT_FRAGMENTSECURITYPRIVACYHOME = 12;

  /**
   * Keyed by R.layout id and valued by the local numbers above; the capacity of 12 fits the twelve
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // A layout must appear here, in InnerLayoutIdLookup and as a switch case; without the entry
    // here getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accounts_binding, LAYOUT_ACTIVITYACCOUNTSBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name_set, LAYOUT_ACTIVITYNAMESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_privacy, LAYOUT_ACTIVITYSECURITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_home, LAYOUT_ACTIVITYSETTINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_presence, LAYOUT_ACTIVITYUPDATEPRESENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_binding_home, LAYOUT_FRAGMENTACCOUNTBINDINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_sessions, LAYOUT_FRAGMENTACTIVESESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_mobile_email, LAYOUT_FRAGMENTBINDMOBILEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_drawer, LAYOUT_FRAGMENTHOMEDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_privacy_home, LAYOUT_FRAGMENTSECURITYPRIVACYHOME);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.activity_about maps to 1, the
   * view's tag must equal "layout/activity_about_0", and an ActivityAboutBindingImpl comes back;
   * the same layout with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0, which the check below treats as not handled.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for a known layout, so an untagged view of another layout still gets
      // null rather than an exception.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals, so the tag must be exactly that String, not just text that
      // prints the same.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYABOUT:
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // A known layout with the wrong tag throws rather than returning null, since the layout
          // id has already matched.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYACCOUNTSBINDING:
          if ("layout/activity_accounts_binding_0".equals(tag)) {
            return new ActivityAccountsBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accounts_binding is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYNAMESET:
          if ("layout/activity_name_set_0".equals(tag)) {
            return new ActivityNameSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_name_set is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYSECURITYPRIVACY:
          if ("layout/activity_security_privacy_0".equals(tag)) {
            return new ActivitySecurityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_privacy is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYSETTINGHOME:
          if ("layout/activity_setting_home_0".equals(tag)) {
            return new ActivitySettingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_home is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYUPDATEPRESENCE:
          if ("layout/activity_update_presence_0".equals(tag)) {
            return new ActivityUpdatePresenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_presence is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYUSERPROFILE:
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTACCOUNTBINDINGHOME:
          if ("layout/fragment_account_binding_home_0".equals(tag)) {
            return new FragmentAccountBindingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_binding_home is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTACTIVESESSIONS:
          if ("layout/fragment_active_sessions_0".equals(tag)) {
            return new FragmentActiveSessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_sessions is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTBINDMOBILEEMAIL:
          if ("layout/fragment_bind_mobile_email_0".equals(tag)) {
            return new FragmentBindMobileEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_mobile_email is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTHOMEDRAWER:
          if ("layout/fragment_home_drawer_0".equals(tag)) {
            return new FragmentHomeDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_drawer is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTSECURITYPRIVACYHOME:
          if ("layout/fragment_security_privacy_home_0".equals(tag)) {
            return new FragmentSecurityPrivacyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security_privacy_home is invalid. Received: " + tag);
        // Reached only by a lookup value that has no case, which cannot happen with the current
        // table; it falls through to null.
        default:
          break;
      }
    }
    // Null means this mapper does not handle the layout.
    return null;
  }

  /**
   * Multi-root variant: it checks that the first view of a known layout has a tag but builds no
   * binding, so any call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A tagged view of a known layout also ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id; for example "layout/activity_about_0"
   * gives R.layout.activity_about, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and the check below keeps that null from being
    // unboxed into a NullPointerException.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns the name stored for a binding-variable id, or null for an id not in the table, as
   * SparseArray.get does for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Creates three new mappers on each call, one per listed module, in the order shown.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new ai.ralnerel.eachchat.android.DataBinderMapperImpl());
    result.add(new ai.ralnerel.eachchat.android.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the JVM fills this table on first use of InnerBrLookup, not when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Nine entries with ids 0 to 8 in a row, within a capacity of 10.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is named "_all"; the remaining names follow in id order.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
      sKeys.put(2, "listener");
      sKeys.put(3, "checkedFile");
      sKeys.put(4, "item");
      sKeys.put(5, "pickFileEnabled");
      sKeys.put(6, "count");
      sKeys.put(7, "position");
      sKeys.put(8, "profileVm");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId; the same tag strings also appear in the getDataBinder
   * switch, so renaming a layout means changing both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 12 matches the twelve tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each tag maps to the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, which
      // keeps the two lookups consistent.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_accounts_binding_0", R.layout.activity_accounts_binding);
      sKeys.put("layout/activity_name_set_0", R.layout.activity_name_set);
      sKeys.put("layout/activity_security_privacy_0", R.layout.activity_security_privacy);
      sKeys.put("layout/activity_setting_home_0", R.layout.activity_setting_home);
      sKeys.put("layout/activity_update_presence_0", R.layout.activity_update_presence);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/fragment_account_binding_home_0", R.layout.fragment_account_binding_home);
      sKeys.put("layout/fragment_active_sessions_0", R.layout.fragment_active_sessions);
      sKeys.put("layout/fragment_bind_mobile_email_0", R.layout.fragment_bind_mobile_email);
      sKeys.put("layout/fragment_home_drawer_0", R.layout.fragment_home_drawer);
      sKeys.put("layout/fragment_security_privacy_home_0", R.layout.fragment_security_privacy_home);
    }
  }
}
