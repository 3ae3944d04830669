package unnamed;

import java.security.SecureRandom;
import java.util.Random;

public class RandomChunkFactory {

  // Maximum allowed chunks size.
  public static final int MAX_CHUNKS_SIZE = 1024 * 1024;

  private final Random random;

  protected final int maxSize;

  /**
   * Constructor.
   */
  public RandomChunkFactory() {
    this(MAX_CHUNKS_SIZE);
  }

  /**
   * Constructor.
   *
   * @param maxSize Maximum chunks size.
   */
  public RandomChunkFactory(int maxSize) {
    this.random = new SecureRandom();
    this.maxSize = Math.min(Math.max(1, maxSize), MAX_CHUNKS_SIZE);
  }

  /**
   * Create new random buffer.
   *
   * @return new RandomBuffer instance.
   */
  public RandomBuffer createRandomBuffer() {
    return createBuffer(random.nextInt(maxSize) + 1);
  }

  /**
   * Create new random buffer.
   *
   * @param size fixed chunk size
   * @return new RandomBuffer instance.
   */
  public RandomBuffer createBuffer(int size) {
    return new RandomBuffer(size);
  }
}
