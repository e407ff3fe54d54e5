package unnamed;

/**
 * The item an event names: its code, its code within a list, and its index (-1 when not in a list).
 */
public class ItemInfo {
    public String code;
    public String indexedCode;
    public int index = -1;
}
