/*
 * Singleton one-argument lambda that passes any value, null included, to n_2's constructor.
 */
package arrow.instances

import d.a.n_2
import kotlin.jvm.internal.Lambda

object IdKtTraverseLambda : Lambda<n_2<*>>(1), (Any?) -> n_2<*> {
   override fun invoke(it: Any?): n_2<*> {
      return n_2(it)
   }
}
