package unnamed;

import androidx.core.view.MenuProvider;

/**
 * Host to which {@link MenuProvider}s can be added and from which they can be removed.
 */
public interface MenuHost {

    /**
     * Add the given {@link MenuProvider} to this {@link MenuHost}.
     *
     * @param provider The MenuProvider to be added.
     */
    void addMenuProvider(MenuProvider provider);

    /**
     * Remove the given {@link MenuProvider} from this {@link MenuHost}.
     *
     * @param provider The MenuProvider to be removed.
     */
    void removeMenuProvider(MenuProvider provider);
}
