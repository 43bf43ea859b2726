/*
 * Extends the file payload with an image's dimensions and two more picture addresses, so one
 * object answers both the file and the image getters.
 */
package ai.ralnerel.eachchat.android.base.bean;

import java.io.Serializable;

/**
 * Image payload (content type 102): the file fields plus the size of the image and its middle-size and thumbnail addresses.
 */
public class ImageMsgContent extends FileMsgContent implements Serializable {

    /**
     * Width and height are ints that start at 0, so code that derives an aspect ratio such as
     * 1080/1920 from them has to handle 0 first.
     */
    public int imgWidth;
    public int imgHeight;
    public String middleImage;
    public String thumbnailImage;

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getMiddleImage() {
        return middleImage;
    }

    public void setMiddleImage(String middleImage) {
        this.middleImage = middleImage;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }
}
