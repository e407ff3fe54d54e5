/*
 * Callback that receives two ints. PairNotifier captures a listener and a pair of values so the
 * call can run later as a Runnable; with a null listener, run does nothing.
 */
package unnamed;

public interface PairListener {
    void accept(int first, int second);

    class PairNotifier implements Runnable {
        public PairListener listener;
        public int first;
        public int second;

        public PairNotifier(PairListener listener, int first, int second) {
            this.listener = listener;
            this.first = first;
            this.second = second;
        }

        @Override
        public void run() {
            if (listener != null) {
                listener.accept(first, second);
            }
        }
    }
}
