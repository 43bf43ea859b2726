/*
 * Holds one collected item: its ids, sequence and time, a type code, and an untyped content
 * payload that is decoded on demand. Each content reader first turns content back into JSON with
 * Gson. It then either parses that JSON into the message class chosen by collectionType or reads
 * fields from its "info" object with org.json, so it works whether content holds a typed object or
 * a generic map. Equality and hashing use collectionId alone, which lets list lookups match a bean
 * built with only that id.
 */
package ai.ralnerel.eachchat.android.collection.bean;

import ai.ralnerel.eachchat.android.collection.Constant;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.matrix.android.sdk.api.session.room.model.message.MessageAudioContent;
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent;
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent;
import org.matrix.android.sdk.api.session.room.model.message.MessageTextContent;

import org.matrix.android.sdk.api.session.user.model.User;

/**
 * getItemType returns collectionType, so a multi-type list adapter picks the row layout from the
 * same code that drives content decoding.
 */
public class CollectionBean implements Serializable, MultiItemEntity {
    public long sequenceId;
    public long timestamp;
    public String collectionId;
    /**
     * setContent stores a MessageContent here, but as a public Object it can hold other shapes;
     * readers never cast it and always go through a JSON round trip.
     */
    public Object content;
    public String senderMatrixId;
    public int collectionType;
    public String favoriteId;
    /**
     * transient keeps displayName and user out of Java serialization, and Gson skips transient
     * fields by default, so both must be filled in again after a bean is restored.
     */
    public transient String displayName;
    public transient User user;

    public String getSenderMatrixId() {
        return senderMatrixId;
    }

    public void setSenderMatrixId(String senderMatrixId) {
        this.senderMatrixId = senderMatrixId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public CollectionBean() {
    }

    public CollectionBean(int collectionType) {
        this.collectionType = collectionType;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    /**
     * The class is picked from collectionType: text, image, file or voice. Any other code, such as
     * a group, yields null, and a Gson failure is printed and also yields null, so callers must
     * handle null.
     */
    public org.matrix.android.sdk.api.session.room.model.message.MessageContent getContent() {
        try {
            Gson gson = new Gson();
            if (collectionType == Constant.COLLECTION_TEXT) {
                return gson.fromJson(gson.toJson(content), MessageTextContent.class);
            } else if (collectionType == Constant.COLLECTION_IMAGE) {
                return gson.fromJson(gson.toJson(content), MessageImageContent.class);
            } else if (collectionType == Constant.COLLECTION_FILE) {
                return gson.fromJson(gson.toJson(content), MessageFileContent.class);
            } else if (collectionType == Constant.COLLECTION_VOICE) {
                return gson.fromJson(gson.toJson(content), MessageAudioContent.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same type-to-class mapping, but parses the given JSON string and leaves content
     * untouched.
     */
    public org.matrix.android.sdk.api.session.room.model.message.MessageContent getContent(String resultContent) {
        try {
            Gson gson = new Gson();
            if (collectionType == Constant.COLLECTION_TEXT) {
                return gson.fromJson(resultContent, MessageTextContent.class);
            } else if (collectionType == Constant.COLLECTION_IMAGE) {
                return gson.fromJson(resultContent, MessageImageContent.class);
            } else if (collectionType == Constant.COLLECTION_FILE) {
                return gson.fromJson(resultContent, MessageFileContent.class);
            } else if (collectionType == Constant.COLLECTION_VOICE) {
                return gson.fromJson(resultContent, MessageAudioContent.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An empty string comes back in two ways. If content has no "info" object, or is null so Gson
     * writes the literal null, the JSONException branch returns it. A missing mimetype key also
     * gives it through optString.
     */
    public String getMimeType() {
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(gson.toJson(content));
            JSONObject info = jsonObject.getJSONObject("info");
            return info.optString("mimetype");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 0 covers a missing "info" object as well as a missing or non-numeric size, so it cannot tell
     * an empty file from an unknown size.
     */
    public long getSize() {
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(gson.toJson(content));
            JSONObject info = jsonObject.getJSONObject("info");
            return info.optLong("size");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same lookup as getSize; a missing height reads as 0.
     */
    public long getHeight() {
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(gson.toJson(content));
            JSONObject info = jsonObject.getJSONObject("info");
            return info.optLong("height");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public long getWidth() {
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(gson.toJson(content));
            JSONObject info = jsonObject.getJSONObject("info");
            return info.optLong("width");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Decodes content as CollectionEventBean to read the original sender; unlike the other readers
     * there is no catch, so a Gson error reaches the caller.
     */
    public String getFromMatrixId() {
        Gson json = new Gson();
        CollectionEventBean bean = json.fromJson(json.toJson(content), CollectionEventBean.class);
        return bean.getFromMatrixId();
    }

    /**
     * The primitive field is boxed, so a payload without fromTimestamp gives 0, not null.
     */
    public Long getFromTimestamp() {
        Gson json = new Gson();
        CollectionEventBean bean = json.fromJson(json.toJson(content), CollectionEventBean.class);
        return bean.getFromTimestamp();
    }

    public void setContent(org.matrix.android.sdk.api.session.room.model.message.MessageContent content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int getItemType() {
        return this.getCollectionType();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null){
            return false;
        }
        if (!(obj instanceof CollectionBean)){
            return false;
        }
        CollectionBean bean = (CollectionBean) obj;
        // Only collectionId is compared; two beans with null ids count as equal because
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(collectionId, bean.getCollectionId());
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, so beans equal by id land in the same bucket of a
        // hash collection.
        return collectionId == null ? 0 : collectionId.hashCode();
    }
}
