/*
 * Pairs each connector's literal text with its ConnectorKind; ArtistNameParser uses these words to
 * rewrite ampersands and to find the split point.
 */
package app.match.artist;

import app.match.spec.Connector;
import app.match.spec.Strictness;

public enum ConnectorWord implements Connector{
  AND1("and", ConnectorKind.AND1),
  AND2("&", ConnectorKind.AND2);

  public final ConnectorKind kind;

  @Override
  public Strictness getKind() {
    return kind;
  }

  public final String word;

  @Override
  public String getWord() {
    return word;
  }

  ConnectorWord(String word, ConnectorKind kind) {
    this.word = word;
    this.kind = kind;
  }
}
