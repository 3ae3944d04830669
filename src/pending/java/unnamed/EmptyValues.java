package unnamed;

public abstract class EmptyValues {
  public static final IntValueList defaultSpec = new IntValueList(0);

  public static final int[] emptyIntArray = new int[0];

  public static final int[] getEmptyIntArray() {
    return emptyIntArray;
  }

  public static final IntValueList createSpec() {
    return new IntValueList(0, 1, null);
  }
}
