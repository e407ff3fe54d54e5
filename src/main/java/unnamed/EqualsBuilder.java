package unnamed;

import cn.hutool.core.builder.Builder;
import cn.hutool.core.lang.Pair;
import cn.hutool.core.util.ArrayUtil;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Accumulates one equality result. After any comparison fails, every append method returns without
 * changing the result, until reset or forceEquals is called.
 */
public class EqualsBuilder implements Builder<Boolean> {

  private static final long serialVersionUID = 1L;

  /** Uses {@code ThreadLocal} to register the current objects */
  public static final ThreadLocal<Set<Pair<Wrapper, Wrapper>>> registry =
      new ThreadLocal<>();
  /** The false flag set if at least two compared objects are found different */
  public boolean equal = true;

  /**
   * Removes the pair and drops this thread's set once it is empty, so a finished comparison leaves
   * no per-thread state behind.
   */
  public static void unregister(final Object lhs, final Object rhs) {
    final Set<Pair<Wrapper, Wrapper>> registry = getRegistry();
    if (registry != null) {
      registry.remove(pair(lhs, rhs));
      synchronized (EqualsBuilder.class) {
        // read again
        final Set<Pair<Wrapper, Wrapper>> s2 = getRegistry();
        if (s2 != null && s2.isEmpty()) {
          EqualsBuilder.registry.remove();
        }
      }
    }
  }

  /**
   * Returns the registry of object pairs being compared by the {@code reflectionEquals()} methods.
   *
   * @return the registry of object pairs being compared by the {@code reflectionEquals()} methods.
   *         Can be {@code null}.
   */
  public static Set<Pair<Wrapper, Wrapper>> getRegistry() {
    return EqualsBuilder.registry.get();
  }

  /**
   * Creates a pair of wrapped objects.
   *
   * @param lhs First object
   * @param rhs Second object
   * @return a pair off wrapped objects.
   */
  public static Pair<Wrapper, Wrapper> pair(final Object lhs, final Object rhs) {
    final Wrapper left = new Wrapper(lhs);
    final Wrapper right = new Wrapper(rhs);
    return new Pair<Wrapper, Wrapper>(left, right);
  }

  /**
   * Returns false when this thread has no registry yet, which means no comparison is in progress.
   */
  public static boolean isRegistered(final Object lhs, final Object rhs) {
    final Set<Pair<Wrapper, Wrapper>> registry = getRegistry();
    final Pair<Wrapper, Wrapper> pair = pair(lhs, rhs);
    final Pair<Wrapper, Wrapper> swappedPair = new Pair<Wrapper, Wrapper>(pair.getKey(), pair.getValue());

    return registry != null && (registry.contains(pair) || registry.contains(swappedPair));
  }

  /**
   * Compares only the fields declared in clazz itself; reflectionEquals walks the superclasses. It
   * skips excluded names, names containing '$', static fields, and transient fields unless
   * testTransients is set. It stops early once the builder is false. The finally block unregisters
   * the pair even when a field read throws.
   */
  public static void appendFields(final Object lhs, final Object rhs, final Class<?> clazz,
      final EqualsBuilder builder, final boolean testTransients, final String[] excludeFields) {
    // The same pair is already being compared further up this thread's stack. Returning here adds
    // nothing to the result, which ends a reference cycle instead of recursing forever.
    if (isRegistered(lhs, rhs)) {
      return;
    }
    try {
      register(lhs, rhs);
      final Field[] fields = clazz.getDeclaredFields();
      // Makes private fields readable by f.get.
      AccessibleObject.setAccessible(fields, true);
      for (int i = 0; i < fields.length && builder.equal; i++) {
        final Field f = fields[i];
        if (!ArrayUtil.contains(excludeFields, f.getName())
            && f.getName().indexOf('$') == -1
            && (testTransients || !Modifier.isTransient(f.getModifiers()))
            && !Modifier.isStatic(f.getModifiers())) {
          try {
            builder.appendObject(f.get(lhs), f.get(rhs));
          } catch (final IllegalAccessException e) {
             // The fields were made accessible above, so an access failure is reported as an
             // internal error rather than as inequality.
             throw new InternalError("Unexpected IllegalAccessException");
          }
        }
      }
    } finally {
      unregister(lhs, rhs);
    }
  }

  /**
   * <p>
   * This method uses reflection to determine if the two {@code Object}s are equal.
   * </p>
   *
   * <p>
   * If the testTransients parameter is set to {@code true}, transient members will be tested,
   * otherwise they are ignored, as are static fields.
   * </p>
   *
   * <p>
   * Static fields will not be tested. Superclass fields will be included up to and including
   * {@code reflectUpToClass}.
   * </p>
   *
   * <p>
   * If both {@code lhs} and {@code rhs} are {@code null}, they are considered equal.
   * </p>
   *
   * @param lhs this object
   * @param rhs the other object
   * @param testTransients whether to include transient fields
   * @param reflectUpToClass the superclass to reflect up to (inclusive), may be {@code null}
   * @param excludeFields array of field names to exclude from testing
   * @return {@code true} if the two Objects have tested equals.
   */
  public static boolean reflectionEquals(final Object lhs, final Object rhs,
      final boolean testTransients, final Class<?> reflectUpToClass,
      final String... excludeFields) {
    if (lhs == rhs) {
      return true;
    }
    if (lhs == null || rhs == null) {
      return false;
    }
    // Use the subclass when one object's class extends the other's
    Class<?> lhsClass = lhs.getClass();
    final Class<?> rhsClass = rhs.getClass();
    Class<?> testClass;
    // Example: if lhs is an Animal and rhs a Dog extending Animal, testClass becomes Dog. Reading
    // Dog's fields from the Animal then throws IllegalArgumentException, and the method returns
    // false.
    if (lhsClass.isInstance(rhs)) {
      testClass = lhsClass;
      if (!rhsClass.isInstance(lhs)) {
        // rhsClass is a subclass of lhsClass
        testClass = rhsClass;
      }
    } else if (rhsClass.isInstance(lhs)) {
      testClass = rhsClass;
      if (!lhsClass.isInstance(rhs)) {
        // lhsClass is a subclass of rhsClass
        testClass = lhsClass;
      }
    } else {
      // The two classes are not related.
      return false;
    }
    final EqualsBuilder equalsBuilder = new EqualsBuilder();
    try {
      // Array classes declare no fields to walk, so the whole arrays go to appendObject, which
      // compares them element by element.
      if (testClass.isArray()) {
        equalsBuilder.appendObject(lhs, rhs);
      } else {
        appendFields(lhs, rhs, testClass, equalsBuilder, testTransients, excludeFields);
        // With reflectUpToClass null, the walk runs until getSuperclass returns null, so Object is
        // the last class visited.
        while (testClass.getSuperclass() != null && testClass != reflectUpToClass) {
          testClass = testClass.getSuperclass();
          appendFields(lhs, rhs, testClass, equalsBuilder, testTransients, excludeFields);
        }
      }
    } catch (final IllegalArgumentException e) {
      // A field that does not exist on the other object's class makes the objects unequal instead
      // of throwing.
      return false;
    }
    return equalsBuilder.isEquals();
  }

  /**
   * Creates this thread's set on first use. Because the set belongs to one thread, the add after
   * the lock only ever touches that thread's set.
   */
  public static void register(final Object lhs, final Object rhs) {
    synchronized (EqualsBuilder.class) {
      if (getRegistry() == null) {
        registry.set(new HashSet<Pair<Wrapper, Wrapper>>());
      }
    }
    getRegistry().add(pair(lhs, rhs));
  }

  /**
   * Adds the result of {@code super.equals()} to this builder.
   *
   * @param superEquals the result of calling {@code super.equals()}
   * @return this instance
   */
  public EqualsBuilder appendSuper(final boolean superEquals) {
    if (!equal) {
      return this;
    }
    this.equal = superEquals;
    return this;
  }

  /**
   * Test if two {@code boolean}s are equal.
   *
   * @param lhs the left-hand {@code boolean}
   * @param rhs the right-hand {@code boolean}
   * @return {@code true} if the two {@code boolean}s are equal
   */
  public EqualsBuilder appendBoolean(final boolean lhs, final boolean rhs) {
    if (!equal) {
      return this;
    }
    equal = lhs == rhs;
    return this;
  }

  /**
   * Test if two {@code byte}s are equal.
   *
   * @param lhs the left-hand {@code byte}
   * @param rhs the right-hand {@code byte}
   * @return {@code true} if the two {@code byte}s are equal
   */
  public EqualsBuilder appendByte(final byte lhs, final byte rhs) {
    if (!equal) {
      return this;
    }
    equal = lhs == rhs;
    return this;
  }

  /**
   * Test if two {@code char}s are equal.
   *
   * @param lhs the left-hand {@code char}
   * @param rhs the right-hand {@code char}
   * @return {@code true} if the two {@code char}s are equal
   */
  public EqualsBuilder appendChar(final char lhs, final char rhs) {
    if (!equal) {
      return this;
    }
    equal = lhs == rhs;
    return this;
  }

  /**
   * <p>
   * Test if two {@code double}s are equal by testing that the pattern of bits returned by
   * {@code doubleToLongBits} are equal.
   * </p>
   *
   * <p>
   * This handles NaNs, Infinities, and {@code -0.0}.
   * </p>
   *
   * @param lhs the left-hand {@code double}
   * @param rhs the right-hand {@code double}
   * @return {@code true} if the two {@code double}s are equal
   */
  public EqualsBuilder appendDouble(final double lhs, final double rhs) {
    if (!equal) {
      return this;
    }
    // Compares bit patterns. For example, 0.0 and -0.0 come out unequal even though 0.0 == -0.0 is
    // true, and two NaNs come out equal even though NaN == NaN is false.
    return appendLong(Double.doubleToLongBits(lhs), Double.doubleToLongBits(rhs));
  }

  /**
   * <p>
   * Test if two {@code float}s are equal by testing that the pattern of bits returned by
   * {@code floatToIntBits} are equal.
   * </p>
   *
   * <p>
   * This handles NaNs, Infinities, and {@code -0.0}.
   * </p>
   *
   * @param lhs the left-hand {@code float}
   * @param rhs the right-hand {@code float}
   * @return {@code true} if the two {@code float}s are equal
   */
  public EqualsBuilder appendFloat(final float lhs, final float rhs) {
    if (!equal) {
      return this;
    }
    // Same bit-pattern rule as appendDouble, applied to the int bits of a float.
    return appendInt(Float.floatToIntBits(lhs), Float.floatToIntBits(rhs));
  }

  /**
   * Test if two {@code int}s are equal.
   *
   * @param lhs the left-hand {@code int}
   * @param rhs the right-hand {@code int}
   * @return {@code true} if the two {@code int}s are equal
   */
  public EqualsBuilder appendInt(final int lhs, final int rhs) {
    if (!equal) {
      return this;
    }
    equal = lhs == rhs;
    return this;
  }

  /**
   * Test if two {@code longs}s are equal.
   *
   * @param lhs the left-hand {@code long}
   * @param rhs the right-hand {@code long}
   * @return {@code true} if the two {@code long}s are equal
   */
  public EqualsBuilder appendLong(final long lhs, final long rhs) {
    if (!equal) {
      return this;
    }
    equal = lhs == rhs;
    return this;
  }

  /**
   * Test if two {@code Object}s are equal using their {@code equals} method.
   *
   * @param lhs the left-hand object
   * @param rhs the right-hand object
   * @return {@code true} if the two Objects are equal
   */
  public EqualsBuilder appendObject(final Object lhs, final Object rhs) {
    if (!equal) {
      return this;
    }
    // The same reference, including two nulls, leaves the result unchanged.
    if (lhs == rhs) {
      return this;
    }
    if (lhs == null || rhs == null) {
      return forceEquals(false);
    }
    // Array equals is identity, so arrays are compared element-wise through ArrayUtil instead.
    if (ArrayUtil.isArray(lhs)) {
      return forceEquals(ArrayUtil.equals(lhs, rhs));
    }
    return forceEquals(lhs.equals(rhs));
  }

  /**
   * Test if two {@code short}s are equal.
   *
   * @param lhs the left-hand {@code short}
   * @param rhs the right-hand {@code short}
   * @return {@code true} if the two {@code short}s are equal
   */
  public EqualsBuilder appendShort(final short lhs, final short rhs) {
    if (!equal) {
      return this;
    }
    equal = lhs == rhs;
    return this;
  }

  /**
   * Constructor for EqualsBuilder.
   * <p>
   * Starts off assuming that equals is {@code true}.
   * </p>
   *
   * @see Object#equals(Object)
   */
  public EqualsBuilder() {
  }

  /**
   * <p>
   * Returns {@code true} if the fields that have been checked are all equal.
   * </p>
   *
   * @return boolean {@code true} if all of the fields that have been checked are equal, {@code false}
   *         otherwise.
   */
  @Override
  public Boolean build() {
    return Boolean.valueOf(isEquals());
  }

  /**
   * Returns {@code true} if the fields that have been checked are all equal.
   *
   * @return {@code true} if all of the fields that have been checked are equal, {@code false}
   *         otherwise.
   */
  public boolean isEquals() {
    return this.equal;
  }

  /**
   * <p>
   * Reset the EqualsBuilder so you can use the same object again
   * </p>
   */
  public void reset() {
    this.equal = true;
  }

  /**
   * <p>
   * This method uses reflection to determine if the two {@code Object}s are equal.
   * </p>
   *
   * <p>
   * It uses {@code AccessibleObject#setAccessible} to gain access to private fields.
   * </p>
   *
   * <p>
   * Transient members will not be tested.
   * </p>
   *
   * <p>
   * Static fields will not be tested. Superclass fields will be included.
   * </p>
   *
   * <p>
   * If both {@code lhs} and {@code rhs} are @{code null}, they are considered equal.
   * </p>
   *
   * @param lhs {@code this} object
   * @param rhs the other object
   * @param excludeFields array of field names to exclude from testing
   * @return {@code true} if the two Objects have tested equals.
   */
  public static boolean reflectionEquals(final Object lhs, final Object rhs,
      final String... excludeFields) {
    // Transients are skipped and there is no upper bound, so fields are compared all the way up to
    // Object.
    return reflectionEquals(lhs, rhs, false, null, excludeFields);
  }

  /**
   * <p>
   * This method uses reflection to determine if the two {@code Object}s are equal.
   * </p>
   *
   * <p>
   * It uses {@code AccessibleObject#setAccessible} to gain access to private fields.
   * </p>
   *
   * <p>
   * If the testTransients parameter is set to {@code true}, transient members will be tested,
   * otherwise they are ignored.
   * </p>
   *
   * <p>
   * Static fields will not be tested. Superclass fields will be included.
   * </p>
   *
   * <p>
   * If both {@code lhs} and {@code rhs} are {@code null}, they are considered equal.
   * </p>
   *
   * @param lhs {@code this} object
   * @param rhs the other object
   * @param testTransients whether to include transient fields
   * @return {@code true} if the two Objects have tested equals.
   */
  public static boolean reflectionEquals(final Object lhs, final Object rhs,
      final boolean testTransients) {
    return reflectionEquals(lhs, rhs, testTransients, null);
  }

  /**
   * <p>
   * This method uses reflection to determine if the two {@code Object}s are equal.
   * </p>
   *
   * <p>
   * It uses {@code AccessibleObject#setAccessible} to gain access to private fields.
   * </p>
   *
   * <p>
   * Transient members will not be tested.
   * </p>
   *
   * <p>
   * Static fields will not be tested. Superclass fields will be included.
   * </p>
   *
   * <p>
   * If both {@code lhs} and {@code rhs} are @{code null}, they are considered equal.
   * </p>
   *
   * @param lhs {@code this} object
   * @param rhs the other object
   * @param excludeFields Collection of String fields to exclude
   * @return {@code true} if the two Objects have tested equals.
   */
  public static boolean reflectionEqualsExcluding(final Object lhs, final Object rhs,
      final Collection<String> excludeFields) {
    // The collection is turned into an array of names. Otherwise this behaves like
    // reflectionEquals with transients skipped.
    return reflectionEquals(lhs, rhs, ArrayUtil.toArray(excludeFields, String.class));
  }

  /**
   * <p>
   * Force the comparison to be {@code equals}, regardless of previous comparisons.
   * </p>
   *
   * @param forceEquals {@code true} to force the result of {@code isEquals} to be true;
   * {@code false} to force the result of {@code isEquals} to be false.
   * @return EqualsBuilder - used to chain calls.
   */
  public EqualsBuilder forceEquals(final boolean forceEquals) {
    // Overwrites the result even when it is already false, unlike the append methods.
    this.equal = forceEquals;
    return this;
  }
}
