/*
 * Maps eleven data-binding layouts to their generated binding classes. layoutIds turns a layout
 * resource id into a local index from 1 to 11. getDataBinder uses that index to pick the binding
 * class after checking the root view's tag, and getLayoutId goes the other way, from tag to layout
 * id. An id not in layoutIds gets null or 0, meaning the layout is not this mapper's.
 * collectDependencies names one further mapper.
 */
package app.resources;

import app.filepicker.databinding.ErrorLayoutBinding;
import app.filepicker.databinding.FileEntryBinding;
import app.filepicker.databinding.FilePickerBindingImpl;
import app.filepicker.databinding.FragmentContainerBindingImpl;
import app.filepicker.databinding.ItemPositionBinding;
import app.filepicker.databinding.LoadingSearchBinding;
import app.filepicker.databinding.SearchMentionBinding;
import app.filepicker.databinding.SearchRecyclerBindingImpl;
import app.filepicker.databinding.SearchResultBindingImpl;
import app.filepicker.databinding.SearchToolbarBinding;
import app.filepicker.databinding.WebPageBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderRegistry extends androidx.databinding.DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local indices 1 to 11. SparseIntArray.get
     * returns 0 for a missing key, so 0 is kept free and the checks use > 0. The capacity of 11
     * matches the number of entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        layoutIds.put(LayoutIds.activity_chat_search_layout, 1);
        layoutIds.put(LayoutIds.activity_file_picker, 2);
        layoutIds.put(LayoutIds.activity_fragment_container, 3);
        layoutIds.put(LayoutIds.activity_search_all, 4);
        layoutIds.put(LayoutIds.activity_webview, 5);
        layoutIds.put(LayoutIds.item_file_list, 6);
        layoutIds.put(LayoutIds.item_file_path, 7);
        layoutIds.put(LayoutIds.layout_web_error, 8);
        layoutIds.put(LayoutIds.mention_member_titile_bar, 9);
        layoutIds.put(LayoutIds.search_title_bar, 10);
        layoutIds.put(LayoutIds.searching_layout, 11);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // Example: LayoutIds.item_file_list gives 6, so a root tagged "layout/item_file_list_0"
        // yields a FileEntryBinding. An id outside the table gives 0 and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A layout this mapper owns must carry the generated tag. A view without one is a hard
            // error rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 11 has a case, and each case either returns or throws, so an
            // owned layout never reaches the final null. The tag must match exactly: the layout's
            // own name with the suffix _0. A root tagged for another of these layouts, or with
            // another suffix such as _1, throws IllegalArgumentException.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_chat_search_layout_0".equals(tag)) {
                        return new SearchResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat_search_layout is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_file_picker_0".equals(tag)) {
                        return new FilePickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_file_picker is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_fragment_container_0".equals(tag)) {
                        return new FragmentContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_search_all_0".equals(tag)) {
                        return new SearchRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_all is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new WebPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/item_file_list_0".equals(tag)) {
                        return new FileEntryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_file_list is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/item_file_path_0".equals(tag)) {
                        return new ItemPositionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_file_path is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/layout_web_error_0".equals(tag)) {
                        return new ErrorLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_web_error is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/mention_member_titile_bar_0".equals(tag)) {
                        return new SearchMentionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mention_member_titile_bar is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/search_title_bar_0".equals(tag)) {
                        return new SearchToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_title_bar is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/searching_layout_0".equals(tag)) {
                        return new LoadingSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for searching_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not a key in layoutIds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before the table is consulted.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // An owned layout still needs a tag on the first view, but every path here ends in null:
        // none of the eleven layouts gets a binding from a view array.
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The list holds exactly one mapper, the baseAdapters DataBinderMapperImpl from
        // androidx.databinding, so it is sized 1.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }



    /** The layout whose root carries the tag ("layout/<name>_0"); 0 for a layout that is not this mapper's. */
    @Override
    public int getLayoutId(String tag) {
        // Matching is exact and case-sensitive. A null tag, or any other string such as
        // "layout/item_file_list_1", fails every check and gets 0. Each tag here pairs with the
        // same layout as the matching case in getDataBinder, so both methods must change together.
        if ("layout/activity_chat_search_layout_0".equals(tag)) return LayoutIds.activity_chat_search_layout;
        if ("layout/activity_file_picker_0".equals(tag)) return LayoutIds.activity_file_picker;
        if ("layout/activity_fragment_container_0".equals(tag)) return LayoutIds.activity_fragment_container;
        if ("layout/activity_search_all_0".equals(tag)) return LayoutIds.activity_search_all;
        if ("layout/activity_webview_0".equals(tag)) return LayoutIds.activity_webview;
        if ("layout/item_file_list_0".equals(tag)) return LayoutIds.item_file_list;
        if ("layout/item_file_path_0".equals(tag)) return LayoutIds.item_file_path;
        if ("layout/layout_web_error_0".equals(tag)) return LayoutIds.layout_web_error;
        if ("layout/mention_member_titile_bar_0".equals(tag)) return LayoutIds.mention_member_titile_bar;
        if ("layout/search_title_bar_0".equals(tag)) return LayoutIds.search_title_bar;
        if ("layout/searching_layout_0".equals(tag)) return LayoutIds.searching_layout;
        return 0;
    }

    /** BR ids are not turned back into names here (the merged mapper asks each of its mappers). */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
