/*
 * Maps this module's seven data-bound layouts to their binding classes. getDataBinder turns an
 * R.layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root
 * view's tag names the same layout, and constructs the matching binding. getLayoutId goes the
 * other way, from tag to R.layout id. convertBrIdToString names variable ids, and
 * collectDependencies lists two more mappers, from the base module and the androidx base adapters
 * library.
 */
package ai.ralnerel.eachchat.android.chat;

import ai.ralnerel.eachchat.android.chat.databinding.ActivityMentionMemberBindingImpl;
import ai.ralnerel.eachchat.android.chat.databinding.ActivityRoomFileBindingImpl;
import ai.ralnerel.eachchat.android.chat.databinding.ActivityRoomMemberBindingImpl;
import ai.ralnerel.eachchat.android.chat.databinding.ActivitySearchHistoryBindingImpl;
import ai.ralnerel.eachchat.android.chat.databinding.ActivitySearchMemberBindingImpl;
import ai.ralnerel.eachchat.android.chat.databinding.ActivitySearchPublicRoomBindingImpl;
import ai.ralnerel.eachchat.android.chat.databinding.ActivitySetEncryptionControlBindingImpl;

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
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the id is not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYMENTIONMEMBER = 1;

  private static final int LAYOUT_ACTIVITYROOMFILE = 2;

  private static final int LAYOUT_ACTIVITYROOMMEMBER = 3;

  private static final int LAYOUT_ACTIVITYSEARCHHISTORY = 4;

  private static final int LAYOUT_ACTIVITYSEARCHMEMBER = 5;

  private static final int LAYOUT_ACTIVITYSEARCHPUBLICROOM = 6;

  private static final int LAYOUT_ACTIVITYSETENCRYPTIONCONTROL = 7;

  /**
   * Sized for the seven layouts below; keys are R.layout ids and values are the constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.ralnerel.eachchat.android.chat.R.layout.activity_mention_member, LAYOUT_ACTIVITYMENTIONMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.ralnerel.eachchat.android.chat.R.layout.activity_room_file, LAYOUT_ACTIVITYROOMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.ralnerel.eachchat.android.chat.R.layout.activity_room_member, LAYOUT_ACTIVITYROOMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.ralnerel.eachchat.android.chat.R.layout.activity_search_history, LAYOUT_ACTIVITYSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.ralnerel.eachchat.android.chat.R.layout.activity_search_member, LAYOUT_ACTIVITYSEARCHMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.ralnerel.eachchat.android.chat.R.layout.activity_search_public_room, LAYOUT_ACTIVITYSEARCHPUBLICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.ralnerel.eachchat.android.chat.R.layout.activity_set_encryption_control, LAYOUT_ACTIVITYSETENCRYPTIONCONTROL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_room_file maps to 2 and takes the LAYOUT_ACTIVITYROOMFILE case; a
    // layout id not in the table yields 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag no case can be checked, so this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMENTIONMEMBER: {
          // The tag must equal this exact string; a tag naming any other layout gets an
          // IllegalArgumentException quoting the received tag.
          if ("layout/activity_mention_member_0".equals(tag)) {
            return new ActivityMentionMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mention_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMFILE: {
          if ("layout/activity_room_file_0".equals(tag)) {
            return new ActivityRoomFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMMEMBER: {
          if ("layout/activity_room_member_0".equals(tag)) {
            return new ActivityRoomMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHHISTORY: {
          if ("layout/activity_search_history_0".equals(tag)) {
            return new ActivitySearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMEMBER: {
          if ("layout/activity_search_member_0".equals(tag)) {
            return new ActivitySearchMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPUBLICROOM: {
          if ("layout/activity_search_public_room_0".equals(tag)) {
            return new ActivitySearchPublicRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_public_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETENCRYPTIONCONTROL: {
          if ("layout/activity_set_encryption_control_0".equals(tag)) {
            return new ActivitySetEncryptionControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_encryption_control is invalid. Received: " + tag);
        }
      }
      // Every value in the table has a case above, so with this table this return is not reached.
      return null;
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks the first view's tag and then still returns null; no
    // case here builds a binding from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_room_file_0" yields R.layout.activity_room_file; a miss returns
    // null from the map, and that becomes 0 here instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 7 have names; SparseArray.get returns null for any other id, and that null is
    // passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list on each call, in order: the base module's mapper, then the androidx base adapters
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.ralnerel.eachchat.android.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The static block of this holder runs on first access to sKeys, so the table is built only when
   * convertBrIdToString is first called.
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
   * Built on the first getLayoutId call with a non-null tag; its keys are the same tag strings
   * that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_mention_member_0", ai.ralnerel.eachchat.android.chat.R.layout.activity_mention_member);
      sKeys.put("layout/activity_room_file_0", ai.ralnerel.eachchat.android.chat.R.layout.activity_room_file);
      sKeys.put("layout/activity_room_member_0", ai.ralnerel.eachchat.android.chat.R.layout.activity_room_member);
      sKeys.put("layout/activity_search_history_0", ai.ralnerel.eachchat.android.chat.R.layout.activity_search_history);
      sKeys.put("layout/activity_search_member_0", ai.ralnerel.eachchat.android.chat.R.layout.activity_search_member);
      sKeys.put("layout/activity_search_public_room_0", ai.ralnerel.eachchat.android.chat.R.layout.activity_search_public_room);
      sKeys.put("layout/activity_set_encryption_control_0", ai.ralnerel.eachchat.android.chat.R.layout.activity_set_encryption_control);
    }
  }
}
