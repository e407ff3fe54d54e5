/*
 * A mutable pair of an Item and a count, with Lombok getters and setters.
 */
package unnamed;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ItemEntry {
    public Item item;
    public int count;

    public ItemEntry(Item item, int count) {
        this.item = item;
        this.count = count;
    }
}
