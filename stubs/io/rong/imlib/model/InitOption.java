/*
 * Stand-in for the RongCloud IM library's start options (io.rong.*), which the registry does
 * not serve; only the members that the app calls are here.
 */
package io.rong.imlib.model;

public final class InitOption {

    public static final class Builder {
        public InitOption build() {
            return new InitOption();
        }
    }
}
