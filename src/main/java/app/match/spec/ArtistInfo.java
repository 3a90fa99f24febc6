/*
 * Read-only view of a parsed artist: its name, connector kind and tag.
 */
package app.match.spec;

public interface ArtistInfo {

  public String getName();

  public Connector getKind();

  public String getTag();

}
