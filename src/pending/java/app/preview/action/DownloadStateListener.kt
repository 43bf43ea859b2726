package app.preview.action

import app.log.Logger
import app.preview.action.DownloadAction.CompleteAction
import app.preview.action.DownloadAction.FailureAction
import app.preview.action.DownloadAction.ProgressStateAction
import app.preview.action.DownloadAction.ShowLoadingAction
import app.preview.action.DownloadAction.StartAction
import q.g.a.a.a.k.h.a_2

class DownloadStateListener(private val owner: PreviewViewModel?) : a_2.b_2 {
    /**
     * States not matched below post nothing.
     */
    override fun a(state: a_2.a_3) {
        if (state is a_2.a_3.d_2) {
            owner!!.viewState!!.post(StartAction)
        } else if (state is a_2.a_3.a_4) {
            owner!!.viewState!!.post(ShowLoadingAction)
        } else if (state is a_2.a_3.e_2) {
            owner!!.viewState!!.post(CompleteAction)
        } else if (state is a_2.a_3.c_2) {
            // The error code is only logged. Observers get a plain FailureAction.
            Logger.log("--->", "error code " + state.a())
            owner!!.viewState!!.post(FailureAction)
        } else if (state is a_2.a_3.b_2) {
            // For example, 50 of 200 gives 25. A zero b() yields Infinity or NaN rather than an
            // exception.
            val percent = 100f * (state.a().toFloat() / state.b().toFloat())
            owner!!.viewState!!.post(ProgressStateAction(percent))
        }
    }
}
