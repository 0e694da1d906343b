package net.cp.ical4j;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * <p>Utility toolbox providing methods to make the actual
 * class code clear and easier to read</p>
 */
public class ToolBox {
  
  /**
   * <p>Formats integer using the specified fill in character.</p>
   * @param num integer to format
   * @param minLength requested minimum length (number
   * of minimum digits/characters the string to be build
   * will have)
   * @param fillIn fill in character to use
   * @return formatted string
   */
  public static String format(int num, int minLength, char fillIn) {
    // Pads on the left only and never truncates. format(7, 3, '0') gives "007" and format(12345,
    // 3, '0') gives "12345". The fill goes before a minus sign: format(-5, 3, '0') gives "0-5". A
    // negative minLength makes the StringBuffer constructor throw NegativeArraySizeException.
    StringBuffer out = new StringBuffer(minLength);
    
    out.append(num);
    while(out.length() < minLength) {
      out.insert(0, fillIn);
    }
    return out.toString();
  }
  
  /**
   * <p>Formats integer to match zero-padded digit
   * requirement.</p>
   * <p>Is a shortcut call to 
   * {@link #format(int, int, char) format(num, minDigits, '0')}</p>.
   * @param num integer to format
   * @param minDigits requested minimum number of digits/characters
   * the string to be build will have
   * @return formatted string
   * @see #format(int, int, char)
   */
  public static String format(int num, int minDigits) {
    return format(num, minDigits, '0');
  }
  
  /**
   * <p>Attempts to add object into collection. In case of the
   * collection being <code>null</code>, this method builds
   * a collection.</p>
   * @param c <code>Collection</code> to add into. The collection
   * might be <code>null</code>
   * @param o <code>Object</code> to be added. Cannot be <code>null</code>
   * @return final collection, either the original one or a new one made
   * @throws NullPointerException Thrown when the parameter to be added
   * evaluates to <code>null</code>.
   */
  public static Collection add(Collection c, Object o) {
    // Checked before a null collection is replaced, so a null element never causes an empty list
    // to be created.
    if (o == null) {
      throw new NullPointerException("Cannot add null element.");
    }
    
    if (c == null) {
      // Callers must keep the returned collection, since a null argument gets a new LinkedList
      // that the caller's own reference does not see.
      c = new LinkedList();
    }
    
    c.add(o);
    
    return c;
  }
  
  /**
   * <p>Gets size of the supplied <code>Collection</code>
   * and returns <code>0</code> when the collection is
   * <code>null</code>.</p>
   * @param c <code>Collection</code> to get size for (can be
   * <code>null</code>)
   * @return <code>Collection</code> size or zero if <code>null</code>
   */
  public static int getSize(Collection c) {
    return (c == null) ? 0 : c.size();
  }
  
  /**
   * Holds no state, so one shared instance serves every null collection.
   */
  private static final Iterator EMPTY_ITERATOR = new Iterator() {
    public boolean hasNext() {return false;}
    public Object next()
    {throw new NoSuchElementException(
        "Cannot get next element from an empty iterator.");}
    public void remove() 
    {throw new UnsupportedOperationException(
        "Cannot remove from an empty iterator.");}
  }; 

  /**
   * <p>Gets <code>Iterator</code> out of an existing <code>Collection</code>
   * enabling to iterate through it.</p>
   * <p>In case the <code>Colletion</code> is <code>null</code>, an empty Iterator
   * implementation is returned.</p>
   * @param c <code>Collection</code> to build Iterator for (can be
   * <code>null</code>)
   * @return <code>Iterator</code> matching the entity of the collection
   */
  public static Iterator getIterator(Collection c) {
    return (c == null) ? EMPTY_ITERATOR : c.iterator();
  }
  
  /**
   * <p>Checks that the collection is either <code>null</code> or
   * that it is empty.</p>
   * <p>It is effectively a shortcut for the following:</p> 
   * <code>collection == null ? true : collection.isEmpty();</code>
   * @param c <code>Collection</code> to perform the check for (can be
   * <code>null</code>)
   * @return <code>true</code> when the collection is either <code>null</code>
   * or when the collection is empty.
   */
  public static boolean isEmpty(Collection c) {
    return (c == null) ? true : c.isEmpty();
  }
  
  /**
   * <p>Clears the collection unless it is <code>null</code>.</p>
   * @param c <code>Collection</code> to clear (can be
   * <code>null</code>)
   */
  public static void clear(Collection c) {
    if (c != null)
      c.clear();
  }
  
}
