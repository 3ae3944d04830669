/*
 * Transforms a list of items; unless overridden, every implementation reports the one shared
 * default identifier.
 */
package unnamed;

import java.util.List;

public interface IdentifiedProcessor {
   Identifier DEFAULT_IDENTIFIER = Identifier.of(new Object());

   default Identifier getIdentifier() {
      return DEFAULT_IDENTIFIER;
   }

   List process(List items);
}
