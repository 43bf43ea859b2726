/*
 * Adapts c_2.a(handler, file) to a_2: accept casts its argument to RandomAccessFile and passes it
 * with the stored handler, and a chains another a_2 after it.
 */
package push.consumer.file;

import java.io.RandomAccessFile;

import push.consumer.chain.ConsumerUtils;

public final class ReadFileConsumer implements com.igexin.push.core.g.a_2 {

	private final com.igexin.push.core.d.c_2 handler;

	public ReadFileConsumer(com.igexin.push.core.d.c_2 handler) {
		this.handler = handler;
	}


	@Override
	public com.igexin.push.core.g.a_2 a(com.igexin.push.core.g.a_2 after) {
		return ConsumerUtils.andThen(this, after);
	}

	@Override
	public final void accept(Object randomAccessFile) {
		// An argument that is not a RandomAccessFile throws ClassCastException before c_2.a runs.
		com.igexin.push.core.d.c_2.a(
				handler,
				(RandomAccessFile) randomAccessFile
		);
	}




}
