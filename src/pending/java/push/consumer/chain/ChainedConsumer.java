/*
 * Combines two a_2 instances so accept passes the same argument to first and then to second;
 * calling a builds a further pair with this one as the first half.
 */
package push.consumer.chain;

/**
 * 依次执行两个处理器的组合
 */
public final class ChainedConsumer implements com.igexin.push.core.g.a_2 {

    private final com.igexin.push.core.g.a_2 first;
    private final com.igexin.push.core.g.a_2 second;

    public ChainedConsumer(com.igexin.push.core.g.a_2 first, com.igexin.push.core.g.a_2 second) {
        this.first  = first;
        this.second = second;
    }

    @Override
    public com.igexin.push.core.g.a_2 a(com.igexin.push.core.g.a_2 after) {
        return ConsumerUtils.andThen(this, after);
    }

    @Override
    public final void accept(Object param) {
        // If first throws, second is not run.
        ConsumerUtils.acceptAllDirect(first, second, param);
    }
}
