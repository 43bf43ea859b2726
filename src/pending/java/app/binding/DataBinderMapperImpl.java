/*
 * Maps the contact module's layout resource ids to the binding classes built for them. A static
 * table, filled once when the class loads, turns each resource id into a small local index.
 * getDataBinder switches on that index, checks the view's root tag against the single expected
 * variant and constructs the binding, while getLayoutId works the other way, from a tag string
 * back to a resource id, by reflecting on ContactLayoutRes field names. Ids and tags this mapper
 * does not know give null or 0, which leaves them to the two mappers listed by
 * collectDependencies.
 */
package app.binding;

import app.contact.binding.AvatarBinding;
import app.contact.binding.ContactAddBinding;
import app.contact.binding.ContactAddItemBindingImpl;
import app.contact.binding.UserInfoBinding;
import app.contact.binding.ContactDetailBindingImpl;
import app.contact.binding.ContactInfoBindingImpl;
import app.contact.binding.ContactEditAddBinding;
import app.contact.binding.ContactEditBinding;
import app.contact.binding.ContactGroupItemBindingImpl;
import app.contact.binding.ContactHeaderBinding;
import app.contact.binding.ContactIndexBinding;
import app.contact.binding.ContactItemBinding;
import app.contact.binding.ContactManageBinding;
import app.contact.binding.ContactProfileBindingImpl;
import app.contact.binding.ContactSearchBinding;
import app.contact.binding.ContactSettingsBinding;
import app.contact.binding.BreadcrumbsIndexBinding;
import app.contact.binding.DepartmentItemBindingImpl;
import app.contact.binding.GroupChatListBinding;
import app.contact.binding.GroupInviteBindingImpl;
import app.contact.binding.IndexContactsBindingImpl;
import app.contact.binding.ReportingRelationshipBindingImpl;
import app.contact.binding.RoomInviteDetailBinding;
import app.contact.binding.RoomInviteItemBinding;
import app.contact.binding.SearchBinding2;
import app.contact.binding.SearchBindingImpl;
import app.contact.binding.SearchListBinding;
import app.contact.binding.SearchUserBinding;
import app.contact.binding.SelectMembersBinding;
import app.contact.binding.SelectMyContactBinding;
import app.contact.binding.TitleRecyclerBinding;

import app.resources.DataBinderRegistry;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns contact layout resource ids into binding instances. A local index of 1 to 31 keeps the
 * switch off raw resource ids, which are not compile-time constants across modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Initial capacity 31 matches the layouts registered below. SparseIntArray grows if more are
   * added.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(31);
  /**
   * The constructor holds no state. All lookup data is static and shared by every instance, and
   * the static block has filled it before any instance can be used.
   */
  public DataBinderMapperImpl() {
  }
  static {
    // Each layout maps to a local index that selects a switch case below. Adding or renumbering an
    // entry means changing the matching case too, or the wrong binding class gets built.
    layoutIds.put(ContactLayoutRes.activity_base64_preview, 1);
    // Indexes start at 1 and 0 is never used, because 0 is what get returns for a missing key, so
    // a layout stored under 0 would look unknown. If two of these fields held the same resource
    // id, the later put would replace the earlier index and leave that earlier case unreachable.
    layoutIds.put(ContactLayoutRes.activity_contact_add_home, 2);
    layoutIds.put(ContactLayoutRes.activity_contact_add_search, 3);
    layoutIds.put(ContactLayoutRes.activity_contact_edit_add, 4);
    layoutIds.put(ContactLayoutRes.activity_contact_edit_add_v2, 5);
    layoutIds.put(ContactLayoutRes.activity_contact_info, 6);
    layoutIds.put(ContactLayoutRes.activity_contact_info_v2, 7);
    layoutIds.put(ContactLayoutRes.activity_contact_manage, 8);
    layoutIds.put(ContactLayoutRes.activity_contact_settings, 9);
    layoutIds.put(ContactLayoutRes.activity_group_invite, 10);
    layoutIds.put(ContactLayoutRes.activity_more_user_info, 11);
    layoutIds.put(ContactLayoutRes.activity_my_contact_search_layout, 12);
    layoutIds.put(ContactLayoutRes.activity_my_contacts_layout, 13);
    layoutIds.put(ContactLayoutRes.activity_reporting_relationship, 14);
    layoutIds.put(ContactLayoutRes.activity_room_invite_detail, 15);
    layoutIds.put(ContactLayoutRes.activity_select_member, 16);
    layoutIds.put(ContactLayoutRes.activity_select_search, 17);
    layoutIds.put(ContactLayoutRes.activity_selected_member, 18);
    layoutIds.put(ContactLayoutRes.activity_user_info, 19);
    layoutIds.put(ContactLayoutRes.activity_user_info_settings, 20);
    // Entries follow the alphabetical order of the layout names, which is why the activity and
    // fragment layouts form separate runs. The order of the puts has no effect beyond the index
    // each entry is given.
    layoutIds.put(ContactLayoutRes.fragment_group_chat_list, 21);
    layoutIds.put(ContactLayoutRes.fragment_group_chat_list_search, 22);
    layoutIds.put(ContactLayoutRes.fragment_select_contact, 23);
    layoutIds.put(ContactLayoutRes.fragment_select_member, 24);
    layoutIds.put(ContactLayoutRes.fragment_select_my_contact_layout, 25);
    layoutIds.put(ContactLayoutRes.fragment_select_search, 26);
    layoutIds.put(ContactLayoutRes.header_invite, 27);
    layoutIds.put(ContactLayoutRes.item_contact_add, 28);
    layoutIds.put(ContactLayoutRes.item_group_chat, 29);
    layoutIds.put(ContactLayoutRes.item_room_invite, 30);
    layoutIds.put(ContactLayoutRes.item_select_header, 31);
  }
  /**
   * Each matching branch constructs a binding with new and nothing is cached, so every call
   * returns a fresh binding for the given view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so 0 means the layout is not one of these
    // and the method falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // For example, activity_contact_manage maps to 8, so this test passes and case 8 requires the
    // tag "layout/activity_contact_manage_0" before it builds ContactManageBinding.
    if(localizedLayoutId > 0) {
      // The generated layout tag names the layout file and its variant. It confirms which inflated
      // file the view actually came from.
      final Object tag = view.getTag();
      // An untagged view cannot be matched, so it is a hard error rather than a null result.
      if(tag == null) {
        // This check runs before the switch, so a view with no tag fails the same way for all 31
        // indexes, even when its layout id is correct.
        throw new RuntimeException("view must have a tag");
      }
      // A known layout id with a mismatched tag always throws. Only an unknown layout id returns
      // null.
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" variant tag is accepted here. A view tagged for any other variant of
          // this layout throws instead of binding.
          if ("layout/activity_base64_preview_0".equals(tag)) {
            // The component and view are handed straight to the binding constructor. This method
            // does not inspect the component.
            return new AvatarBinding(component, view);
          }
          // The message includes the received tag, so a log shows which layout file or variant the
          // view actually came from.
          throw new IllegalArgumentException("The tag for activity_base64_preview is invalid. Received: " + tag);
        }
        // activity_contact_add_home builds ContactHeaderBinding and activity_contact_add_search
        // builds SearchUserBinding. Neither class name follows its layout name.
        case  2: {
          if ("layout/activity_contact_add_home_0".equals(tag)) {
            return new ContactHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_add_home is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_contact_add_search_0".equals(tag)) {
            return new SearchUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_add_search is invalid. Received: " + tag);
        }
        // The two edit layouts are easy to swap by mistake: activity_contact_edit_add builds
        // ContactEditBinding, while activity_contact_edit_add_v2 in case 5 builds
        // ContactEditAddBinding.
        case  4: {
          if ("layout/activity_contact_edit_add_0".equals(tag)) {
            return new ContactEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_edit_add is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_contact_edit_add_v2_0".equals(tag)) {
            return new ContactEditAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_edit_add_v2 is invalid. Received: " + tag);
        }
        // Binding class names do not follow layout names. Here the info layout builds
        // ContactInfoBindingImpl while the v2 layout builds ContactProfileBindingImpl, so check
        // each pair before renaming a class.
        case  6: {
          if ("layout/activity_contact_info_0".equals(tag)) {
            return new ContactInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_info is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_contact_info_v2_0".equals(tag)) {
            return new ContactProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_info_v2 is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_contact_manage_0".equals(tag)) {
            return new ContactManageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_manage is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_contact_settings_0".equals(tag)) {
            return new ContactSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_settings is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_group_invite_0".equals(tag)) {
            return new GroupInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_invite is invalid. Received: " + tag);
        }
        // activity_more_user_info builds ContactDetailBindingImpl, a different class from the
        // UserInfoBinding built in case 19.
        case  11: {
          if ("layout/activity_more_user_info_0".equals(tag)) {
            return new ContactDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_user_info is invalid. Received: " + tag);
        }
        // Four search layouts build four different classes: this one SearchBindingImpl,
        // activity_select_search SearchBinding2 (case 17), fragment_group_chat_list_search
        // ContactSearchBinding (case 22) and fragment_select_search SearchListBinding (case 26).
        case  12: {
          if ("layout/activity_my_contact_search_layout_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_contact_search_layout is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_my_contacts_layout_0".equals(tag)) {
            return new IndexContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_contacts_layout is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_reporting_relationship_0".equals(tag)) {
            return new ReportingRelationshipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reporting_relationship is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_room_invite_detail_0".equals(tag)) {
            return new RoomInviteDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_invite_detail is invalid. Received: " + tag);
        }
        // The member layouts have close names but unrelated classes: activity_select_member builds
        // SelectMembersBinding, activity_selected_member builds TitleRecyclerBinding (case 18) and
        // fragment_select_member builds BreadcrumbsIndexBinding (case 24).
        case  16: {
          if ("layout/activity_select_member_0".equals(tag)) {
            return new SelectMembersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_member is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_select_search_0".equals(tag)) {
            return new SearchBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_search is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_selected_member_0".equals(tag)) {
            return new TitleRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selected_member is invalid. Received: " + tag);
        }
        // activity_user_info builds UserInfoBinding, which is different from the class built
        // for activity_more_user_info.
        case  19: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // The settings layout builds ContactAddBinding, not a settings-named class.
        case  20: {
          if ("layout/activity_user_info_settings_0".equals(tag)) {
            return new ContactAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_settings is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_group_chat_list_0".equals(tag)) {
            return new GroupChatListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_chat_list is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_group_chat_list_search_0".equals(tag)) {
            return new ContactSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_chat_list_search is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_select_contact_0".equals(tag)) {
            return new ContactIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_contact is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_select_member_0".equals(tag)) {
            return new BreadcrumbsIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_member is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_select_my_contact_layout_0".equals(tag)) {
            return new SelectMyContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_my_contact_layout is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_select_search_0".equals(tag)) {
            return new SearchListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_search is invalid. Received: " + tag);
        }
        // header_invite builds ContactGroupItemBindingImpl, and item_select_header builds
        // DepartmentItemBindingImpl further down.
        case  27: {
          if ("layout/header_invite_0".equals(tag)) {
            return new ContactGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_invite is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_contact_add_0".equals(tag)) {
            return new ContactAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_add is invalid. Received: " + tag);
        }
        // item_group_chat builds ContactItemBinding, not a class named after group chats, so
        // search for this case before renaming either side.
        case  29: {
          if ("layout/item_group_chat_0".equals(tag)) {
            return new ContactItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_chat is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_room_invite_0".equals(tag)) {
            return new RoomInviteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_invite is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_select_header_0".equals(tag)) {
            return new DepartmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_header is invalid. Received: " + tag);
        }
      }
    }
    // A null result lets the framework try the mappers returned by collectDependencies.
    return null;
  }

  /**
   * The framework calls this overload for a layout whose inflation produced several root views,
   * passing them as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same table lookup as in the single-view overload, so an unknown id gives 0 and
    // skips the tag check altogether.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws, and every other path returns
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout of a root tag ("layout/<name>_0") when it is one of this mapper's; else 0. */
  @Override
  public int getLayoutId(String tag) {
    // For example, "layout/item_room_invite_0" passes these checks, while
    // "layout/item_room_invite_1", a null tag or a tag without the "layout/" prefix returns 0
    // before any reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) drops the 7-character "layout/" prefix and the 2-character "_0"
      // suffix, leaving a name such as "item_room_invite". That name is looked up as a public
      // field of ContactLayoutRes, and getInt(null) reads it as a static field.
      int id = ContactLayoutRes.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field can exist on ContactLayoutRes without being in the table. Its id still gives 0,
      // because only a positive index counts as one of this mapper's layouts.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * This mapper keeps no table of binding-variable names, so every local id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers cover layout ids this class does not know. Capacity 2 matches the two added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each call builds a new list holding new mapper instances. Nothing is kept between calls.
    result.add(new DataBinderRegistry());
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
