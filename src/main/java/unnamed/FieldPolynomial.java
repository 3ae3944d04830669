package unnamed;

/** A polynomial over a GaloisField, held as its coefficients, highest degree first (GaloisField's zero, one and monomials). */
public final class FieldPolynomial {
  public final GaloisField field;
  public final int[] coefficients;

  public FieldPolynomial(GaloisField field, int[] coefficients) {
    this.field = field;
    this.coefficients = coefficients;
  }
}
