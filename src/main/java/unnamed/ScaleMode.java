/*
 * Lists scaling modes, each carrying a distinct power-of-two int that getValue() returns.
 */
package unnamed;

public enum ScaleMode {
  DEFAULT(1),
  FAST(2),
  SMOOTH(4),
  REPLICATE(8),
  AREA_AVERAGING(16);

  public final int value;

  ScaleMode(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }
}
