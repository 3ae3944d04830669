/*
 * Checks whether a flat float array holds exactly the 4x4 identity matrix.
 */
package unnamed

fun isIdentity(matrix: FloatArray): Boolean {
    // Arrays shorter than 16 give false instead of throwing; entries past index 15 are ignored.
    return if (matrix.size < 16) {
        false
    } else {
        // Ones sit at indices 0, 5, 10 and 15, the diagonal in row- or column-major layout alike;
        // comparison is exact, so 0.9999999f or NaN fails.
        matrix[0] == 1.0f &&
            matrix[1] == 0.0f &&
            matrix[2] == 0.0f &&
            matrix[3] == 0.0f &&
            matrix[4] == 0.0f &&
            matrix[5] == 1.0f &&
            matrix[6] == 0.0f &&
            matrix[7] == 0.0f &&
            matrix[8] == 0.0f &&
            matrix[9] == 0.0f &&
            matrix[10] == 1.0f &&
            matrix[11] == 0.0f &&
            matrix[12] == 0.0f &&
            matrix[13] == 0.0f &&
            matrix[14] == 0.0f &&
            matrix[15] == 1.0f
    }
}
