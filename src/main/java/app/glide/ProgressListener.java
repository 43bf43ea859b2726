/*
 * Receives whole-number download percentages from ProgressResponseBody, ending with 100 when the
 * stream completes.
 */
package app.glide;

/**
 * @description 监听进度接口
 */
public interface ProgressListener {
    void onProgress(int progress);
}
