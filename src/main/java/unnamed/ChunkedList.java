package unnamed;

import cn.hutool.core.collection.Partition;

import java.util.List;
import java.util.RandomAccess;

/**
 * Adds only the RandomAccess marker. Storage and indexing come from Partition.
 */
public class ChunkedList<T> extends Partition<T> implements RandomAccess
{
   public ChunkedList(List<T> nodes, int size)
   {
      super(nodes, size);
   }
}
