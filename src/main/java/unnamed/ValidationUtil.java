/*
 * Reports whether WebView supports the feature named by the given string.
 */
package unnamed;

public abstract class ValidationUtil {
  public static boolean isValid(String xtcKeyId) {
    return androidx.webkit.internal.WebViewFeatureInternal.isSupported(xtcKeyId);
  }

}
