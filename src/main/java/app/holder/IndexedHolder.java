/*
 * Mutable pair of an int index and a value of type T.
 */
package app.holder;

public final class IndexedHolder<T> {
  public int index;
  public T value;
  public IndexedHolder(int index, T value) {
    this.index = index;
    this.value = value;
  }
}
