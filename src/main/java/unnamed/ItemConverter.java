package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Интерфейс для конвертации коллекции элементов в список нужного вида.
 */

public interface ItemConverter {
    /**
     * source is a Collection, so result ordering is up to each implementation.
     */
    List<ListItem> convert(Collection<ListItem> source);
}
