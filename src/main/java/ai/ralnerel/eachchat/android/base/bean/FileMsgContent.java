/*
 * Carries a file payload as public fields with plain getters and setters. ImageMsgContent extends
 * it, so every image payload also holds these fields.
 */
package ai.ralnerel.eachchat.android.base.bean;

import java.io.Serializable;

/**
 * File payload (content type 103): the file's address, extension, size, name and the payload version.
 */
public class FileMsgContent extends MsgContent implements Serializable {

    public String url;
    public String ext;
    /**
     * A primitive long, so a payload built without a size reads 0, not null, and 0 can mean either
     * an empty file or an unknown size.
     */
    public long fileSize;
    public String fileName;
    public String ver;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
