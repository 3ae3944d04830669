/*
 * Turns eight measured bar and space widths into a PDF417 symbol bit pattern. classify first
 * quantizes the widths to 17 modules with toBinHistogram and packs them into bits with encodeRuns.
 * It keeps that result if the PDF417 codeword table knows it; otherwise findNearestTemplate picks
 * the table pattern whose normalized widths are closest to the raw ones. The templates table is
 * built once, when the class loads.
 */
package unnamed;

import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.pdf417.PDF417Common;

public abstract class BitPatternMatcher {
    // 每个图案的 8 个柱宽特征
    // 维度：[图案数][8]
    // 单位：归一化长度（该柱占 17 个模块的比例）
    public static final float[][] templates = new float[PDF417Common.SYMBOL_TABLE.length][8];

    static {
        // Each table pattern is split, from its lowest bit upward, into eight runs of equal bits;
        // runs are stored back to front, so index 0 holds the run of the highest bits, matching
        // the order of measured widths.
        for (int t = 0; t < PDF417Common.SYMBOL_TABLE.length; t++) {
            int pattern = PDF417Common.SYMBOL_TABLE[t];
            int lastBit = (pattern & 1);
            for (int i = 0; i < 8; i++) {
                int count = 0;
                int currentBit;
                // Shifts out the current run; the first differing bit ends it and becomes the bit
                // value of the next run.
                while (((currentBit = pattern & 1) == lastBit)) {
                    count++;
                    pattern >>= 1;
                }
                templates[t][7 - i] = count / 17f;
                lastBit = currentBit;
            }
        }
    }

    /**
     * Writes each run as that many bits, most significant first, with even-index runs as ones and
     * odd-index runs as zeros; for example runs {2,1,3} give binary 110000, which is 48. Only the
     * low 32 bits survive the cast.
     */
    public static int encodeRuns(int[] runs) {
        long res = 0L;
        for (int i = 0; i < runs.length; i++) {
            for (int j = 0; j < runs[i]; j++) {
                res = res << 1 | ((i % 2 == 0) ? 1 : 0);
            }
        }
        return (int) res;
    }

    /**
     * 使用模板匹配寻找最接近的图案
     */
    public static int findNearestTemplate(int[] runs) {
        // 1. 归一化输入图案
        int sum = MathUtils.sum(runs);
        float[] normalizedRuns = new float[8];
        // With a total width of 0 or 1 the vector stays all zeros and is compared against the
        // templates as is. At least eight runs must be passed.
        if (sum > 1) {
            for (int i = 0; i < normalizedRuns.length; i++) {
                normalizedRuns[i] = (float) runs[i] / sum;
            }
        }

        // 2. 寻找最小距离的模板
        int bestPattern = -1;
        float minDistance = Float.MAX_VALUE;

        for (int i = 0; i < templates.length; i++) {
            float distance = 0;
            float[] t = templates[i];

            for (int j = 0; j < normalizedRuns.length; j++) {
                // 欧几里德距离的平方
                float diff = t[j] - normalizedRuns[j];
                distance += diff * diff;

                // 剪枝优化：如果当前距离已经大于已找到的最小距离，跳过
                if (distance >= minDistance) break;
            }

            if (distance < minDistance) {
                minDistance = distance;
                // The table value, not the template index, is returned; on equal distances the
                // earlier template wins, because only a strictly smaller distance replaces it.
                bestPattern = PDF417Common.SYMBOL_TABLE[i];
            }
        }

        return bestPattern;
    }

    public static int encodeAndValidate(int[] runs) {
        int pattern = encodeRuns(runs);
        int tableValue = PDF417Common.getCodeword(pattern);

        if (tableValue == -1) return -1;
        return pattern;
    }

    public static int classify(int[] runs) {
        int[] binnedRuns = toBinHistogram(runs);
        int pattern1 = encodeAndValidate(binnedRuns);
        if (pattern1 != -1) return pattern1;
        return findNearestTemplate(runs);
    }

    public static int[] toBinHistogram(int[] histogram) {
        float sum = MathUtils.sum(histogram);
        int[] bin = new int[8];
        int currentHistIndex = 0;
        int accu = 0;

        // Each of the 17 modules goes to the run covering its centre, at sum/34 + sum*i/17 pixels.
        // For 34 pixels the centres are 1, 3, 5 and so on, so a first run of 4 pixels takes
        // modules 0 and 1, and the run index advances at module 2. The index moves by at most one
        // run per module.
        for (int i = 0; i < 17; i++) {
            if (accu + histogram[currentHistIndex] <= sum / 34 + sum * i / 17) {
                accu += histogram[currentHistIndex];
                currentHistIndex++;
            }
            bin[currentHistIndex]++;
        }

        return bin;
    }
}
