/*
 * Wraps an OkHttp ResponseBody so that reading its bytes reports progress. source() wraps the
 * inner body's source once in a counting ForwardingSource, buffers it and caches the result in
 * bufferedSource. Every read then reports the running byte total, the content length and an end
 * flag to the ProgressListener. Content type and length are delegated unchanged to the wrapped
 * body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
  public final ResponseBody body;
  public final ProgressListener listener;
  public BufferedSource bufferedSource;


  public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
    body = responseBody;
    listener = progressListener;
  }

  @Override public MediaType contentType() {
    return body.contentType();
  }

  @Override public long contentLength() {
    return body.contentLength();
  }

  @Override public BufferedSource source() {
    // Caching is required: wrapping a second time would start a fresh buffer and count, so bytes
    // already buffered by the first wrapper would be lost.
    if (bufferedSource == null) {
      //包装完成的BufferedSource
      bufferedSource = Okio.buffer(wrapSource(body.source()));
    }
    return bufferedSource;
  }

  /**
   * 读取，回调进度接口
   * @param source Source
   * @return Source
   */
  public final Source wrapSource(Source source){
    //修改增强Source
    return new ForwardingSource(source){
      //当前读取字节数
      public long totalBytesRead = 0L;
      /**
       * @param sink 输出流
       * @param byteCount 要读取的字节数
       * @return long
       */
      @Override public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        //回调，如果contentLength()不知道长度，会返回-1
        listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
        return bytesRead;
      }
    };
  }

  /**
   * Called synchronously on whichever thread reads the body.
   */
  public interface ProgressListener{
    void onProgress(long progress, long total, boolean done);
  }
}
