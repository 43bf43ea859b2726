/*
 * Turns layout resource ids and root-view tags into generated ViewDataBinding objects for 27
 * layouts. The static block fills two tables before any method runs: layoutIdMap from resource id
 * to a small local key, and tagLayoutIdMap from tag string to resource id. getDataBinder looks up
 * the key and requires the view to carry a tag. It then switches on the key and builds a binding
 * only when the tag is exactly that layout's "layout/<name>_0" string. getLayoutId runs the
 * reverse lookup from tag to resource id, and collectDependencies supplies two further mappers for
 * the data binding library to consult.
 */
package app.attachment;

import app.ui.binding.SettingsItemBinding;
import app.ui.binding.IndexListBindingImpl;
import app.ui.binding.CallActivityBinding;
import app.ui.binding.VideoPlayerBinding;
import app.ui.binding.MentionMemberBinding;
import app.ui.binding.StartChatBinding;
import app.ui.binding.RoomSettingsBinding;
import app.ui.binding.RelativeLayoutBinding;
import app.ui.binding.E2eSelectViewBinding;
import app.ui.binding.RoomInfoBinding;
import app.ui.binding.RecyclerListPageBinding;
import app.ui.binding.RecyclerViewPageBinding;
import app.ui.binding.IndexedGroupListBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to their binding classes for data binding. Layouts not listed here get
 * null from this mapper.
 */
@SuppressWarnings("unused")
public class RoomDataBinderMapper extends DataBinderMapper {

    /**
     * Local keys start at 1 because SparseIntArray.get returns 0 for a missing id, and
     * getDataBinder treats 0 as unregistered. A new layout needs a key here, a put below and a
     * case in the switch.
     */
    private static final int LAYOUT_ACTIVITYCALL = 1;
    /**
     * Each key from 1 to 27 is used exactly once. The values are also the case labels in
     * getDataBinder's switch, so two equal keys would not compile. A key with no matching put
     * below would simply never be reached.
     */
    private static final int LAYOUT_ACTIVITYCREATEROOM = 2;
    private static final int LAYOUT_ACTIVITYFORWARDMATRIXMESSAGE = 3;
    private static final int LAYOUT_ACTIVITYFORWARDSEARCH = 4;
    private static final int LAYOUT_ACTIVITYFULLSRCEENTEXT = 5;
    private static final int LAYOUT_ACTIVITYIMPORTRECOVERYKEY = 6;
    private static final int LAYOUT_ACTIVITYKEYBACKUP = 7;
    private static final int LAYOUT_ACTIVITYMENTIONMEMBER = 8;
    private static final int LAYOUT_ACTIVITYMERGELIST = 9;
    private static final int LAYOUT_ACTIVITYPUBLICJOIN = 10;
    private static final int LAYOUT_ACTIVITYREPORTROOM = 11;
    private static final int LAYOUT_ACTIVITYROOMFILE = 12;
    private static final int LAYOUT_ACTIVITYROOMMEMBER = 13;
    private static final int LAYOUT_ACTIVITYSEARCHHISTORY = 14;
    private static final int LAYOUT_ACTIVITYSEARCHMEMBER = 15;
    private static final int LAYOUT_ACTIVITYSEARCHPUBLICROOM = 16;
    private static final int LAYOUT_ACTIVITYSEARCHROOM = 17;
    private static final int LAYOUT_ACTIVITYSEARCHROOMFILE = 18;
    private static final int LAYOUT_ACTIVITYSETENCRYPTIONCONTROL = 19;
    private static final int LAYOUT_ACTIVITYSTARTCHAT = 20;
    private static final int LAYOUT_ACTIVITYVIDEOCALLMATRIX = 21;
    private static final int LAYOUT_ACTIVITYVIDEOPLAY = 22;
    private static final int LAYOUT_DIALOGMENTIONMEMBER = 23;
    private static final int LAYOUT_FRAGMENTROOMHOME = 24;
    private static final int LAYOUT_HEADERCREATEROOM = 25;
    private static final int LAYOUT_HEADERFORWARDMESSAGE = 26;
    /**
     * The highest key equals the number of registered layouts, 27, which is also the initial
     * capacity given to both maps.
     */
    private static final int LAYOUT_HEADERSTARTCHAT = 27;

    /**
     * Capacity matches the 27 entries. The array grows if more are added.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(27);

    /**
     * Private table from root tag to layout resource id, read only by getLayoutId. Its strings
     * must stay identical to the ones the switch compares. For example, "layout/activity_call_0"
     * leads to LayoutRes.activity_call, which layoutIdMap turns into key 1, whose case accepts
     * that same tag and builds CallBinding. A tag missing here makes getLayoutId return 0.
     */
    private static final HashMap<String, Integer> tagLayoutIdMap = new HashMap<String, Integer>(27);

    static {
        // Keys are layout resource ids and values are the local keys above. Putting the same
        // layout id again replaces the earlier value.
        layoutIdMap.put(LayoutRes.activity_call, LAYOUT_ACTIVITYCALL);
        layoutIdMap.put(LayoutRes.activity_create_room, LAYOUT_ACTIVITYCREATEROOM);
        layoutIdMap.put(LayoutRes.activity_forward_matrix_message, LAYOUT_ACTIVITYFORWARDMATRIXMESSAGE);
        layoutIdMap.put(LayoutRes.activity_forward_search, LAYOUT_ACTIVITYFORWARDSEARCH);
        layoutIdMap.put(LayoutRes.activity_full_srceen_text, LAYOUT_ACTIVITYFULLSRCEENTEXT);
        layoutIdMap.put(LayoutRes.activity_import_recovery_key, LAYOUT_ACTIVITYIMPORTRECOVERYKEY);
        layoutIdMap.put(LayoutRes.activity_key_backup, LAYOUT_ACTIVITYKEYBACKUP);
        layoutIdMap.put(LayoutRes.activity_mention_member, LAYOUT_ACTIVITYMENTIONMEMBER);
        layoutIdMap.put(LayoutRes.activity_merge_list, LAYOUT_ACTIVITYMERGELIST);
        layoutIdMap.put(LayoutRes.activity_public_join, LAYOUT_ACTIVITYPUBLICJOIN);
        layoutIdMap.put(LayoutRes.activity_report_room, LAYOUT_ACTIVITYREPORTROOM);
        layoutIdMap.put(LayoutRes.activity_room_file, LAYOUT_ACTIVITYROOMFILE);
        layoutIdMap.put(LayoutRes.activity_room_member, LAYOUT_ACTIVITYROOMMEMBER);
        layoutIdMap.put(LayoutRes.activity_search_history, LAYOUT_ACTIVITYSEARCHHISTORY);
        layoutIdMap.put(LayoutRes.activity_search_member, LAYOUT_ACTIVITYSEARCHMEMBER);
        layoutIdMap.put(LayoutRes.activity_search_public_room, LAYOUT_ACTIVITYSEARCHPUBLICROOM);
        layoutIdMap.put(LayoutRes.activity_search_room, LAYOUT_ACTIVITYSEARCHROOM);
        layoutIdMap.put(LayoutRes.activity_search_room_file, LAYOUT_ACTIVITYSEARCHROOMFILE);
        layoutIdMap.put(LayoutRes.activity_set_encryption_control, LAYOUT_ACTIVITYSETENCRYPTIONCONTROL);
        layoutIdMap.put(LayoutRes.activity_start_chat, LAYOUT_ACTIVITYSTARTCHAT);
        layoutIdMap.put(LayoutRes.activity_video_call_matrix, LAYOUT_ACTIVITYVIDEOCALLMATRIX);
        layoutIdMap.put(LayoutRes.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
        layoutIdMap.put(LayoutRes.dialog_mention_member, LAYOUT_DIALOGMENTIONMEMBER);
        layoutIdMap.put(LayoutRes.fragment_room_home, LAYOUT_FRAGMENTROOMHOME);
        layoutIdMap.put(LayoutRes.header_create_room, LAYOUT_HEADERCREATEROOM);
        layoutIdMap.put(LayoutRes.header_forward_message, LAYOUT_HEADERFORWARDMESSAGE);
        layoutIdMap.put(LayoutRes.header_start_chat, LAYOUT_HEADERSTARTCHAT);
        // Resource ids are autoboxed to Integer here. Only the _0 suffix is registered for each
        // layout, so a tag with any other index is unknown to getLayoutId.
        tagLayoutIdMap.put("layout/activity_call_0", LayoutRes.activity_call);
        tagLayoutIdMap.put("layout/activity_create_room_0", LayoutRes.activity_create_room);
        tagLayoutIdMap.put("layout/activity_forward_matrix_message_0", LayoutRes.activity_forward_matrix_message);
        tagLayoutIdMap.put("layout/activity_forward_search_0", LayoutRes.activity_forward_search);
        tagLayoutIdMap.put("layout/activity_full_srceen_text_0", LayoutRes.activity_full_srceen_text);
        tagLayoutIdMap.put("layout/activity_import_recovery_key_0", LayoutRes.activity_import_recovery_key);
        tagLayoutIdMap.put("layout/activity_key_backup_0", LayoutRes.activity_key_backup);
        tagLayoutIdMap.put("layout/activity_mention_member_0", LayoutRes.activity_mention_member);
        tagLayoutIdMap.put("layout/activity_merge_list_0", LayoutRes.activity_merge_list);
        tagLayoutIdMap.put("layout/activity_public_join_0", LayoutRes.activity_public_join);
        tagLayoutIdMap.put("layout/activity_report_room_0", LayoutRes.activity_report_room);
        tagLayoutIdMap.put("layout/activity_room_file_0", LayoutRes.activity_room_file);
        tagLayoutIdMap.put("layout/activity_room_member_0", LayoutRes.activity_room_member);
        tagLayoutIdMap.put("layout/activity_search_history_0", LayoutRes.activity_search_history);
        tagLayoutIdMap.put("layout/activity_search_member_0", LayoutRes.activity_search_member);
        tagLayoutIdMap.put("layout/activity_search_public_room_0", LayoutRes.activity_search_public_room);
        tagLayoutIdMap.put("layout/activity_search_room_0", LayoutRes.activity_search_room);
        tagLayoutIdMap.put("layout/activity_search_room_file_0", LayoutRes.activity_search_room_file);
        tagLayoutIdMap.put("layout/activity_set_encryption_control_0", LayoutRes.activity_set_encryption_control);
        tagLayoutIdMap.put("layout/activity_start_chat_0", LayoutRes.activity_start_chat);
        tagLayoutIdMap.put("layout/activity_video_call_matrix_0", LayoutRes.activity_video_call_matrix);
        tagLayoutIdMap.put("layout/activity_video_play_0", LayoutRes.activity_video_play);
        tagLayoutIdMap.put("layout/dialog_mention_member_0", LayoutRes.dialog_mention_member);
        tagLayoutIdMap.put("layout/fragment_room_home_0", LayoutRes.fragment_room_home);
        tagLayoutIdMap.put("layout/header_create_room_0", LayoutRes.header_create_room);
        tagLayoutIdMap.put("layout/header_forward_message_0", LayoutRes.header_forward_message);
        tagLayoutIdMap.put("layout/header_start_chat_0", LayoutRes.header_start_chat);
    }

    /**
     * layoutId must be a layout resource id, and view the root inflated from that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unregistered ids map to 0 and skip straight to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // For an unregistered id neither the view nor its tag is touched, so even a null view
        // returns null on that path.
        if (localizedLayoutId > 0) {
            // The view is first dereferenced here. A null view with a registered id therefore
            // throws NullPointerException rather than the tag error below.
            final Object tag = view.getTag();
            // Checked before the switch, so a missing tag throws the same RuntimeException for
            // every registered layout.
            if (tag == null) {
                // This is a plain RuntimeException, not the IllegalArgumentException used for a
                // mismatched tag, so a caller catching only the latter still sees a missing tag
                // fail.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact root tag "layout/<name>_0". Any other tag throws
            // IllegalArgumentException, so a view never gets a binding for a different layout.
            // Binding class names often differ from layout names, e.g. fragment_room_home gives
            // StartChatBinding. This switch is where each pair is set.
            switch (localizedLayoutId) {
                // There is no default branch. Every key from 1 to 27 has a case, and each case
                // ends in either return or throw, so no case falls through into the next.
                case LAYOUT_ACTIVITYCALL: {
                    // The literal is the receiver, so tag may be any Object. String.equals is
                    // false for a non-String tag even if its text matches, and such a view lands
                    // on the throw.
                    if ("layout/activity_call_0".equals(tag)) {
                        // A fresh binding is constructed on every call and this mapper keeps no
                        // reference to it, so two calls for one view yield two separate objects.
                        return new app.ui.binding.CallBinding(component, view);
                    }
                    // The message appends tag through string concatenation, which calls its
                    // toString, so the received value shows up in the exception text.
                    throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCREATEROOM: {
                    if ("layout/activity_create_room_0".equals(tag)) {
                        // The class is written with its full package name rather than imported;
                        // both forms resolve to the same class in app.ui.binding.
                        return new app.ui.binding.RecyclerTitleBarViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFORWARDMATRIXMESSAGE: {
                    if ("layout/activity_forward_matrix_message_0".equals(tag)) {
                        return new app.ui.binding.UserSelectViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forward_matrix_message is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFORWARDSEARCH: {
                    if ("layout/activity_forward_search_0".equals(tag)) {
                        return new app.ui.binding.SearchUserSelectViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forward_search is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFULLSRCEENTEXT: {
                    // The layout name is spelled "srceen" here and in the tag, and both must match
                    // the resource exactly.
                    if ("layout/activity_full_srceen_text_0".equals(tag)) {
                        return new app.ui.binding.EditScrollViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_srceen_text is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMPORTRECOVERYKEY: {
                    if ("layout/activity_import_recovery_key_0".equals(tag)) {
                        // activity_import_recovery_key and activity_key_backup use two different
                        // classes, RecoveryKeyBindingImpl and RecoveryKeyPromptBinding, so these
                        // two layouts cannot share one binding type.
                        return new app.ui.binding.RecoveryKeyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_import_recovery_key is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYKEYBACKUP: {
                    if ("layout/activity_key_backup_0".equals(tag)) {
                        return new app.ui.binding.RecoveryKeyPromptBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_key_backup is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMENTIONMEMBER: {
                    if ("layout/activity_mention_member_0".equals(tag)) {
                        return new app.ui.binding.IndexedContactListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mention_member is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMERGELIST: {
                    if ("layout/activity_merge_list_0".equals(tag)) {
                        return new app.ui.binding.RecyclerPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_merge_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPUBLICJOIN: {
                    if ("layout/activity_public_join_0".equals(tag)) {
                        // Imported classes such as RoomInfoBinding appear by simple name here.
                        // Other cases use full names, and both forms refer into app.ui.binding.
                        return new RoomInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_public_join is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYREPORTROOM: {
                    if ("layout/activity_report_room_0".equals(tag)) {
                        return new RecyclerListPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_report_room is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYROOMFILE: {
                    if ("layout/activity_room_file_0".equals(tag)) {
                        return new RecyclerViewPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_room_file is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYROOMMEMBER: {
                    if ("layout/activity_room_member_0".equals(tag)) {
                        return new IndexedGroupListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_room_member is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSEARCHHISTORY: {
                    // The five search layouts each get their own class, ImplA to ImplE. Swapping
                    // two would still compile but bind the wrong layout.
                    if ("layout/activity_search_history_0".equals(tag)) {
                        return new app.ui.binding.SearchHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_history is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSEARCHMEMBER: {
                    if ("layout/activity_search_member_0".equals(tag)) {
                        return new app.ui.binding.SearchMemberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_member is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSEARCHPUBLICROOM: {
                    if ("layout/activity_search_public_room_0".equals(tag)) {
                        return new app.ui.binding.SearchPublicRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_public_room is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSEARCHROOM: {
                    if ("layout/activity_search_room_0".equals(tag)) {
                        return new app.ui.binding.SearchRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_room is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSEARCHROOMFILE: {
                    if ("layout/activity_search_room_file_0".equals(tag)) {
                        return new app.ui.binding.SearchRoomFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_room_file is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSETENCRYPTIONCONTROL: {
                    if ("layout/activity_set_encryption_control_0".equals(tag)) {
                        return new SettingsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_encryption_control is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSTARTCHAT: {
                    if ("layout/activity_start_chat_0".equals(tag)) {
                        // Two layouts with start_chat in their names map to different classes:
                        // activity_start_chat to IndexListBindingImpl here, and header_start_chat
                        // to E2eSelectViewBinding below.
                        return new IndexListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start_chat is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYVIDEOCALLMATRIX: {
                    if ("layout/activity_video_call_matrix_0".equals(tag)) {
                        return new CallActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_call_matrix is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYVIDEOPLAY: {
                    if ("layout/activity_video_play_0".equals(tag)) {
                        return new VideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGMENTIONMEMBER: {
                    if ("layout/dialog_mention_member_0".equals(tag)) {
                        return new MentionMemberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_mention_member is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTROOMHOME: {
                    if ("layout/fragment_room_home_0".equals(tag)) {
                        return new StartChatBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room_home is invalid. Received: " + tag);
                }
                case LAYOUT_HEADERCREATEROOM: {
                    if ("layout/header_create_room_0".equals(tag)) {
                        // header_create_room builds RoomSettingsBinding, while
                        // activity_create_room built RecyclerTitleBarViewBinding; each layout is
                        // matched on its own tag.
                        return new RoomSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_create_room is invalid. Received: " + tag);
                }
                case LAYOUT_HEADERFORWARDMESSAGE: {
                    if ("layout/header_forward_message_0".equals(tag)) {
                        return new RelativeLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_forward_message is invalid. Received: " + tag);
                }
                case LAYOUT_HEADERSTARTCHAT: {
                    if ("layout/header_start_chat_0".equals(tag)) {
                        return new E2eSelectViewBinding(component, view);
                    }
                    // This is the last case. Since it returns or throws, control never leaves the
                    // switch normally for a registered key.
                    throw new IllegalArgumentException("The tag for header_start_chat is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from layoutIdMap. A registered id either returns a binding
        // or throws.
        return null;
    }

    /**
     * Array form of the lookup. Only views[0] is read, and only when layoutId is registered. Later
     * elements are never inspected, so their tags, or nulls among them, have no effect here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        // For a registered id this only checks that the first view has a tag. No binding is built,
        // so this overload always returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // A null views[0] with a registered id throws NullPointerException here. An
            // unregistered id returns null without reading any element.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // Same exception type and message as the single-view form, so both overloads fail
                // alike on a missing tag.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the switch's tag check: returns the layout resource id registered for an exact
     * tag string, or 0 when there is none.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 without consulting the map. This equals what a lookup would give,
        // since no null key is ever put.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/activity_video_play_0" returns LayoutRes.activity_video_play, while
        // "layout/activity_video_play_1" or plain "activity_video_play" returns 0, since only full
        // _0 tags were stored.
        Integer tmpVal = tagLayoutIdMap.get(tag);
        // The null check comes before unboxing, because unboxing a null Integer would throw
        // NullPointerException. The 0 here matches the 0 that layoutIdMap yields for an unknown
        // id.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns null for every localId, whatever its value.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Variable ids are not looked up by this mapper.
        return null;
    }

    /**
     * Returns a new list holding new mapper instances on each call. Nothing is cached, so changes
     * a caller makes to the list do not reach later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Data binding also consults the mappers returned here. Capacity 2 matches the two added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // app.AppDataBinderMapper is added first, then the library's base adapter mapper, and the
        // ArrayList keeps this insertion order.
        result.add(new app.AppDataBinderMapper());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
