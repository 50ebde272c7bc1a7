/*
 * Orders two comparables with nulls first, and uses compareTo when both are non-null.
 */
package util.comparison;

class NullSafeComparator {
    // Null values sort before any non-null value.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Comparable<?>> int compare(T a, T b) {
        // Two nulls are equal, so compare(null, null) returns 0.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
