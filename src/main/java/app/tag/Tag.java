/*
 * Plain holder for a text label with a start and end position; getLabel returns an empty string in
 * place of null.
 */
package app.tag;

public final class Tag {
  public String label;
  public int startPosition;
  public int endPosition;

  public final String getLabel() {
    return label == null ? "" : label;
  }

  public Tag() {
  }

  public Tag(String label) {
    this.label = label;
  }

  public Tag(String label, int startPosition, int endPosition) {
    this.label = label;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
  }
}
