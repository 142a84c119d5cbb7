package app.render;

/**
 * Formats a time with a pattern of %-codes: %d day, %m month, %Y year, %y two-digit year, %H hour,
 * %M minute, %S second (each two digits but the year), %% a percent sign.
 */
public final class DateFormatter {

   private DateFormatter() {}

   public static String format(DateTime time, String pattern) {
      java.util.Calendar c = time.calendar;
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < pattern.length(); i++) {
         char ch = pattern.charAt(i);
         if (ch != '%' || i + 1 >= pattern.length()) {
            sb.append(ch);
            continue;
         }
         char code = pattern.charAt(++i);
         switch (code) {
            case 'd': sb.append(two(c.get(java.util.Calendar.DAY_OF_MONTH))); break;
            case 'm': sb.append(two(c.get(java.util.Calendar.MONTH) + 1)); break;
            case 'Y': sb.append(c.get(java.util.Calendar.YEAR)); break;
            case 'y': sb.append(two(c.get(java.util.Calendar.YEAR) % 100)); break;
            case 'H': sb.append(two(c.get(java.util.Calendar.HOUR_OF_DAY))); break;
            case 'M': sb.append(two(c.get(java.util.Calendar.MINUTE))); break;
            case 'S': sb.append(two(c.get(java.util.Calendar.SECOND))); break;
            case '%': sb.append('%'); break;
            default: throw new IllegalArgumentException("DateFormatter.format: %" + code + " not supported");
         }
      }
      return sb.toString();
   }

   private static String two(int n) {
      return n < 10 ? "0" + n : Integer.toString(n);
   }
}
