/*
 * Copies R.layout ids, one constant per layout under the same name, so code in app.collection can
 * use them as layout ids. Each constant holds the same int as the R field it reads.
 */
package app.collection;

import ai.ralnerel.eachchat.R;

/**
 * Layout resource ids of the favourites screens, named as their callers use them.
 */
public final class CollectionLayouts {
    /**
     * If a layout is removed from the resources, compilation fails at its line here, because its
     * R.layout field no longer exists.
     */
    public static final int activity_collection = R.layout.activity_collection;
    public static final int activity_collection_text_list = R.layout.activity_collection_text_list;
    public static final int activity_image_detail = R.layout.activity_image_detail;
    public static final int activity_search_collection = R.layout.activity_search_collection;
    public static final int activity_text_detail = R.layout.activity_text_detail;
    public static final int collection_file_item = R.layout.collection_file_item;
    public static final int collection_group_item = R.layout.collection_group_item;
    public static final int collection_image_item = R.layout.collection_image_item;
    public static final int collection_message_fragment = R.layout.collection_message_fragment;
    public static final int collection_pic_fragment = R.layout.collection_pic_fragment;
    public static final int collection_text_item = R.layout.collection_text_item;
    public static final int collection_topic_simple_item = R.layout.collection_topic_simple_item;
    public static final int collection_voice_item = R.layout.collection_voice_item;
    public static final int fragment_collection_app_fragment = R.layout.fragment_collection_app_fragment;
    public static final int fragment_collection_home = R.layout.fragment_collection_home;
    public static final int fragment_home_collection = R.layout.fragment_home_collection;
    public static final int header_collection = R.layout.header_collection;
    public static final int search_layout = R.layout.search_layout;
}
