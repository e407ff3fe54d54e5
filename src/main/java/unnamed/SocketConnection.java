/*
 * Wraps a hutool AioSession around an asynchronous socket channel, connecting either from an
 * address or from an existing channel. The address constructors build a fixed-size channel group,
 * connect through it and remember the group so close can shut it down. Every constructor hands the
 * new session to the receiver immediately; reading begins only once start is called, and write and
 * setOption2 return this for chaining.
 */
package unnamed;

import cn.hutool.socket.ChannelUtil;
import cn.hutool.socket.SocketConfig;
import cn.hutool.socket.aio.AioSession;
import cn.hutool.socket.aio.IoAction;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketOption;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousChannelGroup;
import java.nio.channels.AsynchronousSocketChannel;

public class SocketConnection implements Closeable {
    public final AioSession connection;
    /**
     * Set only when this object created the group, so a connection built from a supplied channel
     * never shuts down a group it does not own.
     */
    private AsynchronousChannelGroup group;

    public SocketConnection(InetSocketAddress address, IoAction<ByteBuffer> receiver) {
        this(address, receiver, new SocketConfig());
    }

    public SocketConnection(InetSocketAddress address, IoAction<ByteBuffer> receiver, SocketConfig options) {
        // Opens the channel inside the constructor, with a new channel group sized by the
        // options' thread pool size for each connection.
        this(ChannelUtil.createFixedGroup(options.getThreadPoolSize()), address, receiver, options);
    }

    private SocketConnection(AsynchronousChannelGroup group, InetSocketAddress address, IoAction<ByteBuffer> receiver, SocketConfig options) {
        this(ChannelUtil.connect(group, address), receiver, options);
        // Assigned after the chained constructor has returned, so the receiver's accept callback
        // runs while this field is still null.
        this.group = group;
    }

    public SocketConnection(AsynchronousSocketChannel channel, IoAction<ByteBuffer> receiver, SocketConfig options) {
        connection = new AioSession(channel, receiver, options);
        // The receiver is notified before start, so it can prepare the session before any data
        // arrives.
        receiver.accept(connection);
    }

    public static AsynchronousSocketChannel openChannel(InetSocketAddress address, int timeout) {
        return ChannelUtil.connect(ChannelUtil.createFixedGroup(timeout), address);
    }

    public IoAction<ByteBuffer> getReceiver() {
        return connection.getIoAction();
    }

    public SocketConnection start() {
        connection.read();
        return this;
    }

    @Override
    public void close() {
        // The session is closed before its group is shut down.
        connection.close();
        if (group != null) {
            group.shutdown();
        }
    }

    public <T> SocketConnection setOption2(SocketOption<T> option, T value) throws IOException {
        // Changes the option directly on the underlying channel; an IOException from the channel
        // propagates to the caller.
        connection.getChannel().setOption(option, value);
        return this;
    }

    public SocketConnection write(ByteBuffer buffer) {
        // Hands the buffer to the session's write.
        connection.write(buffer);
        return this;
    }
}
