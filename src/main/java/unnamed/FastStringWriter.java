package unnamed;

import cn.hutool.core.text.StrBuilder;

import java.io.Writer;

/**
 * A {@link Writer} that collects its output in memory.
 */
public final class FastStringWriter extends Writer {

	/**
	 * Collected output.
	 */
	public final StrBuilder buffer;

	/**
	 * Create a new FastStringWriter with the default size.
	 */
	public FastStringWriter() {
		this(16);
	}

	/**
	 * Create a new FastStringWriter with an initial size.
	 * @param initialSize Initial size of the element array; negative values fall back to 16.
	 */
	public FastStringWriter(int initialSize) {
		if(initialSize < 0) {
			initialSize = 16;
		}
		this.buffer = new StrBuilder(initialSize);
	}

	@Override
	public void write(int c) {
		buffer.append((char)c);
	}

	@Override
	public void write(String str) {
		buffer.append(str);
	}

	@Override
	public void write(String str, int off, int len) {
		// The third argument is an end index, not a length; for example, off 2 with len 3 passes
		// end 5.
		buffer.append(str, off, off + len);
	}

	@Override
	public void write(char cbuf[]) {
		// A null cbuf throws NullPointerException at cbuf.length.
		buffer.append(cbuf, 0, cbuf.length);
	}

	@Override
	public void write(char cbuf[], int off, int len) {
		// The (off + len) < 0 test catches int overflow; for example, off 1 with len
		// Integer.MAX_VALUE wraps negative. Zero length returns only after these checks, so bad
		// offsets still throw.
		if( (off < 0) || (off > cbuf.length) || (len < 0) ||
			((off + len) > cbuf.length) || ((off + len) < 0) ) {
			throw new IndexOutOfBoundsException();
		} else
		if(len == 0) {
			return;
		}
		buffer.append(cbuf, off, len);
	}

	/**
	 * Converts the buffer's contents into a string, and returns it.
	 * @return String
	 */
	@Override
	public String toString() {
		return buffer.toString();
	}

	/**
	 * Closing this writer has no effect. The methods in this class
	 * can still be called after close() has been called.
	 */
	@Override
	public void close() {}

	@Override
	public void flush() {}
}
