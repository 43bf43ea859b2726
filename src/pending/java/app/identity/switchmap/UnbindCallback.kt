package app.identity.switchmap

class UnbindCallback(val viewModel: SharingViewModel) : q.g.a.a.a.b_2<Unit> {
    /**
     * Loading is not cleared here; unbind never sets it.
     */
    override fun a(failure: Throwable) {
        viewModel.error.postValue(failure)
    }

    override fun onSuccess(data: Unit) {
        // Idle makes the activity pop its back stack.
        viewModel.events.postValue(ShareEvent.IdleShareEvent)
    }
}
