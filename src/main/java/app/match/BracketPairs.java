package app.match;

import app.match.result.IndexTag;

import java.util.List;

public final class BracketPairs {

  /**
   * Each pair is an opening and closing marker; a null end, as with the dash, means the marker has
   * no closing partner.
   */
  public static final List<IndexTag> defaultBrackets = kotlin.collections.CollectionsKt.listOf(new IndexTag[] {new IndexTag("(", ")"),
      new IndexTag("[", "]")});

  public static final List<IndexTag> titleBrackets = kotlin.collections.CollectionsKt.listOf(new IndexTag[] {new IndexTag("(", ")"),
      new IndexTag("[", "]")});

  /**
   * The dash comes first in this list, ahead of the bracket pairs.
   */
  public static final List<IndexTag> dashBrackets =
      kotlin.collections.CollectionsKt.listOf(new IndexTag[] {new IndexTag(" - ", null), new IndexTag("(", ")"), new IndexTag("[", "]")});

  public static final List<IndexTag> featureBrackets =
      kotlin.collections.CollectionsKt.listOf(new IndexTag[] {new IndexTag("(", ")"), new IndexTag("[", "]")});
}
