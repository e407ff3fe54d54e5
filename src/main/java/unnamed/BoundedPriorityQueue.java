package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.PriorityQueue;

public class BoundedPriorityQueue<E> extends PriorityQueue<E>
{
   private static final long serialVersionUID = 3794348988671694820L;
   public final int capacity;
   public final Comparator<? super E> ordering;

   public BoundedPriorityQueue(int capacity)
   {
      this(capacity, null);
   }

   public BoundedPriorityQueue(int capacity, Comparator<? super E> ordering)
   {
      // The heap uses the reversed order, so a capacity below 1 makes PriorityQueue throw
      // IllegalArgumentException.
      super(capacity, (x, y) -> negatedCompare(ordering, x, y));
      this.capacity = capacity;
      this.ordering = ordering;
   }

   // Once full, a new element only gets in if it outranks the current head, which is then dropped.
   @Override
   public boolean offer(E e)
   {
      if (size() >= capacity)
      {
         E head = peek();
         // comparator() is the negated one, so e is dropped when it sorts at or after head. With
         // capacity 3 holding {1, 5, 3}, 7 is dropped and 2 evicts 5.
         if (comparator().compare(e, head) <= 0)
         {
            // Rejected elements, ties included, are discarded but still report true.
            return true;
         }
         else
         {
            poll();
         }
      }
      return super.offer(e);
   }

   public boolean offerAll(E[] args)
   {
      // addAll goes through add and offer, so the capacity bound applies to each element.
      return addAll(Arrays.asList(args));
   }

   // Reversed order, so the head of the heap is the weakest element kept.
   public static int negatedCompare(Comparator ordering, Object x, Object y)
   {
      // With no ordering, elements must be Comparable or this throws ClassCastException.
      return -(ordering != null ? ordering.compare(x, y) : ((Comparable) x).compareTo(y));
   }

   public ArrayList<E> sortedCopy()
   {
      ArrayList<E> result = new ArrayList<>(this);
      // A null ordering makes List.sort use natural order, matching negatedCompare.
      result.sort(ordering);
      return result;
   }

   @Override
   public Iterator<E> iterator()
   {
      // Iteration walks a sorted snapshot, so removing through this iterator leaves the queue
      // unchanged.
      return sortedCopy().iterator();
   }
}
