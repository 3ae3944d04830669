/*
 * Computes sunrise and sunset for a moment and position with a simplified solar model. It stores
 * them as epoch milliseconds in public fields, along with whether the given moment falls between
 * them. computeSunTimes overwrites all three fields on every call, and getInstance hands out one
 * shared, unsynchronized instance.
 */
package unnamed;

public class SunriseSunsetCalculator {

    public long sunrise;

    public long sunset;

    // 0 表示白天，1 表示夜晚
    public int state;

    public static SunriseSunsetCalculator sInstance;

    /**
     * Lazy creation without locking; two threads calling this for the first time can each create
     * an instance.
     */
    public static SunriseSunsetCalculator getInstance() {
        if (sInstance == null) {
            sInstance = new SunriseSunsetCalculator();
        }
        return sInstance;
    }

    public void computeSunTimes(long dateTimeInMillis, double latitude, double longitude) {

        // 自 J2000 起的天数
        float jday = (dateTimeInMillis - 946728000000L) / 8.64E07F;
        // 平近点角
        float meanAnomaly = 0.01720197F * jday + 6.24006F;
        double anomaly = meanAnomaly;
        // 太阳黄经
        double eclipticLongitude = Math.sin(anomaly) * 0.03341960161924362 + anomaly + Math.sin(2.0F * meanAnomaly) * 0.00034906598739326
                + Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + 1.796593063 + 3.141592653589793;
        // Longitude shifts solar noon by a fraction of a day: 90 degrees east gives -0.25, so noon
        // comes a quarter day earlier.
        double solarNoonFraction = -longitude / 360.0;
        // 太阳过中天的时刻（天）
        double solarTransit = Math.round(jday - 0.0009F - solarNoonFraction) + 0.0009F + solarNoonFraction + Math.sin(anomaly) * 0.0053 + Math.sin(2.0 * eclipticLongitude) * -0.0069;
        // 太阳赤纬
        double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331));
        double latitudeInRadians = 0.01745329238474369 * latitude;
        // 太阳位于地平线下 6° 时的时角余弦
        double hourThetaPre = (Math.sin(-0.10471975803375244) - Math.sin(latitudeInRadians) * Math.sin(declination)) / (Math.cos(latitudeInRadians) * Math.cos(declination));
        // When the cosine is out of range the sun never crosses the threshold; both times become
        // -1, and only state carries the result.
        if (hourThetaPre >= 1.0) {
            // 全天不升起
            this.state = 1;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        if (hourThetaPre <= -1.0) {
            // 全天不落下
            this.state = 0;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        // The hour angle becomes a fraction of a day: an angle of pi/2 gives 0.25, which puts
        // sunrise and sunset six hours either side of solar transit.
        double hourAngle = (float) (Math.acos(hourThetaPre) / 6.283185307179586);
        this.sunset = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        // State is day only when the given moment lies strictly between sunrise and sunset;
        // moments before sunrise or after sunset of the same solar day count as night.
        if ((this.sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L) < dateTimeInMillis && this.sunset > dateTimeInMillis) {
            this.state = 0;
            return;
        }
        this.state = 1;
    }

}
