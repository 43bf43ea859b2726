/*
 * Observable source that saves the given token through PushMessageHelper on subscription, then
 * emits one placeholder object to signal that the save ran.
 */
package app.push.fcm

import app.push.PushMessageHelper
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class TokenSaveEmitter(val token: String) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        PushMessageHelper.saveToken(token)
        emitter.onNext(Any())
    }
}
