package unnamed;

import java.util.Arrays;

public class SpacedCharComparator extends StringScorer {
    // Puts a space between every character of the transformed string.
    public static String spaceOutChars(String str, StringTransform prepareTransform) {
        return Strings.join(Arrays.asList(prepareTransform.apply(str).split("")), " ").trim();
    }

    @Override
    public int compare(String o1, String o2, SimilarityMeasure comparator, StringTransform prepareTransform) {
        return comparator.score(spaceOutChars(o1, prepareTransform), spaceOutChars(o2, prepareTransform));
    }
}
