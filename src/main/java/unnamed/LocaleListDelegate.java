package unnamed;

import java.util.Locale;

// What LocaleListHolder asks of the list it wraps.
public interface LocaleListDelegate {
  Locale get(int index);

  boolean isEmpty();

  int size();

  String toLanguageTags();

  Object getLocaleList();
}
