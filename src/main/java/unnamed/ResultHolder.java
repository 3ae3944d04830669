package unnamed;

import kotlin.Function;

/**
 * Gives a Kotlin Function type its own name; it declares no members.
 */
public interface ResultHolder extends Function {
}
