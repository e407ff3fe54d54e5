/*
 * Wraps an okhttp request body so that writing it reports upload progress and can be stopped.
 * writeTo passes the delegate's output through a ProgressSink. That sink checks the cancel token
 * before each chunk, forwards the bytes, adds them to a running count and posts the count with
 * totalBytes to the listener on the main thread.
 */
package unnamed;

import com.qiniu.android.http.CancellationHandler;
import com.qiniu.android.http.ProgressHandler;
import com.qiniu.android.utils.AsyncRun;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class ProgressRequestBody extends RequestBody {
    public final static int BUFFER_SIZE = 2048;
    public final RequestBody delegate;
    public final ProgressHandler listener;
    /**
     * Total reported to the listener, as supplied by the caller; contentLength is not consulted
     * for it.
     */
    public final long totalBytes;
    public final CancellationHandler cancelToken;

    public ProgressRequestBody(RequestBody delegate, ProgressHandler listener, long totalBytes, CancellationHandler cancelToken) {
        this.delegate = delegate;
        this.listener = listener;
        this.totalBytes = totalBytes;
        this.cancelToken = cancelToken;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        ProgressSink countingSink = new ProgressSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);
        // The Okio buffer holds bytes until it fills, so without this flush the final chunk would
        // never reach ProgressSink.
        bufferedSink.flush();
    }

    public final class ProgressSink extends ForwardingSink {
        public int bytesWritten = 0;

        public ProgressSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // With neither a cancel token nor a listener, bytes pass straight through and nothing
            // is counted.
            if (cancelToken == null && listener == null) {
                super.write(source, byteCount);
                return;
            }
            if (cancelToken != null && cancelToken.isCancelled()) {
                // The check runs before the chunk is written, so a cancelled upload stops before
                // sending any more bytes.
                throw new CancellationHandler.CancellationException();
            }
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (listener != null) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // bytesWritten is read when the runnable runs on the main thread, so it
                        // may already include chunks written after the one that posted it.
                        listener.onProgress(bytesWritten, totalBytes);
                    }
                });
            }
        }
    }
}
