package unnamed;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Wraps a platform LocaleList behind a delegate. Equality, hashing and string form all come from
 * that delegate.
 */
public final class LocaleListHolder {
  /**
   * Built with no locales; also returned by forLanguageTags for null or empty input.
   */
  public static final LocaleListHolder EMPTY = of();

  public final LocaleListDelegate delegate;

  public LocaleListHolder(LocaleListDelegate delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns an empty {@code LocaleList}.
   */
  public static LocaleListHolder getEmpty() {
    return EMPTY;
  }

  /**
   * Generates a Locale list with the ordered list of locales.
   *
   * @param list of locales. The first locale in the list has the highest priority.
   */
  public static LocaleListHolder of(Locale... list) {
    return wrap(LocaleListFactory.create(list));
  }

  /**
   * Generates a new LocaleList given a comma-separated language tags.
   * Returns the empty list for a {@code null} or empty {@code list}.
   *
   * @param list comma-separated language tags. First locale in the list is the most preferred one.
   */
  public static LocaleListHolder forLanguageTags(String list) {
    if (list == null || list.isEmpty()) {
      return LocaleListHolder.getEmpty();
    }

    // Limit -1 keeps trailing empty entries, so "en," yields two tags rather than one. Whitespace
    // is not trimmed.
    String[] tags = list.split(",", -1);
    int length = tags.length;
    Locale[] localeList = new Locale[length];
    for (int i = 0; i < length; ++i) {
      localeList[i] = LocaleConstants.forLanguageTag(tags[i]);
    }

    // The LocaleList constructor throws IllegalArgumentException on repeated locales, so input
    // such as "en,en" fails here.
    return LocaleListHolder.of(localeList);
  }

  /**
   * Returns a wrapped {@link LocaleList} object.
   *
   * @param list {@link LocaleList} to be wrapped.
   */
  public static LocaleListHolder wrap(LocaleList list) {
    return new LocaleListHolder(new PlatformLocaleList(list));
  }

  /**
   * Retrieve the Locale at the specified index.
   *
   * @param index The position to retrieve.
   */
  public Locale get(int index) {
    return delegate.get(index);
  }

  /**
   * Return whether the locale list is empty.
   */
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  /**
   * Return the size of the list.
   */
  public int size() {
    return delegate.size();
  }

  /**
   * Retrieves a String representation of the language tags in this list.
   */
  public String getLanguageTags() {
    return delegate.toLanguageTags();
  }

  /**
   * Retrieves the framework LocaleList instance backing the delegate.
   */
  public Object getLocaleList() {
    return delegate.getLocaleList();
  }

  @Override
  public boolean equals(Object other) {
    // Equal only to another holder whose delegate is equal; a bare LocaleList never compares
    // equal.
    if (!(other instanceof LocaleListHolder)) {
      return false;
    }
    LocaleListHolder otherWrapper = (LocaleListHolder) other;
    return delegate.equals(otherWrapper.delegate);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public String toString() {
    return delegate.toString();
  }

  public static abstract class LocaleListFactory {
    public static LocaleList create(Locale... list) {
      return new LocaleList(list);
    }
  }

  public static abstract class LocaleConstants {
    public static final Locale[] PSEUDO_LOCALES = {
        new Locale("en", "XA"),
        new Locale("ar", "XB"),
    };

    public static Locale forLanguageTag(String languageTag) {
      return Locale.forLanguageTag(languageTag);
    }
  }
}
