/*
 * An AtomicLong followed by fifteen volatile long padding fields, 120 bytes in all. This makes it
 * less likely that the counter shares a cache line with other hot data and that threads contend
 * over it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 在 AtomicLong 的基础上做 cache line 填充
 */
public class PaddedCounter extends AtomicLong{

    public volatile long padding1;
    public volatile long padding2;
    public volatile long padding3;
    public volatile long padding4;
    public volatile long padding5;
    public volatile long padding6;
    public volatile long padding7;

    public volatile long padding8;
    public volatile long padding9;
    public volatile long padding10;
    public volatile long padding11;
    public volatile long padding12;
    public volatile long padding13;
    public volatile long padding14;
    public volatile long padding15;
}
