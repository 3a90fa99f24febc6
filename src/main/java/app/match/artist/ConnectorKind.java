/*
 * Connector categories carrying a strictness flag; both are non-strict, and the constructor keeps
 * only that flag, dropping id and tag.
 */
package app.match.artist;

import app.match.spec.Strictness;

public enum ConnectorKind implements Strictness {
  AND1(0, false, "and"),
  AND2(1, false, "&");

  public final boolean strict;

  ConnectorKind(int id, boolean strict, String tag) {
    this.strict = strict;
  }

  @Override
  public boolean isStrict() {
    return this.strict;
  }
}
