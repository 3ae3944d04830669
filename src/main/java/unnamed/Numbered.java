/*
 * Declares a single accessor for an integer number.
 */
package unnamed;

public interface Numbered {
    int getNumber();
}
