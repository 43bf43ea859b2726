/*
 * Draws a header view for one adapter position of a RecyclerView. getItemOffsets reserves the
 * header's height above that item, and onDrawOver paints the header over the list there. getHeader
 * creates, binds, measures and caches a header holder per header id. getHeaderTop pins the first
 * visible item's header at the top and pushes it up when the next group's header comes close.
 */
package ai.ralnerel.eachchat.android.contacts.fragment.view;

import ai.ralnerel.eachchat.android.base.ui.StickyHeaderAdapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class TextItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Keyed by adapter header id. The keys are weak, so an entry may disappear, and getHeader then
     * builds and measures a new holder.
     */
    private Map<Long, RecyclerView.ViewHolder> mHeaderCache;
    private StickyHeaderAdapter mAdapter;
    /**
     * The only adapter position that may get a header (see hasHeader).
     */
    private int headerPosition;


    public TextItemDecoration(StickyHeaderAdapter adapter, int headerPosition) {
        this.mAdapter = adapter;
        this.mHeaderCache = new WeakHashMap<>();
        this.headerPosition = headerPosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // Only the header position gets a top inset equal to its header's height. getHeader has
        // already laid the header out, so getHeight is valid. A view with no adapter position,
        // such as one being removed, gets no inset.
        outRect.set(0, position != RecyclerView.NO_POSITION && hasHeader(position)
                ? getHeader(parent, position).itemView.getHeight() : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Starts at -1 so the first header is always drawn. Consecutive children sharing an id
        // draw it once. hasHeader rejects id -1, so the two never clash.
        long previousHeaderId = -1;
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            if (hasHeader(position)) {
                long headerId = mAdapter.getHeaderId(position);
                if (headerId != previousHeaderId) {
                    previousHeaderId = headerId;
                    final View header = getHeader(parent, position).itemView;
                    // Saving and restoring around the translate keeps the header's offset from
                    // affecting anything drawn later on this canvas.
                    c.save();
                    final int left = child.getLeft();
                    final int top = getHeaderTop(parent, child, header, position, i);
                    c.translate(left, top);
                    header.setTranslationX(left);
                    header.setTranslationY(top);
                    header.draw(c);
                    c.restore();
                }
            }
        }
    }

    public boolean hasHeader(int position) {
        // Both conditions must hold: the adapter gives a real id (not -1), and the position equals
        // the configured headerPosition. So at most one position ever has a header.
        return mAdapter.getHeaderId(position) != -1 && headerPosition == position;
    }

    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        final long key = mAdapter.getHeaderId(position);
        // A cache hit skips creation, binding and measuring. A header is bound with the first
        // position seen for its id, and later positions with that id reuse that binding.
        RecyclerView.ViewHolder holder = mHeaderCache.get(key);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            final View header = holder.itemView;
            mAdapter.onBindHeaderViewHolder(holder, position);

            // The width is exactly the parent's width, and the height is unspecified so the header
            // takes the height it wants. getChildMeasureSpec subtracts the padding and applies the
            // layout params: a 1080-wide parent with 16 px padding on each side gives a
            // MATCH_PARENT header exactly 1048.
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

            final int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            final int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

            header.measure(childWidth, childHeight);
            // Laid out at the origin so getHeight returns the measured height. Its on-screen place
            // comes from the canvas translation in onDrawOver.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            mHeaderCache.put(key, holder);
        }
        return holder;
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        // By default the header sits right above its child: a child at y=200 with a 60 px header
        // gives a top of 140.
        int top = ((int) child.getY()) - headerHeight;
        // Only the header of the first laid-out child sticks to the top; the others keep their
        // default position.
        if (layoutPos == 0) {
            final int count = parent.getChildCount();
            final long currentId = mAdapter.getHeaderId(adapterPos);
            // Finds the first later child with a different header id. If that child is closer than
            // both header heights, the current header is pushed up: with the next child at y=100
            // and two 60 px headers, the offset is -20, so the header is drawn 20 px above the
            // top.
            for (int i = 1; i < count; i++) {
                final int nextPos = parent.getChildAdapterPosition(parent.getChildAt(i));
                // -1 is RecyclerView.NO_POSITION, a child that no longer has an adapter position.
                if (nextPos == -1) continue;
                long nextId = mAdapter.getHeaderId(nextPos);
                if (nextId != currentId) {
                    final View next = parent.getChildAt(i);
                    final View nextHeader = getHeader(parent, nextPos).itemView;
                    final int offset = ((int) next.getY()) - (headerHeight + nextHeader.getHeight());
                    if (offset < 0) {
                        return offset;
                    } else {
                        break;
                    }
                }
            }

            // Keeps a sticky header from leaving the top: a child at y=30 with a 60 px header
            // gives -30, which is clamped to 0.
            top = Math.max(0, top);
        }
        return top;
    }

}
