// Stand-in for EmoticonDisplayListener of the XhsEmoticonsKeyboard library (sj.keyboard), which no registry here
// serves: binds one cell of an emoticon page (isDelBtn for the delete cell, whose emoticon is null).
package sj.keyboard.interfaces;

import android.view.ViewGroup;

import sj.keyboard.adpater.EmoticonsAdapter;

public interface EmoticonDisplayListener<T> {
    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T t, boolean isDelBtn);
}
