/*
 * Splits a header value into comma-separated elements, each a trimmed value plus
 * semicolon-separated name=value parameters, returned as HeaderValue objects. parseHeaderElements
 * loops over parseElement, which consumes one element and returns the index where the next one
 * begins. Parameters go through parseParams, parseParamValue and, for quoted values,
 * parseQuotedValue. Each helper returns the index it stopped at and leaves any ',' or ';' there
 * for its caller to act on.
 */
package unnamed;

import io.ktor.http.HeaderValueParam;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class HeaderElementParser {
   /**
    * Lets a quote end a quoted value only if, after any spaces, the string ends or a ';' (59) or
    * ',' (44) follows. In `"a" b` the quote is followed by 'b', so this returns false and the
    * quote is kept as text.
    */
   public static final boolean isAtElementEnd(String value, int index) {
      int next;
      for(next = index + 1; next < value.length() && value.charAt(next) == 32; ++next) {
         ;
      }

      boolean atEnd;
      if(next == value.length()) {
         atEnd = true;
      } else if(value.charAt(next) != 59 && value.charAt(next) != 44) {
         atEnd = false;
      } else {
         atEnd = true;
      }

      return atEnd;
   }

   public static final List parseHeader(String value) {
      return parseHeaderElements(value, false);
   }

   /**
    * Null and empty input both give an empty list; an empty string has a last index of -1, so the
    * loop never runs. With parametersOnly, every element's value is empty and all of its text is
    * read as parameters. Example: "text/html; q=0.8, b" yields ("text/html", [q=0.8]) and ("b",
    * []).
    */
   public static final List parseHeaderElements(String value, boolean parametersOnly) {
      if(value == null) {
         return CollectionsKt.emptyList();
      } else {
         LazyValue elements = LazyFactory.create(LazyThreadSafetyMode.NONE, HeaderElementParser::newElementList);

         int position;
         for(position = 0; position <= StringsKt.getLastIndex(value); position = parseElement(value, position, elements, parametersOnly)) {
            ;
         }

         return getListOrEmpty(elements);
      }
   }

   public static final ArrayList newElementList() {
      return new ArrayList();
   }

   /**
    * Returns the index after the element's comma, or the length when the element runs to the end.
    * The value stops at the first ';' if there is one, otherwise at the comma or the end, so the
    * ';' at index 9 in the example above gives "text/html".
    */
   public static final int parseElement(String value, int start, LazyValue elements, boolean parametersOnly) {
      LazyValue params = LazyFactory.create(LazyThreadSafetyMode.NONE, HeaderElementParser::newParamList);
      Integer valueEnd;
      if(parametersOnly) {
         valueEnd = Integer.valueOf(start);
      } else {
         valueEnd = null;
      }

      int position;
      for(position = start; position <= StringsKt.getLastIndex(value); ) {
         char current = value.charAt(position);
         if(current != 44) {
            if(current != 59) {
               if(parametersOnly) {
                  position = parseParams(value, position, params);
               } else {
                  ++position;
               }
            } else {
               if(valueEnd == null) {
                  valueEnd = Integer.valueOf(position);
               }

               ++position;
               position = parseParams(value, position, params);
            }
         } else {
            ((ArrayList)elements.getValue()).add(new HeaderValue(substringTrimmed(value, start, valueEnd != null?valueEnd.intValue():position), getListOrEmpty(params)));
            position += 1;
            return position;
         }
      }

      ((ArrayList)elements.getValue()).add(new HeaderValue(substringTrimmed(value, start, valueEnd != null?valueEnd.intValue():position), getListOrEmpty(params)));
      return position;
   }

   public static final ArrayList newParamList() {
      return new ArrayList();
   }

   /**
    * The returned index rests on the separator rather than past it, so parseElement can tell a ','
    * (next element) from a ';' (next parameter). A name with no '=' gets an empty value.
    */
   public static final int parseParams(String value, int start, LazyValue params) {
      int position;
      for(position = start; position <= StringsKt.getLastIndex(value); ++position) {
         char current = value.charAt(position);
         if(current != 44 && current != 59) {
            if(current == 61) {
               Pair parsed = parseParamValue(value, position + 1);
               int next = ((Number)parsed.getFirst()).intValue();
               addParam(params, value, start, position, (String)parsed.getSecond());
               return next;
            }
         } else {
            addParam(params, value, start, position, "");
            return position;
         }
      }

      addParam(params, value, start, position, "");
      return position;
   }

   /**
    * Blank names, as produced by "a;;b" or a trailing ';', are skipped. If nothing else is added,
    * the lazy list is never created.
    */
   public static final void addParam(LazyValue params, String value, int start, int end, String paramValue) {
      String name = substringTrimmed(value, start, end);
      if(name.length() != 0) {
         ((ArrayList)params.getValue()).add(new HeaderValueParam(name, paramValue));
      }

   }

   /**
    * A leading '"' hands off to parseQuotedValue. Otherwise the value runs to the next ',' or ';'
    * and is trimmed, so in "q=0.8, b" it is "0.8" and the returned index is the comma.
    */
   public static final Pair parseParamValue(String value, int start) {
      Pair result;
      if(value.length() == start) {
         result = TuplesKt.to(Integer.valueOf(start), "");
      } else if(value.charAt(start) == 34) {
         result = parseQuotedValue(value, start + 1);
      } else {
         int position;
         for(position = start; position <= StringsKt.getLastIndex(value); ++position) {
            char current = value.charAt(position);
            if(current == 44 || current == 59) {
               return TuplesKt.to(Integer.valueOf(position), substringTrimmed(value, start, position));
            }
         }

         result = TuplesKt.to(Integer.valueOf(position), substringTrimmed(value, start, position));
      }

      return result;
   }

   /**
    * Separators inside the quotes are copied into the value, and the returned index is past the
    * accepted closing quote. Without such a quote, the result keeps its leading '"' and the index
    * is the string length.
    */
   public static final Pair parseQuotedValue(String value, int position) {
      StringBuilder builder = new StringBuilder();

      while(position <= StringsKt.getLastIndex(value)) {
         char current = value.charAt(position);
         if(current == 34 && isAtElementEnd(value, position)) {
            ++position;
            return TuplesKt.to(Integer.valueOf(position), builder.toString());
         }

         if(current == 92 && position < StringsKt.getLastIndex(value) - 2) {
            builder.append(value.charAt(position + 1));
            position += 2;
         } else {
            builder.append(current);
            ++position;
         }
      }

      return TuplesKt.to(Integer.valueOf(position), "\"" + builder.toString());
   }

   public static final String substringTrimmed(String value, int start, int end) {
      String part = value.substring(start, end);
      return StringsKt.trim(part).toString();
   }

   /**
    * Lazy lists that were never touched are never created, and an empty list stands in for them.
    */
   public static final List getListOrEmpty(LazyValue lazyList) {
      List list;
      if(lazyList.isInitialized()) {
         list = (List)lazyList.getValue();
      } else {
         list = CollectionsKt.emptyList();
      }

      return list;
   }
}
