package ai.ralnerel.eachchat.android.base.server.bean;

/**
 * What the file service answers for an uploaded file: its id, name, size and extension; the IM file service also
 * gives its url and version, and for an image the middle and thumbnail urls and the size.
 */
public class UploadResultObj {

    private long fileId;
    private String fileName;
    private long fileSize;
    private String ext;
    private String url;
    private String ver;
    private String middleImage;
    private String thumbnailImage;
    private int imgWidth;
    private int imgHeight;

    public long getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getExt() {
        return ext;
    }

    public String getUrl() {
        return url;
    }

    public String getVer() {
        return ver;
    }

    public String getMiddleImage() {
        return middleImage;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }
}
