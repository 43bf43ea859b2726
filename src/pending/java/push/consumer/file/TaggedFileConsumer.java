/*
 * Wraps the four-argument c_2.a: accept casts its argument to RandomAccessFile and passes it after
 * the handler, tag and value fixed at construction, and a chains another a_2 after it.
 */
package push.consumer.file;

import java.io.RandomAccessFile;

import push.consumer.chain.ConsumerUtils;

public final class TaggedFileConsumer implements com.igexin.push.core.g.a_2 {

	private final com.igexin.push.core.d.c_2 handler;

	private final String tag;

	private final Object value;


	/**
	 * Tag and value are stored as given and reused unchanged by every accept call.
	 */
	public TaggedFileConsumer(
			com.igexin.push.core.d.c_2 handler,
			String tag,
			Object value) {

		this.handler = handler;
		this.tag     = tag;
		this.value   = value;
	}

	@Override
	public com.igexin.push.core.g.a_2 a(com.igexin.push.core.g.a_2 after) {
		return ConsumerUtils.andThen(this, after);
	}

	@Override
	public final void accept(Object randomAccessFile) {
		com.igexin.push.core.d.c_2.a(
				handler,
				tag,
				value,
				(RandomAccessFile) randomAccessFile
		);
	}
}
