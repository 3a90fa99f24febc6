/*
 * Holds four fixed lists of IndexTag start and end markers; three of them pair parentheses with
 * square brackets, and dashBrackets puts a spaced dash first.
 */
package app.match;

import app.match.result.IndexTag;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BracketPairs {

  public static final List<IndexTag> defaultBrackets = CollectionsKt.listOf(new IndexTag("(", ")"),
      new IndexTag("[", "]"));

  public static final List<IndexTag> titleBrackets = CollectionsKt.listOf(new IndexTag("(", ")"),
      new IndexTag("[", "]"));

  /**
   * The dash entry has a null end, so only its start text is set.
   */
  public static final List<IndexTag> dashBrackets =
      CollectionsKt.listOf(new IndexTag(" - ", null), new IndexTag("(", ")"), new IndexTag("[", "]"));

  public static final List<IndexTag> featureBrackets =
      CollectionsKt.listOf(new IndexTag("(", ")"), new IndexTag("[", "]"));
}
