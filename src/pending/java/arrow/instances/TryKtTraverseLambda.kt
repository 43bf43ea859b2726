/*
 * Singleton one-argument lambda returning t_2.a.a applied to any value.
 */
package arrow.instances

import d.a.t_2
import kotlin.jvm.internal.Lambda

object TryKtTraverseLambda : Lambda<t_2<*>>(1), (Any?) -> t_2<*> {
   override fun invoke(it: Any?): t_2<*> {
      return t_2.a.a(it)
   }
}
