/*
 * Decorates a ResponseBody: content type and length pass straight through, and the source is
 * wrapped in a counting stream. That stream turns the bytes read into a whole percentage for the
 * listener found under the key at construction.
 */
package app.glide;

import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.Source;
import okio.Okio;

/**
 * 装饰响应体，监听文件下载进度
 */
public class ProgressResponseBody extends ResponseBody {

    public ProgressListener listener;
    public ResponseBody responseBody;
    public okio.BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.responseBody = responseBody;
        // Looked up only once, here; a listener added for the key after this body exists is not
        // seen.
        this.listener = ProgressInterceptor.progressListeners.get(url);
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public okio.BufferedSource source() {
        // Built once and reused, so every caller reads through one counting stream and the byte
        // total is never restarted.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends okio.ForwardingSource {
        public long totalBytesRead = 0L;
        public int lastProgress;

        public ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(okio.Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long fullLength = responseBody.contentLength();
            if (bytesRead == -1) {
                // End of stream counts as complete, even when the length was unknown.
                totalBytesRead = fullLength;
            } else {
                totalBytesRead += bytesRead;
            }
            // For example, 250 of 1000 bytes gives 25; with an unknown length of -1, it stays 0
            // until the end of stream reports 100.
            int progress = bytesRead == -1 ? 100
                    : fullLength > 0 ? (int) (100f * totalBytesRead / fullLength) : 0;
            // Only changes are reported; an initial 0 is not, because lastProgress starts at 0.
            if (listener != null && progress != lastProgress) {
                listener.onProgress(progress);
            }
            // Cleared after completion, so 100 is reported at most once per body.
            if (listener != null && (bytesRead == -1 || totalBytesRead == fullLength)) {
                listener = null;
            }
            lastProgress = progress;
            return bytesRead;
        }
    }
}
