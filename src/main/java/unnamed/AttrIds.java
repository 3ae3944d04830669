/*
 * Groups integer resource identifiers for theme and style attributes, such as the font-provider
 * settings, so code can pass them to attribute lookups. Each field is a plain public static int
 * rather than a constant, so it is read when used at run time and can be reassigned.
 */
package unnamed;

public abstract class AttrIds {

  public static int alpha = 0x7F040041;

  public static int font = 0x7F040298;

  public static int fontProviderAuthority = 0x7F04029A;

  public static int fontProviderCerts = 0x7F04029B;

  public static int fontProviderFallbackQuery = 0x7F04029C;

  public static int fontProviderFetchStrategy = 0x7F04029D;

  public static int fontProviderFetchTimeout = 0x7F04029E;

  public static int fontProviderPackage = 0x7F04029F;

  public static int fontProviderQuery = 0x7F0402A0;

  public static int fontProviderSystemFontFamily = 0x7F0402A1;

  public static int fontStyle = 0x7F0402A2;

  public static int fontVariationSettings = 0x7F0402A3;

  public static int fontWeight = 0x7F0402A4;

  public static int lStar = 0x7F04032B;

  public static int nestedScrollViewStyle = 0x7F040440;

  public static int queryPatterns = 0x7F0404CF;

  public static int shortcutMatchRequired = 0x7F040517;

  public static int ttcIndex = 0x7F04062F;
}
