/*
 * Singleton one-argument function reference. It reports the name identity, an owner package built
 * from r's class in arrow-instances-core, and a fixed JVM signature. invoke hands its argument to
 * r.a and returns the result.
 */
package arrow.instances

import d.a.r
import d.a_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object IdKtSequenceIdentity : FunctionReference(1), (a_2<*, *>) -> a_2<*, *> {
   override fun getName(): String = "identity"

   override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinPackage(r::class.java, "arrow-instances-core")

   override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"

   override fun invoke(p1: a_2<*, *>): a_2<*, *> {
      return r.a(p1)
   }
}
