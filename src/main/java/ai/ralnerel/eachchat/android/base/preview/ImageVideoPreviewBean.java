/*
 * Carries one preview item between screens as a Parcel, so the preview library can show it with
 * its thumbnail bounds and its source. writeToParcel writes all twelve fields, and the Parcel
 * constructor reads them back one by one in the same order and with the same types. A field added,
 * removed or moved in one of the two must be changed the same way in the other. The last five
 * fields have setters only.
 */
package ai.ralnerel.eachchat.android.base.preview;

import android.graphics.Rect;
import android.os.Parcel;

import app.preview.ImageVideoPreviewBeanCreator;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image of a preview: its URL and thumbnail bounds, the room event that holds it (the loader shows the
 * event's media when the current session has it), the encryption header of an encrypted file, and the image
 * shown when loading fails (0: the default).
 */
public class ImageVideoPreviewBean implements IThumbViewInfo {

    /**
     * Android's Parcelable convention looks up this public static field named CREATOR to rebuild
     * beans from a Parcel, so it must keep that name and those modifiers.
     */
    public static final ImageVideoPreviewBeanCreator CREATOR = new ImageVideoPreviewBeanCreator();

    private String url;
    private Rect bounds;
    private String roomId;
    private String eventId;
    private String encryptionFile;
    private long fileSize;
    private int errorImageRes;
    // The business-API chat's image: its thumbnail address, file name, the encrypted file's raw addresses, the message.
    private String thumbnailUrl;
    private String fileName;
    private String rawUrl;
    private String rawThumbnailUrl;
    private String msgId;

    /**
     * Leaves every field null or 0, so errorImageRes stays 0 and selects the default error image
     * until it is set.
     */
    public ImageVideoPreviewBean() {
    }

    /**
     * A Parcel holds values without names, so a read out of order puts one field's value into
     * another. For example, reading a string where writeToParcel put the long fileSize would shift
     * every later read. Rect's class loader lets the nested Rect be created, and bounds written as
     * null comes back as null.
     */
    public ImageVideoPreviewBean(Parcel source) {
        url = source.readString();
        bounds = source.readParcelable(Rect.class.getClassLoader());
        roomId = source.readString();
        eventId = source.readString();
        encryptionFile = source.readString();
        fileSize = source.readLong();
        errorImageRes = source.readInt();
        thumbnailUrl = source.readString();
        fileName = source.readString();
        rawUrl = source.readString();
        rawThumbnailUrl = source.readString();
        msgId = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // The flags are passed on so the nested Rect is written with the same flags as this bean.
        dest.writeParcelable(bounds, flags);
        dest.writeString(roomId);
        dest.writeString(eventId);
        dest.writeString(encryptionFile);
        dest.writeLong(fileSize);
        dest.writeInt(errorImageRes);
        dest.writeString(thumbnailUrl);
        dest.writeString(fileName);
        dest.writeString(rawUrl);
        dest.writeString(rawThumbnailUrl);
        dest.writeString(msgId);
    }

    @Override
    public int describeContents() {
        // 0: the bean holds no file descriptors.
        return 0;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEncryptionFile() {
        return encryptionFile;
    }

    public void setEncryptionFile(String encryptionFile) {
        this.encryptionFile = encryptionFile;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getErrorImageRes() {
        return errorImageRes;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRawUrl(String rawUrl) {
        this.rawUrl = rawUrl;
    }

    public void setRawThumbnailUrl(String rawThumbnailUrl) {
        this.rawThumbnailUrl = rawThumbnailUrl;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
