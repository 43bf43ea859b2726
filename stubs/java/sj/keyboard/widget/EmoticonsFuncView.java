// Stand-in for EmoticonsFuncView of the XhsEmoticonsKeyboard library (sj.keyboard), which no registry here
// serves: the ViewPager of the emoticon pages of a PageSetAdapter. When the page changes it tells its
// listener which set is shown and the page within that set (for the toolbar and the indicator).
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;

public class EmoticonsFuncView extends ViewPager {

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        void playTo(int position, PageSetEntity pageSetEntity);

        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }

    private PageSetAdapter pageSetAdapter;
    private OnEmoticonsPageViewListener listener;
    private int currentPosition;

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageChanged(position);
            }
        });
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        this.listener = listener;
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        this.pageSetAdapter = adapter;
        currentPosition = -1;
        if (adapter != null && adapter.getCount() > 0) {
            pageChanged(getCurrentItem());
        }
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (pageSetAdapter != null && pageSetAdapter.getCount() > 0) {
            setCurrentItem(pageSetAdapter.getPageSetStartPosition(pageSetEntity));
        }
    }

    private void pageChanged(int position) {
        if (pageSetAdapter == null) {
            return;
        }
        PageSetEntity set = pageSetAdapter.getPageSetAt(position);
        if (set == null) {
            return;
        }
        PageSetEntity oldSet = currentPosition < 0 ? null : pageSetAdapter.getPageSetAt(currentPosition);
        int inSet = position - pageSetAdapter.getPageSetStartPosition(set);
        if (listener != null) {
            if (oldSet != set) {
                listener.emoticonSetChanged(set);
                listener.playTo(inSet, set);
            } else {
                listener.playBy(currentPosition - pageSetAdapter.getPageSetStartPosition(set), inSet, set);
            }
        }
        currentPosition = position;
    }
}
