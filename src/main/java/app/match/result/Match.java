/*
 * Pairs an integer score with a required MatchLevel, and compares and hashes on both fields.
 */
package app.match.result;

import kotlin.jvm.internal.Intrinsics;

public final class Match {
  public final int score;
  public final MatchLevel classification;

  /**
   * Score may be any int; only classification is checked for null.
   */
  public Match(int score, MatchLevel classification) {
    if (classification == null) {
      Intrinsics.checkNotNullParameter(classification, "classification");
      throw null;
    }
    this.score = score;
    this.classification = classification;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof Match) {
      if (this.score == ((Match)obj).score &&
          Intrinsics.areEqual(this.classification, ((Match)obj).classification)) return true;
        return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int score = this.score;
    MatchLevel classification = this.classification;
    // Enum hash codes are identity-based, so this value is not stable across JVM runs.
    return score * 31 + (classification != null ? classification.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "Match(score=" + this.score + ", classification=" + this.classification + ")";
  }
}
