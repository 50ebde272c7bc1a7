/*
 * Adds no members; it is only one inheritance step toward the public utility class.
 */
package util.comparison;

class ComparableBaseA extends NullSafeComparator {}
