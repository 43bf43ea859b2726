/*
 * Maps a layout id to its generated data-binding class for four collection layouts. getDataBinder
 * looks the id up in layoutIdLookup, checks that the root view's tag is the exact
 * "layout/<name>_0" string for that layout, and then builds the binding. getLayoutId runs the same
 * mapping backwards from a tag. Layouts this mapper does not own give null or 0, and
 * collectDependencies lists the other mappers to consult for them.
 */
package app.collection;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.collection.databinding.ContainerLayoutBinding;
import app.collection.databinding.RecyclerTitleLayoutBinding;
import app.collection.databinding.TabPagerTitleLayoutBinding;
import app.collection.databinding.TitleContainerLayoutBinding;
import app.resources.DataBinderRegistry;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CollectionDataBinderMapper extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the local case numbers 1 to 4 used by the
     * switch; SparseIntArray.get returns 0 for an absent key, which is why 0 means the layout is
     * not this mapper's.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(4);

    static {
        layoutIdLookup.put(CollectionLayouts.activity_collection_text_list, 1);
        layoutIdLookup.put(CollectionLayouts.fragment_collection_app_fragment, 2);
        layoutIdLookup.put(CollectionLayouts.fragment_collection_home, 3);
        layoutIdLookup.put(CollectionLayouts.fragment_home_collection, 4);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // For example, fragment_collection_home maps to 3 and yields RecyclerTitleLayoutBinding,
        // while an unrelated layout id maps to 0 and skips straight to null.
        if (localizedLayoutId > 0) {
            // A known layout whose root has no tag cannot be checked, so it fails with a
            // RuntimeException instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag for its own layout; a known id with any other
            // tag throws IllegalArgumentException naming the layout and the tag received.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_collection_text_list_0".equals(tag)) {
                        return new TitleContainerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_collection_text_list is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_collection_app_fragment_0".equals(tag)) {
                        return new ContainerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collection_app_fragment is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_collection_home_0".equals(tag)) {
                        return new RecyclerTitleLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collection_home is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_home_collection_0".equals(tag)) {
                        return new TabPagerTitleLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_collection is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from layoutIdLookup, so the caller can try another
        // mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root variant: a null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked; even a known layout with a tag gets no binding
        // here and returns null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The resources registry is added first and the base adapters mapper second; the capacity
        // of 2 matches these two entries.
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new DataBinderRegistry());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /** The layout whose root carries the tag ("layout/<name>_0"); 0 for a layout that is not this mapper's. */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_collection_text_list_0".equals(tag)) return CollectionLayouts.activity_collection_text_list;
        if ("layout/fragment_collection_app_fragment_0".equals(tag)) return CollectionLayouts.fragment_collection_app_fragment;
        if ("layout/fragment_collection_home_0".equals(tag)) return CollectionLayouts.fragment_collection_home;
        if ("layout/fragment_home_collection_0".equals(tag)) return CollectionLayouts.fragment_home_collection;
        return 0;
    }

    /** BR ids are not turned back into names here (the merged mapper asks each of its mappers). */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
