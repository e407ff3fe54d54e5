/*
 * Copies characters from a Reader to a Writer in batches, optionally capped at maxBytes
 * characters, and reports progress through an optional StreamProgress. copy checks that both
 * streams are non-null, signals start, runs copyLoop with a char buffer sized by computeBatchSize,
 * flushes the writer and then signals finish. The constructors chain down to the base class, with
 * defaults of an 8192 buffer, no limit and no callback.
 */
package unnamed;

import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.StreamProgress;
import cn.hutool.core.lang.Assert;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * io copy
 */
public class CharStreamCopier extends BatchSpec<Reader, Writer> {

    /**
     * 构造<br>
     * 默认缓存大小为8192
     */
    public CharStreamCopier() {
        this(8192);
    }

    /**
     * 构造
     *
     * @param bufferSize 每次拷贝的缓冲大小
     */
    public CharStreamCopier(int bufferSize) {
        this(bufferSize, -1);
    }

    /**
     * 构造
     *
     * @param bufferSize 每次拷贝的缓冲大小
     * @param maxBytes   最大长度（分片数），-1表示不限制
     */
    public CharStreamCopier(int bufferSize, long maxBytes) {
        this(bufferSize, maxBytes, null);
    }

    /**
     * 构造
     *
     * @param bufferSize 每次拷贝的缓冲大小
     * @param maxBytes   最大长度（分片数），-1表示不限制
     * @param callback   回调函数
     */
    public CharStreamCopier(int bufferSize, long maxBytes, StreamProgress callback) {
        super(bufferSize, maxBytes, callback);
    }

    @Override
    public long copy(Reader reader, Writer writer) {
        Assert.notNull(reader, "InputStream is null !");
        Assert.notNull(writer, "OutputStream is null !");
        long copySize = 0L;

        // 开始处理
        final StreamProgress callback = this.callback;
        if(null != callback) {
            // 通知开始
            callback.start();
        }
        try {
            // The buffer length comes from computeBatchSize of the configured limit, and copyLoop
            // reuses this one array for every read.
            copySize = copyLoop(reader, writer, new char[computeBatchSize(this.maxBytes)], callback);
            writer.flush();
        } catch(IOException e) {
            // Any IOException surfaces as the unchecked IORuntimeException, and callback.finish is
            // then skipped.
            throw new IORuntimeException(e);
        }
        // 处理结束
        if(null != callback) {
            // 通知结束
            callback.finish();
        }
        return copySize;
    }

    /**
     * 拷贝数据循环处理
     *
     * @param reader   {@link Reader}
     * @param writer   {@link Writer}
     * @param buffer   缓冲
     * @param callback 进度回调
     * @return 拷贝总数
     * @throws IOException IO异常
     */
    public final long copyLoop(Reader reader, Writer writer, char[] buffer, StreamProgress callback) throws IOException {
        long copySize = 0L;
        int readSize;
        long maxCount;
        // A limit of zero or below counts as unlimited, so the countdown starts from
        // Long.MAX_VALUE.
        if(this.maxBytes <= 0) {
            maxCount = Long.MAX_VALUE;
        } else {
            maxCount = this.maxBytes;
        }
        while(maxCount > 0) {
            // The length asked for is recomputed from the allowance still remaining on each pass.
            readSize = reader.read(buffer, 0, computeBatchSize(maxCount));
            // Only -1 (end of stream) ends the loop early; a read of 0 chars just goes round
            // again.
            if(readSize < 0) {
                break;
            }
            writer.write(buffer, 0, readSize);
            // With sequential set, every batch is flushed at once instead of only once after the
            // loop in copy.
            if(sequential) {
                writer.flush();
            }
            // Example: maxBytes 10000 with reads of 8192 then 1808 takes maxCount from 10000 to
            // 1808 to 0, so the loop stops with copySize 10000.
            maxCount -= readSize;
            copySize += readSize;
            if(null != callback) {
                // Progress receives the configured maxBytes, which is -1 when unlimited, along
                // with the running total.
                callback.progress(this.maxBytes, copySize);
            }
        }
        return copySize;
    }
}
