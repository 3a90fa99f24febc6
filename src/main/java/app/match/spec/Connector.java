/*
 * A connector's literal word together with its strictness category.
 */
package app.match.spec;

public interface Connector {
  public String getWord();
  public Strictness getKind();
}
