/*
 * Supplies a single User for a collection row to an RxJava Observable. It picks the sender id,
 * looks the user up in the current session and caches the display name on the bean.
 */
package app.collection.adapter

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean
import ai.ralnerel.eachchat.android.collection.v2.CollectionAdapter

import app.crypto.keyshare.SessionManager

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import org.matrix.android.sdk.api.session.user.model.User

/**
 * rx load user info.
 */
class CollectionUserLoader(
        private val adapter: CollectionAdapter,
        private val bean: CollectionBean) : ObservableOnSubscribe<User> {

    override fun subscribe(emitter: ObservableEmitter<User>) {
        // senderMatrixId is used when it is non-empty; otherwise fromMatrixId is used.
        val userId = if (!bean.senderMatrixId.isNullOrEmpty()) bean.senderMatrixId else bean.fromMatrixId
        // The !! throws if there is no current session. Observable.create delivers that to
        // subscribers as onError.
        val session = SessionManager.getOrCreate(adapter.context).getCurrentSession()!!
        var user = session.getUser(userId)
        // An unknown user is replaced by a blank User so that one value is still emitted, and the
        // bean's displayName then comes from that placeholder.
        if (user == null) {
            user = User("",null,null)
        }
        bean.displayName = user.displayName
        emitter.onNext(user)
    }
}
