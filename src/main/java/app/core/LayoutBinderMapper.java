/*
 * Maps Android data-binding layout resource ids to the binding classes of the login, web page,
 * contact, room and user-center screens. Each known layout id is first turned into a small local
 * number through LAYOUT_IDS. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the binding. getLayoutId goes the other
 * way, from a tag through LAYOUT_NAMES or the paired MORE arrays back to the resource id. The
 * static block fills the table when the class loads.
 */
package app.core;

import app.login.databinding.EmailLoginBindingImpl;
import app.login.databinding.InfoBinding;
import app.login.databinding.ItemNameBinding;
import app.login.databinding.LoginAccountPasswordBindingImpl;
import app.login.databinding.LoginFragmentBindingImpl;
import app.login.databinding.LoginOptionsBinding;
import app.login.databinding.LoginStartBinding;
import app.login.databinding.ResetPasswordBindingImpl;
import app.login.databinding.ResetSuccessBindingImpl;
import app.login.databinding.SmsLoginBindingImpl;
import app.filepicker.databinding.ErrorLayoutBinding;
import app.filepicker.databinding.WebPageBinding;
import app.resources.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Each layout's local number appears in three places that must agree: its put in the static block,
 * its case in getDataBinder, and either its position in LAYOUT_NAMES (numbers 1 to 19) or its
 * paired entry in MORE_LAYOUT_NUMBERS. Adding a layout to only some of these breaks either binding
 * or tag lookup.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the local numbers; 12 is only the starting
     * capacity, since SparseIntArray grows with each put. Values must be above zero, because get
     * returns 0 for an absent key and zero is read as not this mapper's layout. Each value must
     * also be unique, because getLayoutId looks keys up by value.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(12);

    /**
     * Builds the binding for a single root view. The resource id becomes a local number, the root
     * tag is required, and the case for that number returns a new binding only when the tag
     * matches exactly. A layout that is not in LAYOUT_IDS yields null, leaving the view to other
     * mappers.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutResId) {
        // An absent key gives 0, for example a layout id that was never put in the static block.
        int localizedLayoutId = LAYOUT_IDS.get(layoutResId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A registered layout with no tag fails here at once, before a case is chosen, instead
            // of returning null.
            if (tag == null) {
                // This message does not name the layout, unlike the tag-mismatch errors in the
                // cases below.
                throw new RuntimeException("view must have a tag");
            } else {
                // The cases are not in numeric order (50 sits between 13 and 70, 14 follows 72,
                // 410 follows 412), which changes nothing because a switch matches by value. Each
                // case either returns or throws, so none falls through to the next.
                switch (localizedLayoutId) {
                    // Traced: a view inflated from LayoutRes.dialog_reset_pass gives local number
                    // 1. The tag "layout/dialog_reset_pass_0" returns an InfoBinding, while any
                    // other tag, say "layout/fragment_login_0", throws with dialog_reset_pass and
                    // the tag received. Binding class names need not echo layout names; only the
                    // tag string decides.
                    case 1:
                        if ("layout/dialog_reset_pass_0".equals(tag)) {
                            return new InfoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_reset_pass is invalid. Received: " + tag);
                    // Numbers 2 to 10 come from the LayoutRes puts, in the same order as the names
                    // at positions 1 to 9 of LAYOUT_NAMES. That order is what lets getLayoutId add
                    // one to a name's position.
                    case 2:
                        if ("layout/fragment_login_0".equals(tag)) {
                            return new LoginOptionsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                    case 3:
                        if ("layout/fragment_login_start_0".equals(tag)) {
                            return new LoginStartBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_login_start is invalid. Received: " + tag);
                    case 4:
                        if ("layout/fragment_reset_password_0".equals(tag)) {
                            return new ResetPasswordBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
                    case 5:
                        if ("layout/fragment_reset_password_success_0".equals(tag)) {
                            return new ResetSuccessBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_reset_password_success is invalid. Received: " + tag);
                    case 6:
                        if ("layout/include_login_account_password_0".equals(tag)) {
                            return new LoginAccountPasswordBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for include_login_account_password is invalid. Received: " + tag);
                    case 7:
                        if ("layout/include_login_center_0".equals(tag)) {
                            return new LoginFragmentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for include_login_center is invalid. Received: " + tag);
                    case 8:
                        if ("layout/include_login_email_0".equals(tag)) {
                            return new EmailLoginBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for include_login_email is invalid. Received: " + tag);
                    case 9:
                        if ("layout/include_login_mobile_0".equals(tag)) {
                            return new SmsLoginBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for include_login_mobile is invalid. Received: " + tag);
                    case 10:
                        if ("layout/item_org_search_0".equals(tag)) {
                            return new ItemNameBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_org_search is invalid. Received: " + tag);
                    // The web login page (LoginWebFragment) and its error view; their own module's mapper,
                    // DataBinderRegistry, waits in src/pending with the file picker's bindings.
                    case 11:
                        if ("layout/activity_webview_0".equals(tag)) {
                            return new WebPageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                    case 12:
                        if ("layout/layout_web_error_0".equals(tag)) {
                            return new ErrorLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_web_error is invalid. Received: " + tag);
                    // Number 13 is the first layout taken from app.attachment.LayoutRes. Its
                    // binding class, like most in the cases below, is written with its full name
                    // because it is not imported.
                    case 13:
                        if ("layout/activity_report_room_0".equals(tag)) {
                            return new app.ui.binding.RecyclerListPageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_report_room is invalid. Received: " + tag);
                    // Numbers 50 and 70 to 72 are listed in MORE_LAYOUT_NAMES, not LAYOUT_NAMES,
                    // so getLayoutId finds them through MORE_LAYOUT_NUMBERS.
                    case 50:
                        if ("layout/activity_mention_member_0".equals(tag)) {
                            return new app.ui.binding.IndexedContactListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_mention_member is invalid. Received: " + tag);
                    case 70:
                        if ("layout/activity_room_member_0".equals(tag)) {
                            return new app.ui.binding.IndexedGroupListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_room_member is invalid. Received: " + tag);
                    case 71:
                        if ("layout/activity_search_member_0".equals(tag)) {
                            return new app.ui.binding.SearchMemberBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_search_member is invalid. Received: " + tag);
                    case 72:
                        if ("layout/activity_set_encryption_control_0".equals(tag)) {
                            return new app.ui.binding.SettingsItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_set_encryption_control is invalid. Received: " + tag);
                    // Numbers 14 to 19 use ids from ai.ralnerel.eachchat.R.layout, but their names
                    // close LAYOUT_NAMES at positions 13 to 18, so each number still equals its
                    // position plus one.
                    case 14:
                        if ("layout/fragment_real_contacts_layout_0".equals(tag)) {
                            return new app.binding.layout.FragmentRealContactsLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_real_contacts_layout is invalid. Received: " + tag);
                    case 15:
                        if ("layout/activity_contact_manage_0".equals(tag)) {
                            return new app.contact.binding.ContactImportExportBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_contact_manage is invalid. Received: " + tag);
                    case 16:
                        if ("layout/activity_select_member_0".equals(tag)) {
                            return new ai.ralnerel.eachchat.android.contact.databinding.ActivitySelectMemberBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_select_member is invalid. Received: " + tag);
                    case 17:
                        if ("layout/fragment_select_contact_0".equals(tag)) {
                            return new ai.ralnerel.eachchat.android.contact.databinding.FragmentSelectContactBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_select_contact is invalid. Received: " + tag);
                    case 18:
                        if ("layout/fragment_select_my_contact_layout_0".equals(tag)) {
                            return new ai.ralnerel.eachchat.android.contact.databinding.FragmentSelectMyContactLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_select_my_contact_layout is invalid. Received: " + tag);
                    case 19:
                        if ("layout/activity_selected_member_0".equals(tag)) {
                            return new app.contact.binding.TitleRecyclerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_selected_member is invalid. Received: " + tag);
                    // Numbers 60 to 66 take their ids from app.attachment.LayoutRes, except 61,
                    // whose id comes from app.resources.LayoutIds.
                    case 60:
                        if ("layout/activity_forward_matrix_message_0".equals(tag)) {
                            return new app.ui.binding.UserSelectViewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_forward_matrix_message is invalid. Received: " + tag);
                    case 61:
                        if ("layout/activity_forward_search_0".equals(tag)) {
                            return new app.ui.binding.SearchUserSelectViewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_forward_search is invalid. Received: " + tag);
                    case 62:
                        if ("layout/activity_merge_list_0".equals(tag)) {
                            return new app.ui.binding.RecyclerPageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_merge_list is invalid. Received: " + tag);
                    case 63:
                        if ("layout/activity_search_history_0".equals(tag)) {
                            return new app.ui.binding.SearchHistoryBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_search_history is invalid. Received: " + tag);
                    case 64:
                        if ("layout/activity_room_file_0".equals(tag)) {
                            return new app.ui.binding.RecyclerViewPageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_room_file is invalid. Received: " + tag);
                    case 65:
                        if ("layout/activity_full_srceen_text_0".equals(tag)) {
                            return new app.ui.binding.EditScrollViewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_full_srceen_text is invalid. Received: " + tag);
                    case 66:
                        if ("layout/activity_search_room_file_0".equals(tag)) {
                            return new app.ui.binding.SearchRoomFileBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_search_room_file is invalid. Received: " + tag);
                    // Numbers 80 to 87 all use ai.ralnerel.eachchat.R.layout ids and build
                    // app.contact.binding classes.
                    case 80:
                        if ("layout/activity_contact_info_0".equals(tag)) {
                            return new app.contact.binding.ContactInfoBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_contact_info is invalid. Received: " + tag);
                    case 81:
                        if ("layout/activity_my_contacts_layout_0".equals(tag)) {
                            return new app.contact.binding.IndexContactsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_my_contacts_layout is invalid. Received: " + tag);
                    case 82:
                        if ("layout/activity_contact_add_home_0".equals(tag)) {
                            return new app.contact.binding.ContactHeaderBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_contact_add_home is invalid. Received: " + tag);
                    case 83:
                        if ("layout/activity_contact_add_search_0".equals(tag)) {
                            return new app.contact.binding.SearchUserBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_contact_add_search is invalid. Received: " + tag);
                    case 84:
                        if ("layout/item_contact_add_0".equals(tag)) {
                            return new app.contact.binding.ContactAddItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_contact_add is invalid. Received: " + tag);
                    case 85:
                        if ("layout/activity_my_contact_search_layout_0".equals(tag)) {
                            return new app.contact.binding.SearchBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_my_contact_search_layout is invalid. Received: " + tag);
                    case 86:
                        if ("layout/activity_contact_edit_add_v2_0".equals(tag)) {
                            return new app.contact.binding.ContactEditAddBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_contact_edit_add_v2 is invalid. Received: " + tag);
                    case 87:
                        if ("layout/activity_contact_info_v2_0".equals(tag)) {
                            return new app.contact.binding.ContactProfileBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_contact_info_v2 is invalid. Received: " + tag);
                    // The 41x cases run 411, 412, 410 here and 410, 412, 411 in the static block.
                    // Neither order matters, because the switch matches by value and each put is
                    // keyed by its resource id.
                    case 411:
                        if ("layout/activity_reporting_relationship_0".equals(tag)) {
                            return new app.contact.binding.ReportingRelationshipBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_reporting_relationship is invalid. Received: " + tag);
                    case 412:
                        if ("layout/activity_base64_preview_0".equals(tag)) {
                            return new app.contact.binding.AvatarBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_base64_preview is invalid. Received: " + tag);
                    case 410:
                        if ("layout/activity_more_user_info_0".equals(tag)) {
                            return new app.contact.binding.ContactDetailBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_more_user_info is invalid. Received: " + tag);
                    // Numbers 320 and 240 also sit apart from their neighbours here; in
                    // MORE_LAYOUT_NUMBERS they appear in ascending order, 240 then 320.
                    case 320:
                        if ("layout/activity_user_info_0".equals(tag)) {
                            return new app.contact.binding.UserInfoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
                    case 240:
                        if ("layout/activity_contact_settings_0".equals(tag)) {
                            return new ai.ralnerel.eachchat.android.contact.databinding.ActivityContactSettingsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_contact_settings is invalid. Received: " + tag);
                    // Numbers 90 to 97 are the group chat, invite and search layouts. Only 96
                    // builds a class from app.binding.layout; the others build app.contact.binding
                    // classes.
                    case 90:
                        if ("layout/fragment_group_chat_list_0".equals(tag)) {
                            return new app.contact.binding.GroupChatListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_group_chat_list is invalid. Received: " + tag);
                    case 91:
                        if ("layout/fragment_group_chat_list_search_0".equals(tag)) {
                            return new app.contact.binding.ContactSearchBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_group_chat_list_search is invalid. Received: " + tag);
                    case 92:
                        if ("layout/item_group_chat_0".equals(tag)) {
                            return new app.contact.binding.ContactItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_group_chat is invalid. Received: " + tag);
                    // Numbers 40 to 43 head MORE_LAYOUT_NAMES. Number 41 takes its id from
                    // ai.ralnerel.eachchat.R.layout, while 40, 42 and 43 use
                    // app.attachment.LayoutRes.
                    case 40:
                        if ("layout/activity_create_room_0".equals(tag)) {
                            return new app.ui.binding.RecyclerTitleBarViewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
                    case 41:
                        if ("layout/activity_start_chat_0".equals(tag)) {
                            return new app.ui.binding.IndexListBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_start_chat is invalid. Received: " + tag);
                    case 42:
                        if ("layout/activity_public_join_0".equals(tag)) {
                            return new app.ui.binding.RoomInfoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_public_join is invalid. Received: " + tag);
                    case 43:
                        if ("layout/activity_search_public_room_0".equals(tag)) {
                            return new app.ui.binding.SearchPublicRoomBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_search_public_room is invalid. Received: " + tag);
                    case 93:
                        if ("layout/activity_group_invite_0".equals(tag)) {
                            return new app.contact.binding.GroupInviteBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_group_invite is invalid. Received: " + tag);
                    case 94:
                        if ("layout/item_room_invite_0".equals(tag)) {
                            return new app.contact.binding.RoomInviteItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_room_invite is invalid. Received: " + tag);
                    case 95:
                        if ("layout/activity_room_invite_detail_0".equals(tag)) {
                            return new app.contact.binding.RoomInviteDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_room_invite_detail is invalid. Received: " + tag);
                    case 96:
                        if ("layout/activity_contacts_search_layout_0".equals(tag)) {
                            return new app.binding.layout.ActivityContactsSearchBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_contacts_search_layout is invalid. Received: " + tag);
                    case 97:
                        if ("layout/fragment_select_search_0".equals(tag)) {
                            return new app.contact.binding.SearchListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_select_search is invalid. Received: " + tag);
                    case 120:
                        if ("layout/activity_video_play_0".equals(tag)) {
                            return new app.ui.binding.VideoPlayerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
                    case 220:
                        if ("layout/activity_call_0".equals(tag)) {
                            return new app.ui.binding.CallBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
                    // Number 500 builds app.contact.binding.ContactAddBinding for the
                    // activity_user_info_settings layout. Again, the tag string alone decides
                    // which class is built.
                    case 500:
                        if ("layout/activity_user_info_settings_0".equals(tag)) {
                            return new app.contact.binding.ContactAddBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_user_info_settings is invalid. Received: " + tag);
                    case 660:
                        if ("layout/activity_search_room_0".equals(tag)) {
                            return new app.ui.binding.SearchRoomBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_search_room is invalid. Received: " + tag);
                    // Numbers 680 to 682 are the account binding screens from the usercenter
                    // package, and the last three entries of both MORE arrays.
                    case 680:
                        if ("layout/activity_accounts_binding_0".equals(tag)) {
                            return new ai.ralnerel.eachchat.android.usercenter.databinding.ActivityAccountsBindingBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_accounts_binding is invalid. Received: " + tag);
                    case 681:
                        if ("layout/fragment_account_binding_home_0".equals(tag)) {
                            return new ai.ralnerel.eachchat.android.usercenter.databinding.FragmentAccountBindingHomeBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_account_binding_home is invalid. Received: " + tag);
                    case 682:
                        if ("layout/fragment_bind_mobile_email_0".equals(tag)) {
                            return new ai.ralnerel.eachchat.android.usercenter.databinding.FragmentBindMobileEmailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_bind_mobile_email is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id missing from LAYOUT_IDS, since every registered number has
        // a case that returns or throws.
        return null;
    }

    /**
     * The overload for layouts with several root views. A null or empty array gives null, and a
     * registered layout whose first root has no tag throws. Every other call also gives null, so
     * no binding is ever built here from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int localizedLayoutId = LAYOUT_IDS.get(layoutId);
            if (localizedLayoutId > 0) {
                // Only the first root's tag is examined; the other roots are not checked.
                Object tag = views[0].getTag();
                // As in the single-view overload, a missing tag on a registered layout is an
                // error, not a null result.
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            // Reached for every non-empty array that passed the tag check, whether or not its
            // layout is registered.
            return null;
        } else {
            return null;
        }
    }

    /** BR ids are not turned back into names here (the merged mapper asks each of its mappers). */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /** The layout of a root tag ("layout/<name>_0"); 0 for a layout that is not this mapper's. */
    @Override
    public int getLayoutId(String tag) {
        // This guard keeps tag.equals below from being called on null.
        if (tag == null) {
            return 0;
        }
        // Names at positions 0 to 18 stand for numbers 1 to 19. Traced: "layout/fragment_login_0"
        // matches position 1, which is number 2, and the reverse lookup returns
        // LayoutRes.fragment_login.
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            if (tag.equals("layout/" + LAYOUT_NAMES[i] + "_0")) {
                // indexOfValue scans the stored values and returns the index of the first match,
                // and keyAt turns that index into the resource id. This works only because each
                // number is stored once.
                return LAYOUT_IDS.keyAt(LAYOUT_IDS.indexOfValue(i + 1));
            }
        }
        // Searched only when no LAYOUT_NAMES entry matched; here index i reads its number from
        // MORE_LAYOUT_NUMBERS. Traced: "layout/activity_call_0" is at index 32, whose number is
        // 220, giving ai.ralnerel.eachchat.R.layout.activity_call.
        for (int i = 0; i < MORE_LAYOUT_NAMES.length; i++) {
            if (tag.equals("layout/" + MORE_LAYOUT_NAMES[i] + "_0")) {
                return LAYOUT_IDS.keyAt(LAYOUT_IDS.indexOfValue(MORE_LAYOUT_NUMBERS[i]));
            }
        }
        // Also the result for a tag in any other form, such as one ending in "_1" instead of "_0",
        // since both loops need an exact match.
        return 0;
    }

    /**
     * A name's position plus one is its local number. Reordering or inserting a name shifts every
     * later number, and the static block and the switch must then change to match.
     */
    private static final String[] LAYOUT_NAMES = {"dialog_reset_pass", "fragment_login", "fragment_login_start",
            "fragment_reset_password", "fragment_reset_password_success", "include_login_account_password",
            "include_login_center", "include_login_email", "include_login_mobile", "item_org_search", "activity_webview",
            "layout_web_error", "activity_report_room", "fragment_real_contacts_layout", "activity_contact_manage",
            "activity_select_member", "fragment_select_contact", "fragment_select_my_contact_layout", "activity_selected_member"};

    /**
     * Parallel to MORE_LAYOUT_NUMBERS: both hold 43 entries, and the name at each index goes with
     * the number at the same index.
     */
    private static final String[] MORE_LAYOUT_NAMES = {"activity_create_room", "activity_start_chat",
            "activity_public_join", "activity_search_public_room", "activity_mention_member",
            "activity_forward_matrix_message", "activity_forward_search", "activity_merge_list",
            "activity_search_history", "activity_room_file", "activity_full_srceen_text", "activity_search_room_file",
            "activity_room_member", "activity_search_member", "activity_set_encryption_control",
            "activity_contact_info", "activity_my_contacts_layout", "activity_contact_add_home",
            "activity_contact_add_search", "item_contact_add", "activity_my_contact_search_layout",
            "activity_contact_edit_add_v2", "activity_contact_info_v2", "fragment_group_chat_list",
            "fragment_group_chat_list_search", "item_group_chat", "activity_group_invite", "item_room_invite",
            "activity_room_invite_detail", "activity_contacts_search_layout", "fragment_select_search",
            "activity_video_play", "activity_call", "activity_contact_settings", "activity_user_info",
            "activity_more_user_info", "activity_reporting_relationship", "activity_base64_preview",
            "activity_user_info_settings", "activity_search_room", "activity_accounts_binding",
            "fragment_account_binding_home", "fragment_bind_mobile_email"};

    /**
     * Ascending, with gaps. Any name and number added here must also be put in the static block
     * and given a case in getDataBinder.
     */
    private static final int[] MORE_LAYOUT_NUMBERS = {40, 41,
            42, 43, 50,
            60, 61, 62,
            63, 64, 65, 66,
            70, 71, 72,
            80, 81, 82,
            83, 84, 85,
            86, 87, 90,
            91, 92, 93, 94,
            95, 96, 97,
            120, 220, 240, 320,
            410, 411, 412,
            500, 660, 680,
            681, 682};

    /**
     * Returns the androidx base adapters mapper as the only dependency, so the merged mapper also
     * consults it for layouts this class does not handle.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        // Runs once when the class is loaded, before any method can read LAYOUT_IDS. Keys come
        // from several resource classes: LayoutRes, app.resources.LayoutIds,
        // app.attachment.LayoutRes and ai.ralnerel.eachchat.R.layout. If two of them held the same
        // id, the later put would overwrite the earlier number.
        LAYOUT_IDS.put(LayoutRes.dialog_reset_pass, 1);
        LAYOUT_IDS.put(LayoutRes.fragment_login, 2);
        LAYOUT_IDS.put(LayoutRes.fragment_login_start, 3);
        LAYOUT_IDS.put(LayoutRes.fragment_reset_password, 4);
        LAYOUT_IDS.put(LayoutRes.fragment_reset_password_success, 5);
        LAYOUT_IDS.put(LayoutRes.include_login_account_password, 6);
        LAYOUT_IDS.put(LayoutRes.include_login_center, 7);
        LAYOUT_IDS.put(LayoutRes.include_login_email, 8);
        LAYOUT_IDS.put(LayoutRes.include_login_mobile, 9);
        LAYOUT_IDS.put(LayoutRes.item_org_search, 10);
        // Numbers 11 and 12 take their ids from app.resources.LayoutIds, imported here as
        // LayoutIds; number 61 below uses the same class by its full name.
        LAYOUT_IDS.put(LayoutIds.activity_webview, 11);
        LAYOUT_IDS.put(LayoutIds.layout_web_error, 12);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_report_room, 13);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.fragment_real_contacts_layout, 14);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_contact_manage, 15);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_select_member, 16);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.fragment_select_contact, 17);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.fragment_select_my_contact_layout, 18);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_selected_member, 19);
        // From here the puts no longer follow number order: 50 comes after 65, and 40 to 43 come
        // after 93. This does not affect lookups, since each put is keyed by its own resource id.
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_forward_matrix_message, 60);
        LAYOUT_IDS.put(app.resources.LayoutIds.activity_forward_search, 61);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_merge_list, 62);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_search_history, 63);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_room_file, 64);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_full_srceen_text, 65);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_mention_member, 50);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_search_room_file, 66);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_room_member, 70);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_search_member, 71);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_set_encryption_control, 72);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_contact_info, 80);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_my_contacts_layout, 81);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_contact_add_home, 82);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_contact_add_search, 83);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.item_contact_add, 84);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_my_contact_search_layout, 85);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_contact_edit_add_v2, 86);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_contact_info_v2, 87);
        // 240, 320 and 410 to 412 are put before 90 to 93, again without effect on lookups.
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_contact_settings, 240);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_user_info, 320);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_more_user_info, 410);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_base64_preview, 412);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_reporting_relationship, 411);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.fragment_group_chat_list, 90);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.fragment_group_chat_list_search, 91);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.item_group_chat, 92);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_group_invite, 93);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_create_room, 40);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_start_chat, 41);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_public_join, 42);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_search_public_room, 43);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.item_room_invite, 94);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_room_invite_detail, 95);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_contacts_search_layout, 96);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.fragment_select_search, 97);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_video_play, 120);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_call, 220);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_user_info_settings, 500);
        LAYOUT_IDS.put(app.attachment.LayoutRes.activity_search_room, 660);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.activity_accounts_binding, 680);
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.fragment_account_binding_home, 681);
        // The last put. A layout added after it also needs its name in MORE_LAYOUT_NAMES, its
        // number in MORE_LAYOUT_NUMBERS and a case in getDataBinder.
        LAYOUT_IDS.put(ai.ralnerel.eachchat.R.layout.fragment_bind_mobile_email, 682);
    }
}
