package unnamed;

/**
 * <p>This class contains utility methods for performing mathematical operations over
 * a Galois Field. Operations use a given generator in calculations.</p>
 *
 * <p>Elements of the field are represented as an {@code int}.
 * </p>
 *
 */
public final class GaloisField {

  /**
   * The field of size 929 with generator 3.
   */
  public static final GaloisField DEFAULT_FIELD = new GaloisField(929, 3);
  public final int size;
  public final FieldPolynomial zeroPoly;
  public final FieldPolynomial onePoly;
  public final int[] expTable;
  public final int[] logTable;

  /**
   * Create a representation of GF(size) using the given generator.
   *
   * @param size the size of the field.
   * @param primitive the generator used to build the exponent table.
   */
  public GaloisField(int size, int primitive) {
    this.size = size;
    this.expTable = new int[size];
    this.logTable = new int[size];
    int x = 1;

    for(int i = 0; i < size; ++i) {
      this.expTable[i] = x;
      x = x * primitive % size;
    }

    for(int i = 0; i < size - 1; ++i) {
      this.logTable[this.expTable[i]] = i;
    }

    this.zeroPoly = new FieldPolynomial(this, new int[]{0});
    this.onePoly = new FieldPolynomial(this, new int[]{1});
  }

  public int exp(int a) {
    return this.expTable[a];
  }

  public FieldPolynomial buildMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    } else if (coefficient == 0) {
      return this.zeroPoly;
    } else {
      int[] coefficients = new int[degree + 1];
      coefficients[0] = coefficient;
      return new FieldPolynomial(this, coefficients);
    }
  }

  public FieldPolynomial getZero() {
    return this.zeroPoly;
  }

  public FieldPolynomial getOne() {
    return this.onePoly;
  }

  public int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    } else {
      return this.expTable[this.size - this.logTable[a] - 1];
    }
  }

  public int log(int a) {
    if (a == 0) {
      throw new IllegalArgumentException();
    } else {
      return this.logTable[a];
    }
  }

  public int getSize() {
    return this.size;
  }

  public int multiply(int a, int b) {
    return a != 0 && b != 0 ? this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)] : 0;
  }

  public int subtract(int a, int b) {
    return (a + this.size - b) % this.size;
  }

  public int addOrSubtract(int a, int b) {
    return (a + b) % this.size;
  }
}
