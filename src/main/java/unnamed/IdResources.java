/*
 * Holds one mutable static int identifier for the view tree lifecycle owner.
 */
package unnamed;

public abstract class IdResources {

    public static int view_tree_lifecycle_owner = 2131364239;
}
