/*
 * Three match classifications; their declaration order fixes their ordinal and comparison order.
 */
package app.match.result;

public enum MatchLevel {

  NON_MATCH,
  POTENTIAL_MATCH,
  MATCH
}
