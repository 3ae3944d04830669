/*
 * A concrete Source that adds nothing, so it carries only what Source itself defines.
 */
package unnamed;

public class DefaultSource implements Source {
}
