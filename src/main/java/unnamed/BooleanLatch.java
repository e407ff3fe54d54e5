package unnamed;

/**
 * Generic utility for threads to wait while some process signals them that
 * something has happened. A thread calls {@link #awaitReady()} and waits
 * until something else calls {@link #signal()}.
 */
public class BooleanLatch {

  /**
   * Flag whether we're ready or not.
   */
  public volatile boolean ready;

  /**
   * Blocks until we're ready.
   * @throws InterruptedException When it's interrupted.
   */
  public synchronized void awaitReady() throws InterruptedException {
    // A loop rather than a single wait, because wait can return spuriously or after reset has
    // cleared ready again.
    while (!ready) {
      wait();
    }
  }

  /**
   * Resets the latch.
   */
  public synchronized void reset() {
    ready = false;
  }

  /**
   * Signals that we're ready to proceed. Every thread waiting on {@link #awaitReady()} gets released.
   */
  public synchronized void signal() {
    // Notify only on the false-to-true transition; signalling a latch that is already ready wakes
    // no one, as nobody waits on a ready latch.
    final boolean notify = !ready;
    ready = true;
    if (notify) {
      notifyAll();
    }
  }

  /**
   * Signals or resets the latch depending on the given flag.
   *
   * @param ready Whether the latch becomes signalled.
   */
  public synchronized void set(boolean ready) {
    if (ready) {
      signal();
    }
    else {
      reset();
    }
  }
}
