/*
 * Static helpers for a rich-text editor that stores HTML. jsoup strips markup to text, gathers img
 * and attachment-file elements and their paths, splits a document into elements that hold no
 * images or attachments, and points image and file elements at local paths. The remaining methods
 * convert between drawables, bitmaps, PNG bytes and Base64 text, and grab a frame from a video.
 * The private constructor throws if called.
 */
package ai.ralnerel.eachchat.android.team.android.richedit.common;

import ai.ralnerel.eachchat.android.base.bean.FileMsgContent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public final class Utils {
    private Utils() throws InstantiationException {
        throw new InstantiationException("This class is not for instantiation");
    }

    public static String getText(String html) {
        if (html == null) {
            return null;
        }

        // Keeps only ext tags, with their userid and username attributes, as markup. Runs of two
        // or more whitespace characters become one newline, e.g. "a  b" becomes "a\nb". &nbsp; is
        // replaced after that, so the spaces it produces are never collapsed.
        return Jsoup.clean(html, "", new Whitelist().addTags("ext").addAttributes(":all", "userid", "username"), new Document.OutputSettings().prettyPrint(false))
                .replaceAll("\\s{2,}", "\n").replace("&nbsp;", " ");
    }

    /**
     * return the image paths
     *
     * @param imageEles
     * @return
     */
    public static List<String> getNeedUploadPaths(Elements imageEles) {
        // Keeps the src of each image in order; images with no src are skipped, because jsoup
        // returns an empty string for a missing attribute.
        List<String> paths = new ArrayList<>();
        if (imageEles != null) {
            for (Element ele : imageEles) {
                String url = ele.attr("src");
                if (!TextUtils.isEmpty(url)) {
                    paths.add(url);
                }
            }
        }
        return paths;
    }

    /**
     * return the file urls served by the conversation file api
     *
     * @param list
     * @return
     */
    public static List<String> getNeedUploadPaths(List<FileMsgContent> list) {
        List<String> paths = new ArrayList<>();
        if (list != null) {
            for (FileMsgContent content : list) {
                String url = content.getUrl();
                if (!TextUtils.isEmpty(url) && url.contains("/api/services/file/v1/conversation/")) {
                    paths.add(content.getUrl());
                }
            }
        }
        return paths;
    }

    public static List<String> getNeedUploadPaths(Elements imageElements, Elements fileElements) {
        // Image sources come first, then the src of each file element; duplicates are kept.
        List<String> paths = new ArrayList<>();
        if (imageElements != null) {
            for (Element ele : imageElements) {
                String url = ele.attr("src");
                if (!TextUtils.isEmpty(url)) {
                    paths.add(url);
                }
            }
        }

        if (fileElements != null) {
            for (Element ele : fileElements) {
                String url = ele.attr("src");
                if (!TextUtils.isEmpty(url)) {
                    paths.add(url);
                }
            }
        }
        return paths;
    }

    /**
     * 获取输入html文件中所有的图片
     *
     * @param document
     * @return
     */
    public static Elements getImageElements(Document document) {
        return document.select("img");
    }

    /**
     * 获取输入html文件中所有的Mention
     *
     * @param document 需要校验的html文件
     * @return
     */
    public static Elements getMentionElements(Document document) {
        return document.select("a");
    }

    public static Elements getDivElements(String html) {
        // Walks every element in document order, nested ones included, so a parent and its child
        // can both be added. Structural tags, images, line breaks, scripts, attachments, elements
        // with class file and the editor itself are skipped. The rest are added only if canJoin
        // accepts their subtree. Several checks match substrings, so a tag such as abbr is also
        // skipped because it contains br.
        Document doc = Jsoup.parse(html);
        Elements result = new Elements();
        Elements children = doc.getAllElements();
        if (children != null) {
            for (Element child : children) {
                if (!TextUtils.equals(child.tagName(), "html")
                        && !TextUtils.equals(child.tagName(), "#root")
                        && !TextUtils.equals(child.tagName(), "head")
                        && !child.tagName().contains("meta")
                        && !child.tagName().contains("link")
                        && !child.tagName().contains("body")
                        && !child.tagName().contains("img")
                        && !child.tagName().contains("br")
                        && !child.tagName().contains("script")
                        && !TextUtils.equals(child.tagName(), "attachment-file")
                        && !TextUtils.equals(child.id(), "editor")
                        && !child.hasClass("file")
                ) {
                    if (canJoin(child)) {
                        result.add(child);
                    }
                }
            }
        }
        // The editor is emptied of its children in the document and put at index 0, so when the
        // page has one the result starts with it.
        Element editor = doc.getElementById("editor");
        if (editor != null) {
            editor.children().remove();
            result.add(0, editor);
        }
        return result;
    }

    /**
     * Recursive check that is false if the element is an img or attachment-file, or any descendant
     * is. An anchor answers true without looking at its children, and null and leaf elements
     * answer true. For example, <p><span><img></span></p> gives false through span, while
     * <a><img></a> gives true.
     */
    public static boolean canJoin(Element element) {
        if (element != null && TextUtils.equals(element.tagName(), "attachment-file")) {
            return false;
        }
        if (element != null && TextUtils.equals(element.tagName(), "img")) {
            return false;
        }
        if (element == null || TextUtils.equals(element.tagName(), "a") || element.children() == null || element.children().size() == 0) {
            return true;
        } else {
            for (Element child : element.children()) {
                if (!canJoin(child)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 获取输入html文件中所有的文件
     *
     * @param document 需要校验的html文件
     * @return
     */
    public static Elements getFileElements(Document document) {
        return document.select("attachment-file");
    }

    /**
     * 将图片原始地址转换为本地图片地址
     *
     * @param imageElements
     * @param imageUrlsMap  key - 原始地址  value - 本地地址
     */
    public static void replaceImageLocalUrl(Elements imageElements, Map<String, String> imageUrlsMap) {
        if (imageElements != null && imageUrlsMap != null) {
            for (Element imageElement : imageElements) {
                // Images whose src is not a key in the map stay as they are. Matched ones get the
                // local path in src and an onclick that calls openImage with it.
                String localUrl = imageUrlsMap.get(imageElement.attr("src"));
                if (localUrl == null) {
                    continue;
                }
                imageElement.attr("src", localUrl);
                imageElement.attr("onclick", String.format("openImage('%s')", localUrl));
            }
        }
    }

    /**
     * 将文件原始地址转换为本地文件地址
     *
     * @param fileElements
     * @param fileUrlsMap  key - 原始地址  value - 本地地址
     */
    public static void replaceFileLocalUrl(Elements fileElements, Map<String, String> fileUrlsMap) {
        if (fileElements != null && fileUrlsMap != null) {
            for (Element fileElement : fileElements) {
                // Same as replaceImageLocalUrl, but keyed on and rewriting data-path, with an
                // onclick that calls openFile.
                String localUrl = fileUrlsMap.get(fileElement.attr("data-path"));
                if (localUrl == null) {
                    continue;
                }
                fileElement.attr("data-path", localUrl);
                fileElement.attr("onclick", String.format("openFile('%s')", localUrl));
            }
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // A BitmapDrawable hands back the bitmap it holds rather than a newly drawn one.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Drawables without an intrinsic size report -1, and Bitmap.createBitmap throws for a
        // width or height of zero or less, so both are raised to 1; a ColorDrawable, for example,
        // becomes a 1x1 bitmap.
        if (w <= 0) {
            w = 1;
        }
        if (h <= 0) {
            h = 1;
        }

        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, since a drawable paints into its bounds and they start
        // empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 获取drawable 的 bitmap
     *
     * @param context
     * @param resId
     * @return
     */
    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Returns null when the path cannot be opened or no frame is found. The retriever is released
     * in every case, and errors from release are only logged.
     */
    public Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 转换图片成二进制byte[]
     *
     * @param bitmap
     * @return
     */
    public static byte[] toBase64byte(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect; the result is raw PNG bytes with no
        // Base64 step.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 转换图片成base64字符串
     *
     * @param bitmap
     * @return
     */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // NO_WRAP keeps the Base64 text on one line, without the line breaks the default flag
        // inserts.
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }
}
