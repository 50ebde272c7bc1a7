/*
 * Adds no members and passes the null-safe static comparison down unchanged.
 */
package util.comparison;

class ComparableBaseB extends ComparableBaseA {}
