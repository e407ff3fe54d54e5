/*
 * Stand-in for the RongCloud IM kit's events (io.rong.imkit.event.Event), which the registry does
 * not serve.
 */
package io.rong.imkit.event;

import io.rong.imkit.widget.refresh.constant.RefreshState;

public class Event {

    /** A list load has ended; the state tells which spinner to stop. */
    public static class RefreshEvent {
        public RefreshState state;

        public RefreshEvent(RefreshState state) {
            this.state = state;
        }
    }
}
