package app.identity.switchmap

class ThreePidTokenCallback(val viewModel: SharingViewModel, val threePid: q.g.a.a.a.k.k.d_2) : q.g.a.a.a.b_2<Unit> {
    override fun a(failure: Throwable) {
        // Loading is cleared on both paths before anything is emitted.
        viewModel.loading.b(false)
        viewModel.error.a(failure)
    }

    override fun onSuccess(data: Unit) {
        viewModel.loading.b(false)
        // The refresh is emitted before the success, so states reload and then the screens close.
        viewModel.stateEvents.a(ShareStatus.RefreshShareStatus(threePid))
        viewModel.events.a(ShareEvent.ShareSuccess(threePid))
    }
}
