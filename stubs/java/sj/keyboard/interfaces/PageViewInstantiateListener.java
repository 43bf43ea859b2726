// Stand-in for PageViewInstantiateListener of the XhsEmoticonsKeyboard library (sj.keyboard), which no
// registry here serves: builds (or returns the kept) view of one page of an emoticon set.
package sj.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

import sj.keyboard.data.PageEntity;

public interface PageViewInstantiateListener<T extends PageEntity> {
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
