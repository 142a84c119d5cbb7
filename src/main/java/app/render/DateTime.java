/*
 * Wraps a Calendar that holds either the current instant or text read by parse, and prints it back
 * in the full date-time pattern. parse picks a pattern by the exact length of the text (19, 10 or
 * 8 characters) and only then parses strictly, so a date-only string gives midnight of that day in
 * the device's zone.
 */
package app.render;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A point in time in the device's time zone, kept in a Calendar.
 */
public final class DateTime {

   public final Calendar calendar;

   private DateTime(Calendar calendar) {
      this.calendar = calendar;
   }

   public static DateTime now() {
      return new DateTime(Calendar.getInstance());
   }

   public static DateTime getInstance() {
      return now();
   }

   /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or "HH:mm:ss"; other text throws. */
   public static DateTime parse(String text) {
      String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "HH:mm:ss"};
      for (String pattern : patterns) {
         // The three patterns have different lengths, so at most one is tried; for example
         // "12:30:05" has 8 characters and is only tried against HH:mm:ss.
         if (text.length() != pattern.length()) {
            continue;
         }
         try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
            // Strict parsing rejects fields out of range, such as minute 61, instead of rolling
            // them into the next hour.
            format.setLenient(false);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(text));
            return new DateTime(calendar);
         } catch (ParseException e) {
            // the next pattern
         }
      }
      throw new IllegalArgumentException("Invalid date format: " + text);
   }

   @Override
   public String toString() {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(calendar.getTime());
   }
}
