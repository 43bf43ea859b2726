/*
 * Static helpers that build a ChainedConsumer and pass one argument to two a_2 instances in order.
 */
package push.consumer.chain;

import java.util.Objects;

public final class ConsumerUtils {

	public static com.igexin.push.core.g.a_2 andThen(com.igexin.push.core.g.a_2 before, com.igexin.push.core.g.a_2 after) {
		// A null after throws NullPointerException at once; before is not checked here.
		Objects.requireNonNull(after);
		return new ChainedConsumer(before, after);
	}

	public static void acceptBoth(com.igexin.push.core.g.a_2 first, com.igexin.push.core.g.a_2 second, Object object) {
		first.accept(object);
		second.accept(object);
	}

	public static void acceptAllDirect(com.igexin.push.core.g.a_2 first, com.igexin.push.core.g.a_2 second, Object object) {
		acceptBoth(first, second, object);
	}
}
