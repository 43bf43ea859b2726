/*
 * Event that names an action with a string, optionally adds a collection id and an untyped payload
 * through setters after construction, and offers the constants below as action values.
 */
package ai.ralnerel.eachchat.android.base.event;

public class CollectionEvent {

    public static final String COLLECTION_TOPIC = "collection_topic";

    public static final String COLLECTION_DELETE_SUCCESS = "collection_delete_success";

    public static final String COLLECTION_GROUP_DELETE = "collection_group_delete";

    public static final String COLLECTION_IMAGE_FORWARD = "collection_image_forward";

    public static final String COLLECTION_IMAGE_DELETE = "collection_image_delete";

    /**
     * Any string is accepted here; nothing in this class checks it against the constants above.
     */
    private String action;

    /**
     * Null until setCollectionId is called.
     */
    private String collectionId;

    /**
     * Untyped payload, null unless set; readers must cast it to whatever type the sender stored
     * for that action.
     */
    private Object object;

    public CollectionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
