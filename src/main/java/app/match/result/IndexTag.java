/*
 * Immutable pair of start and end markers; start is required and end may be null, and equality and
 * hashing cover both fields.
 */
package app.match.result;

import kotlin.jvm.internal.Intrinsics;

public final class IndexTag {
  public final String start;
  public final String end;

  public IndexTag(String start, String end) {
    if (start == null) {
      Intrinsics.checkNotNullParameter(start, "start");
      throw null;
    }
    this.start = start;
    this.end = end;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof IndexTag) {
      if (Intrinsics.areEqual(this.start, ((IndexTag)obj).start) &&
          Intrinsics.areEqual(this.end, ((IndexTag)obj).end))
        return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int startHash = this.start != null ? this.start.hashCode() : 0;
    String end = this.end;
    // For ("(", ")") this is 40 * 31 + 41 = 1281; a null end adds 0.
    return startHash * 31 + (end != null ? end.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "IndexTag(start=" + this.start + ", end=" + this.end + ")";
  }
}
