/*
 * Represents a polynomial over a GenericGF field as a coefficient array ordered from the highest
 * degree down, and implements addition, multiplication, scaling, shifting and evaluation on it.
 * The constructor strips leading zeros, so every instance except the zero polynomial {0} has a
 * nonzero first coefficient; isZero and getDegree rely on this. Operations that combine two
 * polynomials require both to have equal fields and build their results through that constructor.
 */
package unnamed;

public final class GenericGFPoly {
    /**
     * Index 0 holds the highest-degree coefficient. When no stripping is needed this is the
     * caller's own array, so later changes to it show through.
     */
    public final int[] coefficients;
    public final GenericGF field;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        // An empty array is rejected; the zero polynomial must be passed as at least one 0.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        } else {
            this.field = field;
            int coefficientsLength = coefficients.length;
            // Example: {0, 0, 3, 5} is stripped to {3, 5}, the degree-1 polynomial 3x + 5, while
            // {0, 0} becomes {0}.
            if (coefficientsLength > 1 && coefficients[0] == 0) {
                // Strip leading zero coefficients
                int firstNonZero;
                for(firstNonZero = 1; firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0; ++firstNonZero) {
                }

                if (firstNonZero == coefficientsLength) {
                    this.coefficients = new int[]{0};
                } else {
                    this.coefficients = new int[coefficientsLength - firstNonZero];
                    System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                }
            } else {
                this.coefficients = coefficients;
            }

        }
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    public boolean isZero() {
        // Checking only the first coefficient is enough, because after construction a leading zero
        // remains only in the single-coefficient zero polynomial.
        return this.coefficients[0] == 0;
    }

    public int getCoefficient(int degree) {
        // Converts a degree to an array index by counting from the end: for {3, 5}, degree 0 gives
        // 5 and degree 1 gives 3. A degree above getDegree or below 0 is out of bounds.
        return this.coefficients[this.coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        if (a == 0) {
            return this.getCoefficient(0);
        } else {
            int size = this.coefficients.length;
            int result;
            int i;
            // At 1 every power of a is 1, so the result is all coefficients combined through
            // addOrSubtract.
            if (a == 1) {
                result = 0;
                int[] values;
                int count = (values = this.coefficients).length;

                for(i = 0; i < count; ++i) {
                    int coefficient = values[i];
                    result = GenericGF.addOrSubtract(result, coefficient);
                }

                return result;
            } else {
                // Horner's scheme: start from the leading coefficient, and at each step multiply
                // by a in the field and add the next coefficient. For {3, 5} this gives 3·a + 5
                // computed with field operations.
                result = this.coefficients[0];

                for(i = 1; i < size; ++i) {
                    result = GenericGF.addOrSubtract(this.field.multiply(a, result), this.coefficients[i]);
                }

                return result;
            }
        }
    }

    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.isZero()) {
            return other;
        } else {
            return other.isZero() ? this : this.addOrSubtractInternal(other);
        }
    }

    private GenericGFPoly addOrSubtractInternal(GenericGFPoly other) {
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }

        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // The extra high-degree terms of the longer polynomial have no partner and are copied
        // unchanged. For lengths 4 and 2, lengthDiff is 2: positions 0 and 1 are copied, and
        // positions 2 and 3 combine both polynomials.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for(int i = lengthDiff; i < largerCoefficients.length; ++i) {
            sumDiff[i] = GenericGF.addOrSubtract(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }

        // Going through the constructor strips any leading terms that cancelled.
        return new GenericGFPoly(this.field, sumDiff);
    }

    public GenericGFPoly multiply(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (!this.isZero() && !other.isZero()) {
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            // A product of degrees m and n has degree m + n, hence aLength + bLength - 1 slots;
            // lengths 3 and 2 give 4.
            int[] product = new int[aLength + bLength - 1];

            for(int i = 0; i < aLength; ++i) {
                int aCoeff = aCoefficients[i];

                for(int j = 0; j < bLength; ++j) {
                    // Term i of this and term j of other meet at index i + j, and the products
                    // that land on each index are accumulated there.
                    product[i + j] = GenericGF.addOrSubtract(product[i + j], this.field.multiply(aCoeff, bCoefficients[j]));
                }
            }

            return new GenericGFPoly(this.field, product);
        } else {
            return this.field.getZero();
        }
    }

    public GenericGFPoly multiplyByScalar(int scalar) {
        if (scalar == 0) {
            return this.field.getZero();
        } else if (scalar == 1) {
            // Scaling by 1 returns this same instance rather than a copy.
            return this;
        } else {
            int size = this.coefficients.length;
            int[] product = new int[size];

            for(int i = 0; i < size; ++i) {
                product[i] = this.field.multiply(this.coefficients[i], scalar);
            }

            return new GenericGFPoly(this.field, product);
        }
    }

    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        // Multiplies by coefficient·x^degree. The product array is longer by degree and its
        // trailing slots stay 0, which shifts each term up. Example: degree 2 on {3, 5} gives {3c,
        // 5c, 0, 0}, with field products.
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.getZero();
        } else {
            int size = this.coefficients.length;
            int[] product = new int[size + degree];

            for(int i = 0; i < size; ++i) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
            }

            return new GenericGFPoly(this.field, product);
        }
    }

    @Override
    public String toString() {
        if (this.isZero()) {
            return "0";
        }
        // Terms are written from the highest degree down and zero coefficients are skipped. Each
        // coefficient is shown through field.log, with powers 0 and 1 written as 1 and a.
        StringBuilder result = new StringBuilder(8 * this.getDegree());

        for(int degree = this.getDegree(); degree >= 0; --degree) {
            int coefficient = this.getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == this.getDegree()) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }

                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }

                if (degree == 0 || coefficient != 1) {
                    int alphaPower = this.field.log(coefficient);
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("");
                        result.append(alphaPower);
                    }
                }

                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("");
                        result.append(degree);
                    }
                }
            }
        }

        return result.toString();
    }
}
