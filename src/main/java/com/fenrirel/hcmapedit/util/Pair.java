/*
 * Holds two values of possibly different types, fixed at construction, with value equality: two
 * pairs are equal when each side is equal or both are null.
 */
package com.fenrirel.hcmapedit.util;

/**
A pair of two components.

@param <L> The first type.
@param <R> The second type.
*/
public class Pair<L, R> 
{
  private final L m_left;

  public R getRight() {
    return m_right;
  }

  public L getLeft() {
    return m_left;
  }

  private final R m_right;

  public Pair(L left, R right) {
    this.m_left = left;
    this.m_right = right;
  }

  public static <A, B> Pair<A,B> create(A left, B right) {
    return new Pair<A, B>(left, right);
  }

  @Override
  public final boolean equals(final Object o) {
    if (!(o instanceof Pair<?,?>)) return false;

    final Pair<?,?> other = (Pair<?,?>) o;
    return equal(getLeft(), other.getLeft()) && equal(getRight(), other.getRight());
  }

  public static final boolean equal(Object o1, Object o2) {
    if (o1 == null) return o2 == null;
    return o1.equals(o2);
  }

  @Override
  public int hashCode() {
     // Null sides count as 0 and the right side is weighted by 57, so Pair(a, b) and Pair(b, a)
     // usually hash differently, while equal pairs always hash alike.
     return (getLeft() == null ? 0 : getLeft().hashCode()) + 57 * (getRight() == null ? 0 : getRight().hashCode());
  }
}
