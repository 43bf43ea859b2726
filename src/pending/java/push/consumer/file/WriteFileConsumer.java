/*
 * Adapts c_2.b(handler, file) to a_2: accept casts its argument to RandomAccessFile and passes it
 * with the stored handler, and a returns a ChainedConsumer that runs this one first.
 */
package push.consumer.file;

import java.io.RandomAccessFile;

import push.consumer.chain.ConsumerUtils;

public final class WriteFileConsumer implements com.igexin.push.core.g.a_2 {

	private final com.igexin.push.core.d.c_2 handler;

	public WriteFileConsumer(com.igexin.push.core.d.c_2 handler) {
		this.handler = handler;
	}



	@Override
	public com.igexin.push.core.g.a_2 a(com.igexin.push.core.g.a_2 after) {
		return ConsumerUtils.andThen(this, after);
	}

	@Override
	public final void accept(Object randomAccessFile) {
		com.igexin.push.core.d.c_2.b(
				handler,
				(RandomAccessFile) randomAccessFile
		);
	}
}
