package app.dialog

/**
 * A click on the child view [getViewId] of a DataBindingAdapter row, with the row's item and position.
 */
interface OnChildClickListener<T> {
    fun getViewId(): Int

    fun onChildClick(item: T, position: Int)
}
