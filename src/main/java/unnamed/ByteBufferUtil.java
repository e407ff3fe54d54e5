package unnamed;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

/**
 * {@link ByteBuffer}工具类
 *
 */
public class ByteBufferUtil {

    /**
     * 根据给定的maxLength,取ByteBuffer中position到limit之间的最大limit作为有效数据 截取ByteBuffer中指定的长度的内容
     *
     * @param byteBuffer ByteBuffer
     * @param maxLength  读取的最大长度
     * @return 从position位置到结束符位置或者最大限制位置
     */
    public static int indexOfLineEnd(ByteBuffer byteBuffer, int maxLength) {
        // Returns the absolute end (exclusive) of the line content, without "\n" or "\r\n".
        // Example: at position 0, "ab\r\n" returns 2.
        final int oldPosition = byteBuffer.position();
        int index = oldPosition;
        boolean lastIsCR = false;// 是否上一个字符为\r
        // On success the position is left just after the '\n'; on -1 or the exception it is
        // restored.
        while(byteBuffer.hasRemaining()) {
            byte b = byteBuffer.get();
            index++;
            if(b == '\r') {
                lastIsCR = true;
            } else if(b == '\n') {
                if(lastIsCR) {
                    index -= 2;
                } else {
                    index--;
                }
                return index;
            } else {
                lastIsCR = false;
            }
            // Throws once more than maxLength bytes were read without reaching '\n'.
            if((index - oldPosition) > maxLength) {
                ((Buffer) byteBuffer).position(oldPosition);
                throw new IndexOutOfBoundsException(StrUtil.format("Position is out of maxLength: {}", maxLength));
            }
        }
        ((Buffer) byteBuffer).position(oldPosition);
        return -1;
    }

    /**
     * 读取buffer中所有内容
     *
     * @param buffer {@link ByteBuffer}
     * @return bytes
     */
    public static byte[] readBytes(ByteBuffer buffer) {
        // Reading advances the buffer's position by the number of bytes returned.
        return readBytes(buffer, buffer.remaining());
    }

    /**
     * 读取buffer中所有内容
     *
     * @param buffer {@link ByteBuffer}
     * @param length 长度，超过剩余长度表示读取所有
     * @return bytes
     */
    public static byte[] readBytes(ByteBuffer buffer, int length) {
        final byte[] array;
        int remaining = buffer.remaining();
        if(length > remaining) {
            length = remaining;
        }
        array = new byte[length];
        buffer.get(array);
        return array;
    }

    public static String readString(ByteBuffer buffer, Charset charset) {
        return StrUtil.str(readBytes(buffer), charset);
    }

    public static String readUtf8String(ByteBuffer bufferValue) {
         return readString(bufferValue, CharsetUtil.CHARSET_UTF_8);
    }

    /**
     * 查找指定区间查找行位置
     *
     * @param byteBuffer ByteBuffer
     * @return 从position位置到结束符位置或者最大限制位置
     */
    public static int findLineEnd(ByteBuffer byteBuffer) {
        // With maxLength equal to remaining, no more than maxLength bytes can ever be read, so the
        // exception is never raised here.
        return indexOfLineEnd(byteBuffer, byteBuffer.remaining());
    }

    /**
     * 复制ByteBuffer底层数组从begin(包括)到end(不包括)的内容
     *
     * @param byteBuffer ByteBuffer
     * @param begin      开始位置效（包括）
     * @param end        结束位置（不包括）
     * @return 复制的bytes
     */
    public static byte[] copyRange(ByteBuffer byteBuffer, int begin, int end) {
        final byte[] bytes = new byte[end - begin];
        // Indexes the backing array directly, so the buffer must be array-backed; its position is
        // not changed.
        System.arraycopy(byteBuffer.array(), begin, bytes, 0, bytes.length);
        return bytes;
    }

    /**
     * 读取一行数据
     *
     * @param byteBuffer ByteBuffer
     * @return 如果缓冲区数据未读满，则返回null
     */
    public static String readLine(ByteBuffer byteBuffer, Charset charset) {
        // Returns "" for an empty line and null when no '\n' follows; on success the position
        // moves past the terminator.
        final int oldPosition = byteBuffer.position();
        // 计算结束位置
        final int endPosition = findLineEnd(byteBuffer);
        if(endPosition > oldPosition) {
            return StrUtil.str(copyRange(byteBuffer, oldPosition, endPosition), charset);
        } else if(endPosition == oldPosition) {
            // 0长度
            return "";
        } else if(endPosition < 0) {
            // 如果遇到-1，说明没有读到末尾，说明数据不完整
            return null;
        }
        return null;
    }

    /**
     * 截取ByteBuffer中指定的长度的内容
     *
     * @param begin 起始
     * @param end   结束
     * @return ByteBuffer
     */
    public static ByteBuffer slice(ByteBuffer byteBuffer, int begin, int end) {
        return copyBytes(byteBuffer, begin, ByteBuffer.allocate(end - begin), 0, end - begin);
    }

    /**
     * 从ByteBuffer中拷贝数据到另一个ByteBuffer. 拷贝长度为Math.min(src.remaining(),
     * target.remaining())
     *
     * @param src    源
     * @param target 目标
     * @return 目标
     */
    public static ByteBuffer copyRemaining(ByteBuffer src, ByteBuffer target) {
        final int length = Math.min(src.remaining(), target.remaining());
        return copyFrom(src, target, length);
    }

    /**
     * 从ByteBuffer中拷贝数据到另一个ByteBuffer
     *
     * @param src    源
     * @param target 目标
     * @param length 长度
     * @return 目标
     */
    public static ByteBuffer copyFrom(ByteBuffer src, ByteBuffer target, int length) {
        return copyBytes(src, src.position(), target, target.position(), length);
    }

    /**
     * 拷贝指定长度的数据
     *
     * @param src    源
     * @param start1 源开始位置
     * @param target 目标
     * @param start2 目标开始位置
     * @param length 要拷贝的长度
     * @return 目标
     */
    public static ByteBuffer copyBytes(ByteBuffer src, int start1, ByteBuffer target, int start2, int length) {
        // Copies between backing arrays by absolute index; neither buffer's position or limit
        // changes.
        System.arraycopy(src.array(), start1, target.array(), start2, length);
        return target;
    }

    /**
     * 编码字符串<br>
     *
     * @param charSequence {@link CharSequence}
     * @param charset      编码
     * @return {@link ByteBuffer}
     */
    public static ByteBuffer encode(CharSequence charSequence, Charset charset) {
        return wrap(StrUtil.bytes(charSequence, charset));
    }

    /**
     * 编码字符串<br>
     *
     * @param charSequence {@link CharSequence}
     * @return {@link ByteBuffer}
     */
    public static ByteBuffer encodeUtf8(CharSequence charSequence) {
        return wrap(StrUtil.utf8Bytes(charSequence));
    }

    public static ByteBuffer wrap(byte[] array) {
        return ByteBuffer.wrap(array);
    }

    public static CharBuffer allocateChars(int capacity) {
        return CharBuffer.allocate(capacity);
    }
}
