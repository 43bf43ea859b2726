/*
 * On confirm, forwards to the adapter's selected room ids with the extra message, then finishes
 * the activity.
 */
package app.forward

class ForwardConfirmDialogCallback(val owner: ForwardConfirmClickListener): ForwardDialog.Callback {
    override fun onSelect(extraMessage: String) {
        (owner.activity.viewModel).forwardEvents(owner.activity.adapter.selectedIds, extraMessage)
        owner.activity.finish()
    }
}
