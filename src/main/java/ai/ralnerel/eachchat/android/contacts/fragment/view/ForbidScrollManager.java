/*
 * Lays out items in a list like LinearLayoutManager, vertical with the one-argument constructor,
 * but reports that it cannot scroll horizontally or vertically, so RecyclerView never scrolls the
 * list itself. Each constructor only passes its arguments on.
 */
package ai.ralnerel.eachchat.android.contacts.fragment.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ForbidScrollManager extends LinearLayoutManager {
    public ForbidScrollManager(Context context) {
        super(context);
    }

    public ForbidScrollManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ForbidScrollManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
