/*
 * Event carrying three strings for a group avatar, an origin URL, a thumbnail URL and a local file
 * path, all set by the constructor and each replaceable through its own setter.
 */
package ai.ralnerel.eachchat.android.base.event;

public class UpdateGroupAvatarEvent {

    private String originUrl;
    private String thumbnailUrl;
    private String localFile;

    /**
     * Argument order is origin, thumbnail, local file; all three are String, so a swapped pair
     * still compiles.
     */
    public UpdateGroupAvatarEvent(String originUrl, String thumbnailUrl, String localFile) {
        this.originUrl = originUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.localFile = localFile;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }
}
