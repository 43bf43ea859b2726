/*
 * Event object built with an action string; the collection id and payload are optional and stay
 * null until their setters or public fields assign them.
 */
package app.event;

public class ActionBean {
    public String action;
    public String collectionId;
    /**
     * Untyped, so receivers must cast it to the type they expect.
     */
    public Object payload;

    public ActionBean(String action) {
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

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
