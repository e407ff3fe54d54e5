package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketOption;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;

public class SocketConnection implements Closeable {
    public final SocketConnectionImpl connection;

    public SocketConnection(InetSocketAddress address, ReadHandler<ByteBuffer> receiver) {
        this(address, receiver, new SocketOptions());
    }

    public SocketConnection(InetSocketAddress address, ReadHandler<ByteBuffer> receiver, SocketOptions options) {
        // Opens the channel inside the constructor, with a new channel group built from the
        // options' timeout for each connection.
        this(openChannel(address, options.getTimeout()), receiver, options);
    }

    public SocketConnection(AsynchronousSocketChannel channel, ReadHandler<ByteBuffer> receiver, SocketOptions options) {
        connection = new SocketConnectionImpl(channel, receiver, options);
        // Bound before start() can begin reading, so the receiver has its connection from the
        // first callback.
        receiver.setConnection(connection);
    }

    public static AsynchronousSocketChannel openChannel(InetSocketAddress address, int timeout) {
        return ChannelFactory.createChannel(ChannelFactory.createGroup(timeout), address);
    }

    public ReadHandler<ByteBuffer> getReceiver() {
        return connection.getReadHandler();
    }

    /**
     * The constructors do not read; nothing arrives until this is called. Returns this for
     * chaining.
     */
    public SocketConnection start() {
        connection.startReading();
        return this;
    }

    @Override
    public void close() {
        connection.close();
    }

    public <T> SocketConnection setOption2(SocketOption<T> option, T value) throws IOException {
        connection.getChannel().setOption(option, value);
        return this;
    }

    public SocketConnection write(ByteBuffer buffer) {
        connection.write(buffer);
        return this;
    }
}
