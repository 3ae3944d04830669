/*
 * Forwards every call to the wrapped LocaleList unchanged, and getLocaleList returns that list
 * itself for callers that need the platform type.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

// LocaleListHolder's delegate over the platform's LocaleList.
public final class PlatformLocaleList implements LocaleListDelegate {
  private final LocaleList localeList;

  public PlatformLocaleList(LocaleList localeList) {
    this.localeList = localeList;
  }

  @Override
  public Locale get(int index) {
    return localeList.get(index);
  }

  @Override
  public boolean isEmpty() {
    return localeList.isEmpty();
  }

  @Override
  public int size() {
    return localeList.size();
  }

  @Override
  public String toLanguageTags() {
    return localeList.toLanguageTags();
  }

  @Override
  public Object getLocaleList() {
    return localeList;
  }

  @Override
  public boolean equals(Object other) {
    // Equal only to another PlatformLocaleList over an equal list, which keeps it consistent with
    // hashCode, also taken from the list.
    return other instanceof PlatformLocaleList && localeList.equals(((PlatformLocaleList) other).localeList);
  }

  @Override
  public int hashCode() {
    return localeList.hashCode();
  }

  @Override
  public String toString() {
    return localeList.toString();
  }
}
