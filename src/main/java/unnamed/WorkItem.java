/*
 * Four named work-item states; the enum carries no fields or methods.
 */
package unnamed;

public enum WorkItem {
    Complete,
    Loading,
    Fail,
    End
}
