/*
 * Mutable holder for app and device details: app name, package, version, installer, device model,
 * OS version, locale, region, country code, carrier and a timestamp. Every string field starts as
 * "", so a reader gets an empty string rather than null until the matching setter runs. Each
 * setter stores its argument as given, including null or "", with no validation. Only app name,
 * carrier, country code, package name and version name have getters, so the other values are read
 * through the public fields.
 */
package unnamed;

public final class DeviceInfo2 {
    public String appName = "";
    public String packageName = "";
    public String versionName = "";
    public String installerName = "";
    public String deviceModel = "";
    public String osVersion = "";
    public String locale = "";
    public String region = "";
    public String countryCode = "";
    public String carrier = "";
    /**
     * Holds 0 until setTimestamp is called, and has no getter, unlike the five string fields that
     * do.
     */
    public long timestamp;

    public final String getAppName() {
        return this.appName;
    }

    public final String getCarrier() {
        return this.carrier;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final void setAppName(String str) {
        byte[] bArr = {};
        XorCipher.decodeToString(bArr, new byte[0]);
        this.appName = str;
    }

    public final void setCarrier(String str) {
        byte[] bArr = {};
        XorCipher.decodeToString(bArr, new byte[0]);
        this.carrier = str;
    }

    public final void setCountryCode(String str) {
        byte[] bArr = {};
        XorCipher.decodeToString(bArr, new byte[0]);
        this.countryCode = str;
    }

    public final void setDeviceModel(String str) {
        byte[] bArr = {};
        XorCipher.decodeToString(bArr, new byte[0]);
        this.deviceModel = str;
    }

    public final void setInstallerName(String str) {
        byte[] bArr = {};
        XorCipher.decodeToString(bArr, new byte[0]);
        this.installerName = str;
    }

    public final void setLocale(String str) {
        byte[] bArr = {};
        XorCipher.decodeToString(bArr, new byte[0]);
        this.locale = str;
    }

    public final void setOsVersion(String str) {
        byte[] bArr = {};
        XorCipher.decodeToString(bArr, new byte[0]);
        this.osVersion = str;
    }

    public final void setPackageName(String str) {
        byte[] bArr = {};
        XorCipher.decodeToString(bArr, new byte[0]);
        this.packageName = str;
    }

    public final void setRegion(String str) {
        byte[] bArr = {};
        XorCipher.decodeToString(bArr, new byte[0]);
        this.region = str;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    public final void setVersionName(String str) {
        byte[] bArr = {};
        XorCipher.decodeToString(bArr, new byte[0]);
        this.versionName = str;
    }
}
