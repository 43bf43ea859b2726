/*
 * Drives one download row of a RecyclerView list from the callbacks of a download task. The
 * constructor caches the row's holder and its progress bar. Each callback first compares the
 * event's tag with getTag() and ignores events for other tasks. It then sets the action icon
 * (pause, resume or more), the bar's drawable (green while active, grey when stopped), the bar's
 * visibility and sometimes a toast. refresh() rebuilds the whole row from one Progress snapshot,
 * so onProgress uses it on every update.
 */
package ai.ralnerel.eachchat.android.chat.files;

import ai.ralnerel.eachchat.android.base.server.db.Progress;
import app.server.callback.ProgressCallback;
import ai.ralnerel.eachchat.android.base.utils.ToastUtil;
import ai.ralnerel.eachchat.android.chat.R;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;

public class ListDownloadListener extends ProgressCallback {
    private BaseViewHolder holder;
    private ProgressBar progressBar;
    private boolean isFirst = true;

    public ListDownloadListener(String tag, BaseViewHolder holder) {
        super(tag);

        this.holder = holder;
        // The bar is looked up once here and reused by refresh() and every callback; refresh()
        // returns early if the row layout has no such view.
        progressBar = holder.getView(R.id.progress);
    }

    @Override
    public void onStart(Progress progress) {
        // Events from other tasks are dropped; comparing with getTag() rather than the raw tag
        // lets a GFA_-prefixed tag match a Progress whose tag lacks the prefix.
        if(progress.tag.equals(getTag())) {
            holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.R.mipmap.ic_pause);
            progressBar.setProgressDrawable(holder.itemView.getContext().getDrawable(R.drawable.progress_horizontal_green));
        }
    }

    @Override
    public void onProgress(Progress progress) {
        if(progress.tag.equals(getTag())) {
            holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.R.mipmap.ic_pause);
            progressBar.setProgressDrawable(holder.itemView.getContext().getDrawable(R.drawable.progress_horizontal_green));
            refresh(holder, progress);
        }
    }

    @Override
    public void onError(Progress progress, Throwable e) {
        if(progress.tag.equals(getTag())) {
            // After logging, the row takes the same resume icon and grey bar as a pause, then an
            // error toast is shown.
            e.printStackTrace();
            holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.R.mipmap.ic_resume);
            progressBar.setProgressDrawable(holder.itemView.getContext().getDrawable(ai.ralnerel.eachchat.R.drawable.progress_horizontal_grey));
            ToastUtil.showError(holder.itemView.getContext(), ai.ralnerel.eachchat.R.string.download_failure);
        }
    }

    @Override
    public void onFinish(Progress progress, File file) {
        if(progress.tag.equals(getTag())) {
            // On completion the bar is hidden and the icon returns to more; unlike onRemove, a
            // success toast follows.
            holder.setGone(R.id.progress, false);
            holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.android.R.mipmap.ic_more);
            ToastUtil.showSuccess(holder.itemView.getContext(), ai.ralnerel.eachchat.R.string.download_success);
        }
    }

    @Override
    public void onRemove(Progress progress) {
        if(progress.tag.equals(getTag())) {
            holder.setGone(R.id.progress, false);
            holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.android.R.mipmap.ic_more);
        }
    }

    @Override
    public void onPause(Progress progress) {
        if(progress.tag.equals(getTag())) {
            holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.R.mipmap.ic_resume);
            progressBar.setProgressDrawable(holder.itemView.getContext().getDrawable(ai.ralnerel.eachchat.R.drawable.progress_horizontal_grey));
        }
    }

    /**
     * Draws into the progressBar cached from the constructor's holder, not one looked up in the
     * holder passed here. A null progress hides the bar and shows the more icon without touching
     * the bar's value.
     */
    public void refresh(BaseViewHolder holder, Progress progress) {
        if (progressBar == null) return;

        // setGone(id, false) hides the bar, so it stays visible for every status except FINISH.
        if(progress == null || progress.status == Progress.FINISH)
            holder.setGone(R.id.progress, false);
        else
            holder.setGone(R.id.progress, true);

        if(progress == null)
            holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.android.R.mipmap.ic_more);
        else {
            Context context = holder.itemView.getContext();
            // The fraction is scaled by 100 and truncated, e.g. 0.374 becomes 37.
            progressBar.setProgress((int)(progress.fraction * 100));
            // status 1 and 2 show the pause icon, 0, 3 and 4 the resume icon, 5 the more icon
            switch (progress.status) {
                case Progress.NONE:
                    holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.R.mipmap.ic_resume);
                    progressBar.setProgressDrawable(context.getDrawable(ai.ralnerel.eachchat.R.drawable.progress_horizontal_grey));
                    break;
                case Progress.PAUSE:
                    holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.R.mipmap.ic_resume);
                    progressBar.setProgressDrawable(context.getDrawable(ai.ralnerel.eachchat.R.drawable.progress_horizontal_grey));
                    break;
                case Progress.LOADING:
                    holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.R.mipmap.ic_pause);
                    progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_horizontal_green));
                    break;
                case Progress.WAITING:
                    holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.R.mipmap.ic_pause);
                    progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_horizontal_green));
                    break;
                case Progress.FINISH:
                    holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.android.R.mipmap.ic_more);
                    progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_horizontal_green));
                    break;
                case Progress.ERROR:
                    holder.setImageResource(ai.ralnerel.eachchat.R.id.iv_more, ai.ralnerel.eachchat.R.mipmap.ic_resume);
                    progressBar.setProgressDrawable(context.getDrawable(ai.ralnerel.eachchat.R.drawable.progress_horizontal_grey));
                    break;
                // Any other status changes only the bar's value and leaves the icon and drawable
                // as they were.
                default:
                    break;
            }

            if(isFirst) {
                isFirst = false;
            }

        }
    }

    /**
     * Strips a leading GFA_ from a non-empty text tag, so GFA_abc yields abc. A text tag without
     * the prefix comes back as the same CharSequence, and null, empty or non-text tags are
     * returned unchanged.
     */
    public Object getTag() {
        if(tag instanceof CharSequence && !TextUtils.isEmpty((CharSequence)tag)) {
            CharSequence subTag = (CharSequence)tag;

            return subTag.toString().startsWith("GFA_") ? subTag.toString().substring(4) : subTag;
        }

        return tag;
    }
}
