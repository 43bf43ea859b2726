/*
 * Maps layout resources, and the tags on their root views, to binding classes for eight
 * login-related layouts. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP; the switch picks the layout, and the root view's tag must match that
 * layout's expected string before its binding is built. Reverse lookups go from tag to layout id
 * and from binding-variable id to name, and collectDependencies lists two further mappers.
 */
package ai.ralnerel.eachchat.android;

import ai.ralnerel.eachchat.android.databinding.ActivityLoginBindingImpl;
import ai.ralnerel.eachchat.android.databinding.FragmentLoginBindingImpl;
import ai.ralnerel.eachchat.android.databinding.FragmentLoginStartBindingImpl;
import ai.ralnerel.eachchat.android.databinding.FragmentResetPasswordBindingImpl;
import ai.ralnerel.eachchat.android.databinding.IncludeLoginAccountPasswordBindingImpl;
import ai.ralnerel.eachchat.android.databinding.IncludeLoginCenterBindingImpl;
import ai.ralnerel.eachchat.android.databinding.IncludeLoginEmailBindingImpl;
import ai.ralnerel.eachchat.android.databinding.IncludeLoginMobileBindingImpl;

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
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these eight.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_FRAGMENTLOGIN = 2;

  private static final int LAYOUT_FRAGMENTLOGINSTART = 3;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 4;

  private static final int LAYOUT_INCLUDELOGINACCOUNTPASSWORD = 5;

  private static final int LAYOUT_INCLUDELOGINCENTER = 6;

  private static final int LAYOUT_INCLUDELOGINEMAIL = 7;

  private static final int LAYOUT_INCLUDELOGINMOBILE = 8;

  /**
   * Keys are R.layout ids and values are the local numbers below; it is sized for the eight
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_start, LAYOUT_FRAGMENTLOGINSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_login_account_password, LAYOUT_INCLUDELOGINACCOUNTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_login_center, LAYOUT_INCLUDELOGINCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_login_email, LAYOUT_INCLUDELOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_login_mobile, LAYOUT_INCLUDELOGINMOBILE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id missing from the table yields 0, skips the whole block and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root is treated as an error, not as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Only the tag ending in _0 is accepted for each layout; any other tag value falls
          // through to the throw.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSTART: {
          if ("layout/fragment_login_start_0".equals(tag)) {
            return new FragmentLoginStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOGINACCOUNTPASSWORD: {
          if ("layout/include_login_account_password_0".equals(tag)) {
            return new IncludeLoginAccountPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_login_account_password is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOGINCENTER: {
          if ("layout/include_login_center_0".equals(tag)) {
            return new IncludeLoginCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_login_center is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOGINEMAIL: {
          if ("layout/include_login_email_0".equals(tag)) {
            return new IncludeLoginEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOGINMOBILE: {
          if ("layout/include_login_mobile_0".equals(tag)) {
            return new IncludeLoginMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_login_mobile is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: for a known layout it only checks that the first view has a tag and builds
   * no binding, so it either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch above: a tag such as layout/fragment_login_0 gives
   * R.layout.fragment_login; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id not in InnerBrLookup, for example 8 or -1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.ralnerel.eachchat.android.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable ids 0 to 7 mapped to their names, with 0 standing for _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checkedFile");
      sKeys.put(2, "item");
      sKeys.put(3, "pickFileEnabled");
      sKeys.put(4, "vm");
      sKeys.put(5, "count");
      sKeys.put(6, "listener");
      sKeys.put(7, "position");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, so a tag accepted there resolves here
   * to the matching layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_start_0", R.layout.fragment_login_start);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/include_login_account_password_0", R.layout.include_login_account_password);
      sKeys.put("layout/include_login_center_0", R.layout.include_login_center);
      sKeys.put("layout/include_login_email_0", R.layout.include_login_email);
      sKeys.put("layout/include_login_mobile_0", R.layout.include_login_mobile);
    }
  }
}
