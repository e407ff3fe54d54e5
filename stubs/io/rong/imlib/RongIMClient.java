/*
 * Stand-in for the RongCloud IM library's client (io.rong.imlib.RongIMClient), which the registry
 * does not serve: its callback and error types. The state lives in io.rong.imkit.IMCenter.
 */
package io.rong.imlib;

import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RongIMClient {

    /**
     * The in-memory kit keeps any MessageContent subclass, so registering custom types has
     * nothing left to do.
     */
    public static void registerMessageType(List<Class<? extends MessageContent>> messageContentClassList) {
    }

    /** Errors of a request. */
    public enum ErrorCode {
        /** No connection: the message is kept as failed. */
        RC_NET_CHANNEL_INVALID,
        /** The conversation or argument does not exist. */
        PARAMETER_ERROR
    }

    /** Errors of connecting. */
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    /** State of the local message store when connecting. */
    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    /** Result of a request. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    /** Result of connecting: the current user id, or an error. */
    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }
}
