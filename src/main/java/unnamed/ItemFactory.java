package unnamed;

/**
 *
 * Factory abstractly creates items
 *
 */
public interface ItemFactory {

  /**
   * Creates an item.
   */
  Item create(int width, int height, int density, int relativeLeft, long translateTime);

}
