/*
 * Makes the package-private null-safe comparison available to other packages.
 */
package util.comparison;

public final class ComparableUtils extends ComparableBaseB {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Comparable a, Comparable b) {
        // The call names the class because this method hides the inherited one.
        return NullSafeComparator.compare(a, b);
    }
}
