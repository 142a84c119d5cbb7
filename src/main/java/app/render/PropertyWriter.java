/*
 * Keeps values in a backing Object array whose capacity can exceed the logical length. The public
 * fields length, count and size hold that length, and every change this class makes to it goes
 * through resize so the three stay equal. set is the one place that grows capacity, and push,
 * insert and all the add-style names build on it. pop, shift and splice shrink the length and null
 * the freed slots. indexOf, contains and remove test equality with ValueConverter.areEqual, join
 * and toString print with ValueConverter.toStr, and splice, copy and concat return new FieldList
 * objects built from copied ranges.
 */
package app.render;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The script runtime's array: a growable list of values, read and written by index (reading past
 * the end gives null, writing past it grows the array). The viewer uses it for lists of any kind
 * and to collect field names; PropertyRegistry and the other names below it are the same array.
 */
public class PropertyWriter implements Iterable<Object> {

   /** The number of values, also read as count and size (kept equal by resize). */
   public int length;
   public int count;
   public int size;
   /**
    * Slots from length up to items.length are spare capacity; pop, shift and splice null them
    * again, so removed values are no longer held here.
    */
   private Object[] items;

   /**
    * Capacity 4 with length 0, since the three int fields default to zero.
    */
   public PropertyWriter() {
      this.items = new Object[4];
   }

   /**
    * The clone keeps later writes from reaching the caller's array; the length becomes the full
    * array length.
    */
   public PropertyWriter(Object[] values) {
      this.items = values.clone();
      resize(values.length);
   }

   private void resize(int newLength) {
      length = count = size = newLength;
   }

   /**
    * Any index outside 0 to length - 1, negatives included, gives null instead of throwing.
    */
   public Object get(int i) {
      return i >= 0 && i < length ? items[i] : null;
   }

   public Object set(int i, Object value) {
      // Capacity becomes the larger of i + 1 and double the old size. From capacity 4, set(5, v)
      // gives 8 and set(20, v) gives 21. i must not be negative.
      if (i >= items.length) {
         items = Arrays.copyOf(items, Math.max(i + 1, items.length * 2));
      }
      // Writing past the end raises the length to i + 1, and the skipped slots read as null. With
      // length 2, set(5, x) gives length 6, with indexes 2 to 4 null.
      if (i >= length) {
         resize(i + 1);
      }
      items[i] = value;
      return value;
   }

   /**
    * Writes at index length, one past the end, so the value is appended and the new length is
    * returned: pushing onto 3 values returns 4.
    */
   public int push(Object value) {
      set(length, value);
      return length;
   }

   public int add(Object value) {
      return push(value);
   }

   public void addProperty(Object value) {
      push(value);
   }

   public void addField(Object value) {
      push(value);
   }

   public void property(Object value) {
      push(value);
   }

   public void writeProperty(Object value) {
      push(value);
   }

   public void register(Object value) {
      push(value);
   }

   public void addFirst(Object value) {
      unshift(value);
   }

   public void addLast(Object value) {
      push(value);
   }

   public Object removeFirst() {
      return shift();
   }

   public Object removeLast() {
      return pop();
   }

   public FieldList removeRange(int pos, int len) {
      return splice(pos, len);
   }

   public Object pop() {
      if (length == 0) {
         return null;
      }
      // The length shrinks first, so items[length] then names the old last slot. On an empty array
      // the method returns null before this point.
      resize(length - 1);
      Object value = items[length];
      items[length] = null;
      return value;
   }

   public Object shift() {
      if (length == 0) {
         return null;
      }
      Object value = items[0];
      resize(length - 1);
      // After resize, length is the new count, so exactly that many values move down one slot; the
      // old last slot is then cleared.
      System.arraycopy(items, 1, items, 0, length);
      items[length] = null;
      return value;
   }

   public void unshift(Object value) {
      insert(0, value);
   }

   public void insert(int pos, Object value) {
      // A negative pos counts from the end and is clamped at 0: with 5 values, -2 becomes 3 and -9
      // becomes 0.
      if (pos < 0) {
         pos = Math.max(0, length + pos);
      }
      // At or past the end the value is just written there, growing the array as set does.
      if (pos >= length) {
         set(pos, value);
         return;
      }
      // push(null) adds one slot first, so length - 1 - pos values shift right. With 4 values and
      // pos 1, indexes 1 to 3 move to 2 to 4.
      push(null);
      System.arraycopy(items, pos, items, pos + 1, length - 1 - pos);
      items[pos] = value;
   }

   public int indexOf(Object value) {
      for (int i = 0; i < length; i++) {
         if (ValueConverter.areEqual(items[i], value)) {
            return i;
         }
      }
      return -1;
   }

   public boolean contains(Object value) {
      return indexOf(value) >= 0;
   }

   /** Removes the first occurrence; whether there was one. */
   public boolean remove(Object value) {
      int i = indexOf(value);
      if (i < 0) {
         return false;
      }
      splice(i, 1);
      return true;
   }

   /** Removes len values from pos on and returns them. */
   public FieldList splice(int pos, int len) {
      if (pos < 0) {
         pos = Math.max(0, length + pos);
      }
      // Nothing changes in these cases, and an empty list comes back; pos equal to length passes
      // but removes nothing.
      if (pos > length || len <= 0) {
         return new FieldList();
      }
      // len is cut to what remains: with 5 values, splice(3, 10) removes 2.
      len = Math.min(len, length - pos);
      FieldList removed = new FieldList(Arrays.copyOfRange(items, pos, pos + len));
      // The tail moves left over the removed run, and the last len slots are nulled before the
      // length shrinks.
      System.arraycopy(items, pos + len, items, pos, length - pos - len);
      for (int i = length - len; i < length; i++) {
         items[i] = null;
      }
      resize(length - len);
      return removed;
   }

   public FieldList copy() {
      // Only the first length values are copied; spare capacity is not carried over.
      return new FieldList(Arrays.copyOf(items, length));
   }

   public FieldList concat(PropertyWriter other) {
      FieldList result = copy();
      // Reads the other array's backing slots directly, up to its length.
      for (int i = 0; i < other.length; i++) {
         result.push(other.items[i]);
      }
      return result;
   }

   public void reverse() {
      for (int i = 0, j = length - 1; i < j; i++, j--) {
         Object v = items[i];
         items[i] = items[j];
         items[j] = v;
      }
   }

   /** Sorts in place (stable) with the comparator, which answers below, at or above zero. */
   public void sort(Callback2 comparator) {
      // Only the first length slots are sorted. The comparator gets 0 for its extra arguments, and
      // signum turns any positive answer into 1 and any negative one into -1.
      Arrays.sort(items, 0, length, (x, y) -> (int) Math.signum(comparator.compare(0, x, 0, y)));
   }

   public String join(String separator) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < length; i++) {
         // The separator goes before every value except the first; a null value prints as "null".
         sb.append(i == 0 ? "" : separator).append(ValueConverter.toStr(items[i]));
      }
      return sb.toString();
   }

   @Override
   public Iterator<Object> iterator() {
      // hasNext reads the live length at each step, so values pushed while iterating are visited
      // too.
      return new Iterator<Object>() {
         private int i;

         @Override
         public boolean hasNext() {
            return i < length;
         }

         @Override
         public Object next() {
            if (i >= length) {
               throw new NoSuchElementException();
            }
            return items[i++];
         }
      };
   }

   @Override
   public String toString() {
      // Values 1, "a" and null give [1,a,null].
      return "[" + join(",") + "]";
   }
}
