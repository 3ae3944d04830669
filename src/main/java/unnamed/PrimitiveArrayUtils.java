/*
 * Static helpers for primitive arrays: they compare byte, int, long and short arrays by content
 * and render them as bracketed, comma-separated text, with null arrays handled explicitly.
 */
package unnamed;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;

public class PrimitiveArrayUtils extends BaseArrayUtils {
    public static boolean equalsByteArrays(byte[] bArr, byte[] bArr2) {
        // Arrays.equals counts two nulls as equal and a null and a non-null array as unequal, so
        // no null check is needed here.
        return Arrays.equals(bArr, bArr2);
    }

    public static boolean equalsIntArrays(int[] iArr, int[] iArr2) {
        return Arrays.equals(iArr, iArr2);
    }

    public static boolean equalsLongArrays(long[] jArr, long[] jArr2) {
        return Arrays.equals(jArr, jArr2);
    }

    public static boolean equalsShortArrays(short[] sArr, short[] sArr2) {
        return Arrays.equals(sArr, sArr2);
    }

    public static String byteArrayToString(byte[] bArr) {
        String joined;
        // A limit of -1 means no truncation, so the "..." marker is never used. For example, {1,
        // 2, 3} becomes "[1, 2, 3]", and a null array becomes the text "null". The other three
        // toString helpers behave the same way.
        return (bArr == null || (joined = CollectionsKt.joinToString(kotlin.collections.ArraysKt.asList(bArr), ", ", "[", "]", -1, "...", null)) == null) ? "null" : joined;
    }

    public static String intArrayToString(int[] iArr) {
        String joined;
        return (iArr == null || (joined = CollectionsKt.joinToString(kotlin.collections.ArraysKt.asList(iArr), ", ", "[", "]", -1, "...", null)) == null) ? "null" : joined;
    }

    public static String longArrayToString(long[] jArr) {
        String joined;
        return (jArr == null || (joined = CollectionsKt.joinToString(kotlin.collections.ArraysKt.asList(jArr), ", ", "[", "]", -1, "...", null)) == null) ? "null" : joined;
    }

    public static String shortArrayToString(short[] sArr) {
        String joined;
        return (sArr == null || (joined = CollectionsKt.joinToString(kotlin.collections.ArraysKt.asList(sArr), ", ", "[", "]", -1, "...", null)) == null) ? "null" : joined;
    }
}
