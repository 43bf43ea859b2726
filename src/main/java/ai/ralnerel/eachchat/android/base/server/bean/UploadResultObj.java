package ai.ralnerel.eachchat.android.base.server.bean;

/**
 * What the file service answers for an uploaded file: its id, name, size and extension.
 */
public class UploadResultObj {

    private long fileId;
    private String fileName;
    private long fileSize;
    private String ext;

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
}
