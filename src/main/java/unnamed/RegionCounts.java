/*
 * Holds two counts that Gson fills from the JSON keys usa and chn, compared by value.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class RegionCounts {
    @SerializedName("usa")
    private int usaCount;
    @SerializedName("chn")
    private int channelCount;

    public final int getUsaCount() {
        return this.usaCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RegionCounts)) {
            return false;
        }

        RegionCounts counts = (RegionCounts) obj;
        return this.channelCount == counts.channelCount && this.usaCount == counts.usaCount;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a channelCount of 2 and a usaCount of 3
        // give 65.
        return Integer.hashCode(this.channelCount) * 31 + Integer.hashCode(this.usaCount);
    }

    @Override
    public String toString() {
        // Joins labels decoded by XorCipher with both counts and a closing parenthesis.
        return XorCipher.decodeToString(new byte[]{}, new byte[]{}) + this.channelCount
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + this.usaCount + ')';
    }
}
