/*
 * Saves each new messaging token by running TokenSaveEmitter through an Observable on the io
 * scheduler, off the service's calling thread.
 */
package ai.ralnerel.eachchat.android.push.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import app.push.fcm.TokenSaveEmitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MyFirebaseMessagingService : FirebaseMessagingService(){

    override fun onNewToken(token: String) {
        Observable.create(TokenSaveEmitter(token))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

}
