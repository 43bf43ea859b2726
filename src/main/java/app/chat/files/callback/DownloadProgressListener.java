/*
 * Drives one file row's download UI from progress callbacks. Every callback first compares the
 * event's tag with getTag(), so events for other tasks leave this row untouched. Start and
 * progress show the pause icon with a green bar. Pause and error show the resume icon with a grey
 * bar, and error also adds a failure toast. Finish and remove hide the bar and restore the more
 * icon. onProgress then hands off to updateViewState, which maps the numeric status and fraction
 * onto the same icon, bar colour and visibility.
 */
package app.chat.files.callback;

import app.server.callback.ProgressCallback;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.server.db.Progress;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;

import app.util.ToastUtils2;

import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;

public class DownloadProgressListener extends ProgressCallback {

    public boolean autoShow = true;
    public BaseViewHolder holder;
    public ProgressBar progressBar;
    /**
     * The bar is looked up once here and reused by every callback, so the holder must already
     * belong to a row whose layout contains R.id.progress.
     */
    public DownloadProgressListener(String tag, BaseViewHolder holder) {
        super(tag);
        this.holder = holder;
        this.progressBar = holder.getView(R.id.progress);
    }

    @Override
    public void onStart(Progress progress) {
        // The event tag is compared with the prefix-stripped tag, so a listener built with
        // "GFA_abc" reacts to a task tagged "abc".
        if (progress.tag.equals(getTag())) {
            holder.setImageResource(R.id.iv_more, R.mipmap.ic_pause);
            progressBar.setProgressDrawable(holder.itemView.getContext().getDrawable(R.drawable.progress_horizontal_green));
        }
    }

    @Override
    public void onProgress(Progress progress) {
        if (progress.tag.equals(getTag())) {
            holder.setImageResource(R.id.iv_more, R.mipmap.ic_pause);
            progressBar.setProgressDrawable(holder.itemView.getContext().getDrawable(R.drawable.progress_horizontal_green));
            // The icon and drawable set just above are set again inside updateViewState according
            // to status, so the status mapping there has the last word.
            updateViewState(holder, progress);
        }
    }

    @Override
    public void onError(Progress progress, Throwable throwable) {
        if (progress.tag.equals(getTag())) {
            throwable.printStackTrace();
            holder.setImageResource(R.id.iv_more, R.mipmap.ic_resume);
            progressBar.setProgressDrawable(holder.itemView.getContext().getDrawable(R.drawable.progress_horizontal_grey));
            ToastUtils2.show(holder.itemView.getContext(), R.string.download_failure);
        }
    }

    @Override
    public void onFinish(Progress progress, File file) {
        if (progress.tag.equals(getTag())) {
            // With false, setGone hides the progress bar once the download has finished, and the
            // more icon takes the place of pause or resume.
            holder.setGone(R.id.progress, false);
            holder.setImageResource(R.id.iv_more, R.mipmap.ic_more);
            ToastUtils2.showSuccess(holder.itemView.getContext(), R.string.download_success);
        }
    }

    @Override
    public void onRemove(Progress progress) {
        if (progress.tag.equals(getTag())) {
            holder.setGone(R.id.progress, false);
            holder.setImageResource(R.id.iv_more, R.mipmap.ic_more);
        }
    }

    @Override
    public void onPause(Progress progress) {
        if (progress.tag.equals(getTag())) {
            holder.setImageResource(R.id.iv_more, R.mipmap.ic_resume);
            progressBar.setProgressDrawable(holder.itemView.getContext().getDrawable(R.drawable.progress_horizontal_grey));
        }
    }

    public void updateViewState(BaseViewHolder helper, Progress progress) {
        // Without a progress bar nothing is updated, not even the icon.
        if (progressBar == null) return;
        // A null progress or status 5 hides the bar; every other status shows it.
        if (progress == null
                || progress.status == 5) {
            helper.setGone(R.id.progress, false);
        } else {
            helper.setGone(R.id.progress, true);
        }

        if (progress == null) {
            helper.setImageResource(R.id.iv_more, R.mipmap.ic_more);
        } else {
            Context context = helper.itemView.getContext();
            // The fraction is scaled to a 0 to 100 percentage and truncated by the cast, e.g.
            // 0.456 becomes 45.
            progressBar.setProgress((int) (progress.fraction * 100));
            // Statuses 0, 3 and 4 show resume with a grey bar, 1 and 2 show pause with a green
            // bar, and 5 shows the more icon; any other value changes only the percentage.
            switch (progress.status) {
                case 0:
                    helper.setImageResource(R.id.iv_more, R.mipmap.ic_resume);
                    progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_horizontal_grey));
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_more, R.mipmap.ic_resume);
                    progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_horizontal_grey));
                    break;
                case 4:
                    helper.setImageResource(R.id.iv_more, R.mipmap.ic_resume);
                    progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_horizontal_grey));
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_more, R.mipmap.ic_pause);
                    progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_horizontal_green));
                    break;
                case 1:
                    helper.setImageResource(R.id.iv_more, R.mipmap.ic_pause);
                    progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_horizontal_green));
                    break;
                case 5:
                    helper.setImageResource(R.id.iv_more, R.mipmap.ic_more);
                    progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_horizontal_green));
                    break;
            }

            if (autoShow) {
                autoShow = false;
            }
        }
    }

    // Returns the tag without its "GFA_" prefix
    public Object getTag() {
        // Only a non-empty CharSequence is examined. Null, empty or non-text tags come back
        // unchanged, and a text tag without the prefix comes back as the original object; for
        // example "GFA_file1" yields "file1".
        Object tag = this.tag;
        if (tag instanceof CharSequence && !TextUtils.isEmpty((CharSequence) tag)) {
            CharSequence origin = (CharSequence) tag;
            if (origin.toString().startsWith("GFA_")) {
                return origin.toString().substring(4);
            }
            return origin;
        }
        return tag;
    }
}
