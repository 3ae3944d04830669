/*
 * Holds one shared, mutable static int that starts at -1 and any code may reassign.
 */
package unnamed;

public abstract class Defaults {

    public static int unsetValue = -1;
}
