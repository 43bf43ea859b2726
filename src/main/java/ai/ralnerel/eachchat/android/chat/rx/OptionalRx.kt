/*
 * RxJava helpers for streams of Optional: unwrap drops empty values and emits the contents, while
 * mapOptional transforms present values and keeps empty ones empty.
 */
package ai.ralnerel.eachchat.android.chat.rx

import io.reactivex.Observable
import org.matrix.android.sdk.api.util.Optional

fun <T : Any> Observable<Optional<T>>.unwrap(): Observable<T> {
    return filter { it.hasValue() }.map { it.get() }
}

fun <T : Any, U : Any> Observable<Optional<T>>.mapOptional(fn: (T) -> U): Observable<Optional<U>> {
    return map { it.map(fn) }
}
