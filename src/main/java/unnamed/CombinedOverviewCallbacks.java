/*
 * Merges OverviewCallbacks and OverviewListener into one interface type with no members of its
 * own.
 */
package unnamed;

public interface CombinedOverviewCallbacks extends
        OverviewCallbacks, OverviewListener {
}
