/*
 * Holds batch-copy settings with defaults for unset values, and leaves the actual copy of one part
 * to subclasses.
 */
package unnamed;

import cn.hutool.core.io.StreamProgress;

public abstract class BatchSpec<S, T> {
    public final int batchSize;
    public final long maxBytes;
    public boolean sequential;
    public StreamProgress callback;

    public BatchSpec(int batchSize, long maxBytes, StreamProgress callback) {
        // A zero or negative batch size falls back to 8192.
        if (batchSize <= 0) {
            this.batchSize = 8192;
        } else {
            this.batchSize = batchSize;
        }
        // A zero or negative byte limit means no limit.
        if (maxBytes <= 0) {
            this.maxBytes = Long.MAX_VALUE;
        } else {
            this.maxBytes = maxBytes;
        }
        this.callback = callback;
    }

    public abstract long copy(S task, T part);

    public int computeBatchSize(long total) {
        // The batch is never larger than what remains. For example, batchSize 8192 with total 100
        // gives 100.
        return (int) Math.min(batchSize, total);
    }

    public BatchSpec<S, T> setSequential(boolean val) {
        this.sequential = val;
        return this;
    }

}
