/*
 * A single flag telling whether a category is strict.
 */
package app.match.spec;

public interface Strictness {
  public abstract boolean isStrict();
}
