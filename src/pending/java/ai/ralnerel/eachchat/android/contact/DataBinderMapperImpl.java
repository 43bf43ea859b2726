/*
 * Resolves data-binding classes for this contact module's layouts. getDataBinder maps an R.layout
 * id to a small local id, checks the root view's tag and constructs the matching binding class.
 * getLayoutId runs the same link backwards, from tag string to layout id, and convertBrIdToString
 * turns a binding variable id into its name. For layouts it does not know, the mapper returns null
 * or 0, and collectDependencies lists the base module's mapper and the androidx base adapters'
 * mapper so lookups can continue there. The tag strings in the switch and in InnerLayoutIdLookup
 * must stay identical, or binding that layout throws IllegalArgumentException.
 */
package ai.ralnerel.eachchat.android.contact;

import ai.ralnerel.eachchat.android.contact.databinding.ActivityContactAddHomeBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.ActivityContactAddSearchBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.ActivityContactEditAddBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.ActivityContactInfoBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.ActivityContactSettingsBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.ActivityReportingRelationshipBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.ActivitySelectMemberBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.ActivitySelectSearchBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.ActivitySelectedMemberBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.ActivityUserInfoBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.FragmentSelectContactBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.FragmentSelectMemberBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.FragmentSelectSearchBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.ItemContactAddBindingImpl;
import ai.ralnerel.eachchat.android.contact.databinding.ItemSelectHeaderBindingImpl;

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
   * Local ids run from 1 to 15 and must stay above zero and distinct. SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYCONTACTADDHOME = 1;

  private static final int LAYOUT_ACTIVITYCONTACTADDSEARCH = 2;

  private static final int LAYOUT_ACTIVITYCONTACTEDITADD = 3;

  private static final int LAYOUT_ACTIVITYCONTACTINFO = 4;

  private static final int LAYOUT_ACTIVITYCONTACTSETTINGS = 5;

  private static final int LAYOUT_ACTIVITYREPORTINGRELATIONSHIP = 6;

  private static final int LAYOUT_ACTIVITYSELECTMEMBER = 7;

  private static final int LAYOUT_ACTIVITYSELECTSEARCH = 8;

  private static final int LAYOUT_ACTIVITYSELECTEDMEMBER = 9;

  private static final int LAYOUT_ACTIVITYUSERINFO = 10;

  private static final int LAYOUT_FRAGMENTSELECTCONTACT = 11;

  private static final int LAYOUT_FRAGMENTSELECTMEMBER = 12;

  private static final int LAYOUT_FRAGMENTSELECTSEARCH = 13;

  private static final int LAYOUT_ITEMCONTACTADD = 14;

  private static final int LAYOUT_ITEMSELECTHEADER = 15;

  /**
   * Sized for the 15 layouts filled in below. The key is the app-wide R.layout id; the value is
   * the local id the switch in getDataBinder uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_add_home, LAYOUT_ACTIVITYCONTACTADDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_add_search, LAYOUT_ACTIVITYCONTACTADDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_edit_add, LAYOUT_ACTIVITYCONTACTEDITADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_info, LAYOUT_ACTIVITYCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_settings, LAYOUT_ACTIVITYCONTACTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reporting_relationship, LAYOUT_ACTIVITYREPORTINGRELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_member, LAYOUT_ACTIVITYSELECTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_search, LAYOUT_ACTIVITYSELECTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selected_member, LAYOUT_ACTIVITYSELECTEDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_contact, LAYOUT_FRAGMENTSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_member, LAYOUT_FRAGMENTSELECTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_search, LAYOUT_FRAGMENTSELECTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_add, LAYOUT_ITEMCONTACTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_header, LAYOUT_ITEMSELECTHEADER);
  }

  /**
   * Returns a binding only when the layout id is known here and the root view's tag matches. A
   * missing tag and a wrong tag both throw rather than return null, so only unknown layouts yield
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_contact_add gives 14, while a layout from another module gives 0
    // and falls through to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each known layout's root must carry the tag string the switch compares against; an
      // untagged view throws before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact "layout/<name>_0" tag. A tag with another suffix, such
        // as "layout/item_contact_add_1", makes the case throw IllegalArgumentException instead of
        // returning a binding.
        case  LAYOUT_ACTIVITYCONTACTADDHOME: {
          if ("layout/activity_contact_add_home_0".equals(tag)) {
            return new ActivityContactAddHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_add_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTADDSEARCH: {
          if ("layout/activity_contact_add_search_0".equals(tag)) {
            return new ActivityContactAddSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_add_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTEDITADD: {
          if ("layout/activity_contact_edit_add_0".equals(tag)) {
            return new ActivityContactEditAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_edit_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTINFO: {
          if ("layout/activity_contact_info_0".equals(tag)) {
            return new ActivityContactInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSETTINGS: {
          if ("layout/activity_contact_settings_0".equals(tag)) {
            return new ActivityContactSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTINGRELATIONSHIP: {
          if ("layout/activity_reporting_relationship_0".equals(tag)) {
            return new ActivityReportingRelationshipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reporting_relationship is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTMEMBER: {
          if ("layout/activity_select_member_0".equals(tag)) {
            return new ActivitySelectMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSEARCH: {
          if ("layout/activity_select_search_0".equals(tag)) {
            return new ActivitySelectSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEDMEMBER: {
          if ("layout/activity_selected_member_0".equals(tag)) {
            return new ActivitySelectedMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selected_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCONTACT: {
          if ("layout/fragment_select_contact_0".equals(tag)) {
            return new FragmentSelectContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTMEMBER: {
          if ("layout/fragment_select_member_0".equals(tag)) {
            return new FragmentSelectMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSEARCH: {
          if ("layout/fragment_select_search_0".equals(tag)) {
            return new FragmentSelectSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTADD: {
          if ("layout/item_contact_add_0".equals(tag)) {
            return new ItemContactAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTHEADER: {
          if ("layout/item_select_header_0".equals(tag)) {
            return new ItemSelectHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_header is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout, so it can try the
    // mappers listed by collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check this overload returns null for every
      // layout; a known layout whose first view has no tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check: a tag such as "layout/activity_user_info_0" yields
    // R.layout.activity_user_info, and a null or unknown tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 7.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base module's mapper comes first, then the androidx base adapters' mapper; each covers
    // layouts and ids outside this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.ralnerel.eachchat.android.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names; id 0 is "_all".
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
   * Keys must match the tag strings checked in getDataBinder character for character, since
   * getLayoutId and the switch read the same tag-to-layout pairing from opposite ends.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_contact_add_home_0", R.layout.activity_contact_add_home);
      sKeys.put("layout/activity_contact_add_search_0", R.layout.activity_contact_add_search);
      sKeys.put("layout/activity_contact_edit_add_0", R.layout.activity_contact_edit_add);
      sKeys.put("layout/activity_contact_info_0", R.layout.activity_contact_info);
      sKeys.put("layout/activity_contact_settings_0", R.layout.activity_contact_settings);
      sKeys.put("layout/activity_reporting_relationship_0", R.layout.activity_reporting_relationship);
      sKeys.put("layout/activity_select_member_0", R.layout.activity_select_member);
      sKeys.put("layout/activity_select_search_0", R.layout.activity_select_search);
      sKeys.put("layout/activity_selected_member_0", R.layout.activity_selected_member);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/fragment_select_contact_0", R.layout.fragment_select_contact);
      sKeys.put("layout/fragment_select_member_0", R.layout.fragment_select_member);
      sKeys.put("layout/fragment_select_search_0", R.layout.fragment_select_search);
      sKeys.put("layout/item_contact_add_0", R.layout.item_contact_add);
      sKeys.put("layout/item_select_header_0", R.layout.item_select_header);
    }
  }
}
