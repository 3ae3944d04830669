package unnamed;

public abstract class ValidationUtil {
  public static boolean isValid(String xtcKeyId) {
    return WebViewFeatures.isSupported(xtcKeyId);
  }

}
