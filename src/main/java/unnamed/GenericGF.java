/*
 * Fills expTable with successive powers of two reduced by the primitive polynomial, inverts that
 * into logTable, and answers multiply and log by table lookup.
 */
package unnamed;

/** A Galois field GF(2^n) as GenericGFPoly uses it: elements add by XOR and multiply through log/exp tables. */
public final class GenericGF {
  public final int[] expTable;
  public final int[] logTable;
  public final GenericGFPoly zero;

  public GenericGF(int primitive, int size) {
    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1;
      if (x >= size) {
        // An overflowed value is reduced here, e.g. with size 8 and primitive 11 the value 8
        // becomes (8^11)&7 = 3.
        x = (x ^ primitive) & (size - 1);
      }
    }
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    zero = new GenericGFPoly(this, new int[]{0});
  }

  public static int addOrSubtract(int a, int b) {
    return a ^ b;
  }

  public GenericGFPoly getZero() {
    return zero;
  }

  public int log(int a) {
    if (a == 0) {
      throw new IllegalArgumentException();
    }
    return logTable[a];
  }

  public int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Exponents add modulo size-1, the order of the nonzero elements.
    return expTable[(logTable[a] + logTable[b]) % (expTable.length - 1)];
  }
}
