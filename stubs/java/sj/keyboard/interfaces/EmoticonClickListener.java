// Stand-in for EmoticonClickListener of the XhsEmoticonsKeyboard library (sj.keyboard), which no registry here
// serves: a tap on an emoticon cell, or on the delete cell (isDelBtn, with a null emoticon).
package sj.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
