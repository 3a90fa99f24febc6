/*
 * Four edition markers implementing Strictness; only LIVE is strict, and the constructor stores
 * just that flag, ignoring id and tag.
 */
package app.match.tag;

import app.match.spec.Strictness;

public enum EditionTag implements Strictness {

  LIVE(1, true, "live"),
  REMASTERED(2, false, "remastered"),
  BEST(3, false, "best"),
  EDITION(4, false, "edition");

  public final boolean strict;

  EditionTag(int id, boolean strict, String tag) {
    this.strict = strict;
  }

  @Override
  public boolean isStrict() {
    return this.strict;
  }

}
