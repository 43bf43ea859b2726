/*
 * Forwards the selected events to the adapter's chosen rooms with the dialog's extra message.
 */
package app.forward

class ForwardDialogCallback(private val outer: ShowForwardDialogClickListener) :
    ForwardDialog.Callback {
    override fun onSelect(extraMessage: String) {
        outer.activity.viewModel.forwardEvents(outer.activity.adapter.selectedIds, extraMessage)
    }
}
