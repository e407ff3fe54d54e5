package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * Adds only the RandomAccess marker. Storage and indexing come from wf4.
 */
public class ChunkedList<T> extends wf4<T> implements RandomAccess
{
   public ChunkedList(List<T> nodes, int size)
   {
      super(nodes, size);
   }
}
