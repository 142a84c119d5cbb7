/*
 * Provides static string helpers for names: incrementName bumps the trailing number of a name,
 * incrementNumeric does the digit arithmetic with carry, and compareNatural orders strings so that
 * digits compare by value. incrementName splits a name at a separator and passes only the part
 * after it to incrementNumeric. compareNatural relies on trimLeadingZeros to drop leading zeros
 * and spaces before each step. The class keeps no per-instance state; its one field is the static
 * separator list.
 */
package app.render;

public final class StringUtils2 extends PropertyHolder {
   /**
    * The order of the separators does not matter, because incrementName keeps the largest index
    * any of them yields.
    */
   private static PropertyWriter separators = new PropertyWriter(new String[] {" ", ".", "_", "-", "/"});

   public static String incrementName(String name) {
      int lastSeparatorIndex = 0;
      PropertyWriter separatorList = separators;
      for (int i = 0; i<separatorList.count; i++) {
         String separator = (String)separatorList.get(i);
         int separatorIndex = StringUtil2.indexOf(name, separator, null);
         // A separator at index 0 is never chosen, so a name that starts with one is handled as if
         // it had none.
         if(separatorIndex > lastSeparatorIndex) {
            lastSeparatorIndex = separatorIndex;
         }
      }
      if(lastSeparatorIndex == 0) {
         // With no separator the whole name must end in digits; if incrementNumeric returns null
         // the name comes back unchanged, so 19 gives 20 and item stays item.
         String incrementedName = incrementNumeric(name);
         if(incrementedName == null) {
            return name;
         } else {
            return incrementedName;
         }
      }
      String prefix = StringUtil2.substring(name, 0, Integer.valueOf(lastSeparatorIndex));
      String separator = StringUtil2.substring(name, lastSeparatorIndex, Integer.valueOf(lastSeparatorIndex + 1));
      // For Layer 9 the split gives prefix Layer, a space as separator and suffix 9, which
      // incrementNumeric turns into 10, giving Layer 10.
      String suffix = StringUtil2.substring(name, lastSeparatorIndex + 1, null);
      // A name that ends in its separator has nothing to increment and is returned as it is.
      if(suffix.length() == 0) {
         return name;
      }
      String incrementedSuffix = incrementNumeric(suffix);
      if(incrementedSuffix == null) {
         return name;
      }
      return prefix + separator + incrementedSuffix;
   }

   public static int compareNatural(String s1, String s2) {
      while(true) {
         // null sorts before any string, and two nulls are equal.
         if(s1 == null && s2 == null) return 0;
         if(s1 == null) return -1;
         if(s2 == null) return 1;
         String trimmed1 = trimLeadingZeros(s1);
         String trimmed2 = trimLeadingZeros(s2);
         // The lengths of the trimmed remainders are compared before any character at every step,
         // so a shorter remainder sorts first: 007 trims to 7 and sorts before 10, and b sorts
         // before aa.
         if(trimmed1.length() < trimmed2.length()) return -1;
         if(trimmed1.length() > trimmed2.length()) return 1;
         if(trimmed1.length() == 0 && trimmed2.length() == 0) return 0;
         String first1 = StringUtil2.substring(trimmed1, 0, Integer.valueOf(1));
         String first2 = StringUtil2.substring(trimmed2, 0, Integer.valueOf(1));
         Object n1 = XmlUtil.toNumberOrNull(first1), n2 = XmlUtil.toNumberOrNull(first2);
         // When neither first character is numeric they are compared as characters; if they are
         // equal, both strings drop that character and the loop goes on.
         if(ValueConverter.equal(n1, null) && ValueConverter.equal(n2, null)) {
            Object char1 = StringUtil2.charAt(first1, 0), char2 = StringUtil2.charAt(first2, 0);
            if(ValueConverter.equal(char1, char2)) {
               s1 = StringUtil2.substring(trimmed1, 1, null);
               s2 = StringUtil2.substring(trimmed2, 1, null);
               continue;
            }
            if(ValueConverter.compare(char1, char2) < 0) return -1;
            return 1;
         }
         // A non-numeric character sorts after a digit.
         if(ValueConverter.equal(n1, null)) return 1;
         if(ValueConverter.equal(n2, null)) return -1;
         if(ValueConverter.compare(n1, n2) < 0) return -1;
         if(ValueConverter.compare(n1, n2) > 0) return 1;
         // The digits are equal, so one character is dropped from each string and the loop
         // repeats; the new remainders are trimmed again, so zeros inside the strings are skipped
         // as well.
         s1 = StringUtil2.substring(trimmed1, 1, null);
         s2 = StringUtil2.substring(trimmed2, 1, null);
      }
   }

   /**
    * An empty string counts as 0, which lets a carry past the first digit add a new leading 1: for
    * 99 the last 9 carries into 9, which carries into the empty prefix, giving 1, then 10, then
    * 100.
    */
   public static String incrementNumeric(String s) {
      if(s.length() == 0) {
         return "1";
      }
      String prefix = "";
      // Only the last character is tested here; the rest is kept as the prefix and examined only
      // when a 9 carries into it, so a5 gives a6 while a9 gives null.
      if(s.length() > 1) {
         prefix = StringUtil2.substring(s, 0, Integer.valueOf(s.length() - 1));
         s = StringUtil2.substring(s, s.length() - 1, Integer.valueOf(s.length()));
      }
      if(ValueConverter.equalValues((Object) s, (Object) "0")) {
         return prefix + "1";
      } else if(ValueConverter.equalValues((Object) s, (Object) "1")) {
         return prefix + "2";
      } else if(ValueConverter.equalValues((Object) s, (Object) "2")) {
         return prefix + "3";
      } else if(ValueConverter.equalValues((Object) s, (Object) "3")) {
         return prefix + "4";
      } else if(ValueConverter.equalValues((Object) s, (Object) "4")) {
         return prefix + "5";
      } else if(ValueConverter.equalValues((Object) s, (Object) "5")) {
         return prefix + "6";
      } else if(ValueConverter.equalValues((Object) s, (Object) "6")) {
         return prefix + "7";
      } else if(ValueConverter.equalValues((Object) s, (Object) "7")) {
         return prefix + "8";
      } else if(ValueConverter.equalValues((Object) s, (Object) "8")) {
         return prefix + "9";
      } else if(ValueConverter.equalValues((Object) s, (Object) "9")) {
         prefix = incrementNumeric(prefix);
         if(prefix == null) {
            return null;
         } else {
            return prefix + "0";
         }
      } else {
         return null;
      }
   }

   /**
    * Zeros and spaces are removed in turn until the string no longer starts with a zero, so 0 0 7
    * becomes 7.
    */
   private static String trimLeadingZeros(String target) {
      while (true) {
         if(target == null) {
            return null;
         }
         while(GlyphPageCache.startsWith(target, "0")) {
            target = StringUtil2.substring(target, 1, null);
         }
         while(GlyphPageCache.startsWith(target, " ")) {
            target = StringUtil2.substring(target, 1, null);
         }
         if(!GlyphPageCache.startsWith(target, "0")) {
            return target;
         }
      }
   }

   public StringUtils2() {}
}
