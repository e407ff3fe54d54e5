/*
 * Keeps one static set of listeners and forwards each dispatched event mask and payload to every
 * one of them. Legacy StatReporter objects are wrapped in StatEventListener, and dispatch filters
 * those so they only receive mask 2097155 with exactly three payload items. For mask 1048576 with
 * one payload item, other listeners receive that item's EventPayload data instead of the raw
 * array.
 */
package unnamed;

import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

/**
 * 事件通知分发器。接收一个事件，向所有监听器分发。
 */
public class EventDispatcher {

  /**
   * 添加事件监听器。
   *
   * @param l 监听器。
   */
  public static void addListener(final Listener l) {
    listeners.add(l);
  }

  public static void addLegacyListener(final StatReporter l) {
    listeners.add(new StatEventListener(l));
  }

  public static boolean isEmpty() {
    return listeners.isEmpty();
  }

  public static boolean hasListeners() {
    return !isEmpty();
  }

  /**
   * 分发事件。
   *
   * @param eventMask 事件类型。
   * @param obj       需要携带的数据。
   */
  public static void dispatch(int eventMask, final Object... obj) {
    if (!hasListeners()) {
      return;
    }
    for (final Listener listener : listeners) {
      if (listener instanceof StatEventListener) {
        // 统计监听器只接收携带三个数据的 2097155 事件
        if (2097155 == eventMask && obj != null && obj.length == 3) {
          listener.onEvent(eventMask, obj);
        }
        continue;
      }
      if (1048576 == eventMask && obj.length == 1) {
        // The cast assumes obj[0] is an EventPayload; an item of another type throws
        // ClassCastException.
        listener.onEvent(eventMask, ((EventPayload) obj[0]).getData());
      } else {
        listener.onEvent(eventMask, obj);
      }
    }
  }

  /**
   * 事件监听器。
   */
  public interface Listener {
    /**
     * 接收事件
     *
     * @param mask 事件类型。
     * @param objs 携带的数据。
     */
    void onEvent(int mask, final Object... objs);
  }

  public static class HandlerListener implements Listener {
    public Handler handler;

    public HandlerListener(Handler h) {
      handler = h;
    }

    @Override
    public void onEvent(int mask, Object... objs) {
      handler.obtainMessage(mask, objs).sendToTarget();
    }
  }

  /**
   * A HashSet, so equal listeners are held once and delivery order is not defined.
   */
  public static Set<Listener> listeners = new HashSet<>();
}
