/*
 * Shared integer codes for collection item types, page size, paging direction and list item types.
 */
package ai.ralnerel.eachchat.android.collection;

public class Constant {

    public static final int COLLECTION_TEXT = 101;
    public static final int COLLECTION_IMAGE = 102;
    public static final int COLLECTION_FILE = 103;
    public static final int COLLECTION_GROUP = 104;
    public static final int COLLECTION_VOICE = 105;
    public static final int COLLECTION_TOPIC = 106;

    /**
     * Both equal 9999, so an int comparison cannot tell them apart.
     */
    public static final int COLLECTION_ERROR_TYPE = 9999;
    public static final int COLLECTION_IMAGE_DIV = 9999;

    public static final int PAGE_COUNT = 20;

    /**
     * Used by CollectionStoreHelper.loadMoreCollections: BEFORE pages toward lower sequence ids,
     * AFTER toward higher ones.
     */
    public static final int DIRECTION_BEFORE = 0;
    public static final int DIRECTION_AFTER = 1;

    public static final int CONSTANT_ITEM = 10000;

    /**
     * Offsets from CONSTANT_ITEM: RICH_TOPIC is 10003 and TEXT_TOPIC is 10001.
     */
    public static final int RICH_TOPIC = CONSTANT_ITEM + 3;
    public static final int TEXT_TOPIC = CONSTANT_ITEM + 1;
}
