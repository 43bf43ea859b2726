// Stand-in for PageEntity of the XhsEmoticonsKeyboard library (sj.keyboard), which no registry here serves:
// one page of a PageSetEntity, whose view its PageViewInstantiateListener builds once and the page keeps.
package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import sj.keyboard.interfaces.PageViewInstantiateListener;

public class PageEntity<T extends PageEntity> {

    protected View mRootView;
    protected PageViewInstantiateListener<T> mPageViewInstantiateListener;

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    public void setIPageViewInstantiateItem(PageViewInstantiateListener<T> listener) {
        this.mPageViewInstantiateListener = listener;
    }

    /** The page's view: the listener's, or the kept root view when there is no listener. */
    @SuppressWarnings("unchecked")
    public View instantiateItem(ViewGroup container, int position) {
        if (mPageViewInstantiateListener != null) {
            return mPageViewInstantiateListener.instantiateItem(container, position, (T) this);
        }
        return mRootView;
    }
}
