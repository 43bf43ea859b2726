/*
 * Callback that binds one emoticon grid cell and flags whether that cell is the delete button.
 */
package ai.ralnerel.eachchat.android.base.ui.view;

import android.view.ViewGroup;

import sj.keyboard.adpater.EmoticonsAdapter;

public interface EmoticonDisplayListener<T> {

    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder holder, T t, boolean isDelBtn);
}
