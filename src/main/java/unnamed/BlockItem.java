/*
 * A name and a mode for a DivKit block, compared by equivalence and hashed from the same two
 * fields.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.expressions.ExpressionResolver;

/** A named DivKit block and its mode. */
public final class BlockItem implements Hashable {
    public final String name;
    public final BlockMode type;

    public BlockItem(String name, BlockMode type) {
        this.name = name;
        this.type = type;
    }

    /**
     * The resolvers are not used: both fields are plain values, so items match exactly when name
     * and mode are equal. A null other gives false.
     */
    public boolean isEquivalentTo(BlockItem other, ExpressionResolver resolver, ExpressionResolver otherResolver) {
        return other != null && name.equals(other.name) && type.equals(other.type);
    }

    @Override
    public int hash() {
        // The sum of three hashes; items equal under isEquivalentTo get the same hash.
        return BlockItem.class.hashCode() + name.hashCode() + type.hashCode();
    }
}
