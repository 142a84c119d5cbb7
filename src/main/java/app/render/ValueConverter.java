/*
 * Gives untyped values the script runtime's behaviour. Numbers compare and add by their double
 * value, strings yield their leading number, and null reads as zero or stays null. Field reads,
 * writes and calls go first to a PropertyHolder's own lookup and otherwise use reflection. There,
 * findField and findMethods walk the class hierarchy, while accepts and convert fit script
 * arguments to Java parameter types. The many one-line methods are further names that delegate to
 * the same core methods, so changing a core method changes every name for it.
 */
package app.render;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

/**
 * The script runtime's dynamic operations: conversions of untyped values, equality and order,
 * string forms, and reading, writing and calling a field of any object by name (PropertyHolder's
 * own lookups for its classes, Java reflection for other objects). XmlUtil, ClassUtil and the
 * other helper names of the viewer are this class under other names.
 */
public class ValueConverter {

   /** The value of a field that an object does not have. */
   public static final Object UNDEFINED = new Object() {
      // Prints as "undefined". It is a single shared object, so hasField tests for it by identity.
      @Override
      public String toString() {
         return "undefined";
      }
   };

   /**
    * Protected so the alias subclasses can extend the class while callers outside the package only
    * use its static methods.
    */
   protected ValueConverter() {}

   // ---- conversions

   public static double toDouble(Object value) {
      // null is 0 and true is 1. Any other value goes by its string through parseDouble, so
      // "3.5px" gives 3.5 and "abc" gives NaN.
      if (value == null) {
         return 0.0;
      }
      if (value instanceof Number) {
         return ((Number) value).doubleValue();
      }
      if (value instanceof Boolean) {
         return (Boolean) value ? 1.0 : 0.0;
      }
      return parseDouble(value.toString());
   }

   public static double asDouble(Object value) {
      return toDouble(value);
   }

   public static int toInt(Object value) {
      if (value == null) {
         return 0;
      }
      // A Number is truncated toward zero (2.9 gives 2) and a Character gives its code ('A' gives
      // 65). Text goes through parseInt, so "12abc" gives 12 and unparsable text gives 0 rather
      // than NaN.
      if (value instanceof Number) {
         return ((Number) value).intValue();
      }
      if (value instanceof Character) {
         return (Character) value;
      }
      if (value instanceof Boolean) {
         return (Boolean) value ? 1 : 0;
      }
      Object parsed = parseInt(value.toString());
      return parsed == null ? 0 : (Integer) parsed;
   }

   public static int asInt(Object value) {
      return toInt(value);
   }

   public static long toLong(Object value) {
      if (value == null) {
         return 0L;
      }
      if (value instanceof Number) {
         return ((Number) value).longValue();
      }
      return (long) toDouble(value);
   }

   public static boolean toBool(Object value) {
      // null is false; any other value is cast to Boolean, so it must be one.
      return value != null && (Boolean) value;
   }

   public static boolean toBoolean(Object value) {
      return toBool(value);
   }

   public static boolean asBool(Object value) {
      return toBool(value);
   }

   public static boolean asBoolean(Object value) {
      return toBool(value);
   }

   /** The value as a string, null staying null; whole numbers have no fraction. */
   public static String asString(Object value) {
      if (value == null) {
         return null;
      }
      // Double and Float go through formatNumber so that 2.0 prints as "2"; other values use their
      // own toString.
      if (value instanceof Double || value instanceof Float) {
         return formatNumber(((Number) value).doubleValue());
      }
      return value.toString();
   }

   public static String toStringValue(Object value) {
      return asString(value);
   }

   public static String toText(Object value) {
      return asString(value);
   }

   /** The value's string form for display; null is "null". */
   public static String toStr(Object value) {
      // Used by PropertyWriter.join and by add, so null shows as "null" there.
      return value == null ? "null" : asString(value);
   }

   /** A number's string form: a whole number has no fraction (2.0 is "2"). */
   public static String formatNumber(double value) {
      // Whole values below 1e15 in magnitude print without a fraction, and -0.0 prints as "0".
      // 1e15 itself falls through to Double.toString and gives "1.0E15". NaN and infinities fail
      // the first test because their long cast is not equal to them.
      if (value == (long) value && Math.abs(value) < 1e15) {
         return Long.toString((long) value);
      }
      if (Double.isNaN(value)) {
         return "NaN";
      }
      if (Double.isInfinite(value)) {
         return value > 0 ? "Infinity" : "-Infinity";
      }
      return Double.toString(value);
   }

   /** Std.parseInt: the leading integer of the text (decimal, or hexadecimal after 0x), else null. */
   public static Integer parseInt(String text) {
      if (text == null) {
         return null;
      }
      String s = text.trim();
      int i = 0;
      boolean negative = false;
      // The sign may come only before any 0x prefix. "-0x1F zz" reads as radix 16 with digits 1
      // and F and returns -31. "12.7" gives 12, and "+" alone has no digits, so it gives null.
      if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
         negative = s.charAt(i) == '-';
         i++;
      }
      int radix = 10;
      if (s.startsWith("0x", i) || s.startsWith("0X", i)) {
         radix = 16;
         i += 2;
      }
      int start = i;
      long result = 0;
      while (i < s.length() && Character.digit(s.charAt(i), radix) >= 0) {
         result = result * radix + Character.digit(s.charAt(i), radix);
         i++;
      }
      if (i == start) {
         return null;
      }
      return (int) (negative ? -result : result);
   }

   /** Std.parseFloat: the leading number of the text, else NaN. */
   public static double parseDouble(String text) {
      if (text == null) {
         return Double.NaN;
      }
      String s = text.trim();
      // Matches an optional sign, then digits with an optional point and fraction or a point and
      // digits, then an optional exponent. Only that prefix is parsed, so "1.5e3kg" gives 1500.0,
      // ".5" gives 0.5 and "e5" gives NaN.
      java.util.regex.Matcher m = java.util.regex.Pattern
            .compile("^[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?").matcher(s);
      if (!m.find()) {
         return Double.NaN;
      }
      return Double.parseDouble(m.group());
   }


   /** Std.isOfType: whether the value is of the class (a whole number counts as an Int). */
   public static boolean isInstance(Object value, Class<?> type) {
      if (value == null || type == null) {
         return false;
      }
      // Any Number counts as a Double or Float.
      if ((type == Double.class || type == Float.class) && value instanceof Number) {
         return true;
      }
      if (type == Integer.class && value instanceof Number) {
         // A Number counts as an Int when its double value survives the int cast: 3.0 and Long 5
         // count, while 3.5 and 1e10 do not.
         double d = ((Number) value).doubleValue();
         return d == (int) d;
      }
      return type.isInstance(value);
   }

   // ---- equality and order

   /** Equality of untyped values: numbers by value, other values by equals. */
   public static boolean areEqual(Object a, Object b) {
      if (a == b) {
         return true;
      }
      if (a == null || b == null) {
         return false;
      }
      // Numbers match across boxed types: Integer 1 equals Double 1.0. Other pairs use the left
      // value's equals.
      if (a instanceof Number && b instanceof Number) {
         return ((Number) a).doubleValue() == ((Number) b).doubleValue();
      }
      return a.equals(b);
   }

   public static boolean equal(Object a, Object b) {
      return areEqual(a, b);
   }

   public static boolean equals(Object a, Object b) {
      return areEqual(a, b);
   }

   public static boolean equalValues(Object a, Object b) {
      return areEqual(a, b);
   }

   public static boolean isEqual(Object a, Object b) {
      return areEqual(a, b);
   }

   public static boolean valuesEqual(Object a, Object b) {
      return areEqual(a, b);
   }

   public static boolean isNullValue(Object a, Object b) {
      return areEqual(a, b);
   }

   /** Order of untyped values: numbers by value, strings and other comparables by their order. */
   @SuppressWarnings({"unchecked", "rawtypes"})
   public static int compare(Object a, Object b) {
      if (a == b) {
         return 0;
      }
      // null orders before any non-null value.
      if (a == null) {
         return -1;
      }
      if (b == null) {
         return 1;
      }
      if (a instanceof Number && b instanceof Number) {
         return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
      }
      // A compareTo that rejects the other type falls back to the string forms, and so does a
      // value that is not Comparable. compare("10", 9) therefore compares "10" with "9" and is
      // negative.
      if (a instanceof Comparable) {
         try {
            return ((Comparable) a).compareTo(b);
         } catch (ClassCastException e) {
            // values of different types: their string forms give the order
         }
      }
      return asString(a).compareTo(asString(b));
   }

   public static int compareValues(Object a, Object b) {
      return compare(a, b);
   }

   /** The + of untyped values: joins strings, else adds numbers. */
   public static Object add(Object a, Object b) {
      // A string on either side joins the two: "a" plus null gives "anull".
      if (a instanceof String || b instanceof String) {
         return toStr(a) + toStr(b);
      }
      // Only Integer or null on both sides gives an int sum, with null counting as 0. Any other
      // mix adds doubles, so Integer 3 plus Long 2 gives 5.0.
      if ((a == null || a instanceof Integer) && (b == null || b instanceof Integer)) {
         return toInt(a) + toInt(b);
      }
      return toDouble(a) + toDouble(b);
   }

   // ---- fields and methods by name

   /** Reflect.field: the object's field of that name; a method's name gives it as a function. */
   public static Object getValue(Object obj, String name, boolean throwErrors) {
      if (obj instanceof PropertyHolder) {
         return ((PropertyHolder) obj).getProperty(name, throwErrors, false, false);
      }
      // length is answered directly for these two, since for a String reflection would find only
      // the length method.
      if (obj instanceof PropertyWriter && "length".equals(name)) {
         return ((PropertyWriter) obj).length;
      }
      if (obj instanceof String && "length".equals(name)) {
         return ((String) obj).length();
      }
      // A field is looked up before a method, so a field wins over a method of the same name; a
      // method comes back as a MethodRef bound to obj.
      if (obj != null) {
         Field field = findField(obj.getClass(), name);
         if (field != null) {
            try {
               return field.get(obj);
            } catch (IllegalAccessException e) {
               throw new RuntimeException(e);
            }
         }
         if (!findMethods(obj.getClass(), name).isEmpty()) {
            return new MethodRef(obj, name);
         }
      }
      if (throwErrors) {
         throw new RuntimeException("Field not found: " + name);
      }
      // When throwErrors is false, a missing name gives null, not UNDEFINED.
      return null;
   }

   /** Reflect.setField: writes the object's field of that name; returns the value. */
   public static Object putValue(Object obj, String name, Object value) {
      if (obj instanceof PropertyHolder) {
         return ((PropertyHolder) obj).setProperty(name, value, false);
      }
      Field field = obj == null ? null : findField(obj.getClass(), name);
      if (field == null) {
         throw new RuntimeException("Cannot access field for writing: " + name);
      }
      try {
         // The value is converted to the field's type, but the unconverted argument is returned:
         // writing 2.7 to an int field stores 2 and returns 2.7. A null obj or missing field
         // throws.
         field.set(obj, convert(value, field.getType()));
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      }
      return value;
   }

   public static double putNumber(Object obj, String name, double value) {
      if (obj instanceof PropertyHolder) {
         return ((PropertyHolder) obj).setNumericProperty(name, value, false);
      }
      // The value is boxed to a Double and then converted to the field's type.
      putValue(obj, name, value);
      return value;
   }

   /** Reflect.hasField: whether the object has a field (or method) of that name. */
   public static boolean hasField(Object obj, String name) {
      if (obj == null) {
         return false;
      }
      if (obj instanceof PropertyHolder) {
         // The holder's lookup is asked not to throw and is checked against the UNDEFINED marker.
         return ((PropertyHolder) obj).getProperty(name, false, true, false) != UNDEFINED;
      }
      // For other objects only a field found by findField counts; a method alone gives false.
      return findField(obj.getClass(), name) != null;
   }

   /** Reflect.fields: the names of the object's fields. */
   public static FieldList fieldNames(Object obj) {
      if (obj instanceof PropertyHolder) {
         return ((PropertyHolder) obj).fieldNames();
      }
      FieldList names = new FieldList();
      if (obj != null) {
         // getFields lists only public fields, inherited ones included, whereas findField also
         // reaches non-public ones.
         for (Field field : obj.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
               names.push(field.getName());
            }
         }
      }
      return names;
   }

   /**
    * Calls the object's method of that name with the arguments, converted to its parameter types
    * (a method of the object's Java class); where the class has none, a function kept in the
    * object's field of that name.
    */
   public static Object callField(Object obj, String name, Object[] args) {
      // null args count as no arguments.
      if (args == null) {
         args = new Object[0];
      }
      if (obj == null) {
         throw new NullPointerException("call of " + name + " on null");
      }
      if ("toString".equals(name) && args.length == 0) {
         return obj.toString();
      }
      // Candidates come in findMethods' order: the class chain first, then interfaces. The first
      // one whose parameter count matches and whose types accept the arguments is invoked.
      for (Method method : findMethods(obj.getClass(), name)) {
         Class<?>[] types = method.getParameterTypes();
         if (types.length != args.length || !accepts(types, args)) {
            continue;
         }
         Object[] converted = new Object[args.length];
         for (int i = 0; i < args.length; i++) {
            converted[i] = convert(args[i], types[i]);
         }
         try {
            // A non-public method, or one declared in a non-public class, must be made accessible
            // before invoke.
            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
               method.setAccessible(true);
            }
            return method.invoke(obj, converted);
         } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
               throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
               throw (Error) cause;
            }
            throw new RuntimeException(cause);
         } catch (RuntimeException | IllegalAccessException e) {
            // a method that this module may not reach: its interface's form follows
         }
      }
      if (obj instanceof PropertyHolder) {
         // Asked with throwErrors true, so a missing property throws from here. A MethodRef naming
         // this same method of obj is skipped, since it stands for the method the reflection
         // search could not call.
         Object value = ((PropertyHolder) obj).getProperty(name, true, false, false);
         if (value instanceof Callback2 && !(value instanceof MethodRef && ((MethodRef) value).isMethodOf(obj, name))) {
            return ((Callback2) value).invokeDynamic(args);
         }
      }
      throw new RuntimeException("No method " + name + " with " + args.length + " arguments on " + obj.getClass().getName());
   }

   public static Object callMethod(Object obj, String name, Object[] args) {
      return callField(obj, name, args);
   }

   public static Object invoke(Object obj, String name, Object[] args) {
      return callField(obj, name, args);
   }

   public static Object invokeMember(Object obj, String name, Object[] args) {
      return callField(obj, name, args);
   }

   public static Object invokeMethod(Object obj, String name, Object[] args) {
      return callField(obj, name, args);
   }

   private static Field findField(Class<?> type, String name) {
      // Walks from the class up to, but not including, Object. A subclass field therefore shadows
      // a superclass field of the same name, and static fields are skipped.
      for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
         for (Field field : c.getDeclaredFields()) {
            if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
               try {
                  field.setAccessible(true);
                  return field;
               } catch (RuntimeException e) {
                  return Modifier.isPublic(field.getModifiers()) ? field : null;
               }
            }
         }
      }
      return null;
   }

   /** The methods of that name: the class's own and its superclasses', then its interfaces'. */
   private static java.util.List<Method> findMethods(Class<?> type, String name) {
      java.util.List<Method> found = new java.util.ArrayList<>();
      Deque<Class<?>> interfaces = new ArrayDeque<>();
      // Unlike findField, this chain includes Object, so methods such as equals and hashCode can
      // be called by name.
      for (Class<?> c = type; c != null; c = c.getSuperclass()) {
         for (Method method : c.getDeclaredMethods()) {
            if (method.getName().equals(name) && !Modifier.isStatic(method.getModifiers())) {
               found.add(method);
            }
         }
         // Interfaces are queued and searched breadth-first after every class, so a class's own
         // implementation is tried before the interface's declared form.
         interfaces.addAll(java.util.Arrays.asList(c.getInterfaces()));
      }
      Set<Class<?>> seen = new HashSet<>();
      while (!interfaces.isEmpty()) {
         Class<?> i = interfaces.poll();
         // seen stops an interface reached along several paths from being searched twice.
         if (!seen.add(i)) {
            continue;
         }
         for (Method method : i.getMethods()) {
            if (method.getName().equals(name)) {
               found.add(method);
            }
         }
         interfaces.addAll(java.util.Arrays.asList(i.getInterfaces()));
      }
      return found;
   }

   private static boolean accepts(Class<?>[] types, Object[] args) {
      for (int i = 0; i < types.length; i++) {
         Object arg = args[i];
         Class<?> t = types[i];
         // null fits any parameter; convert later turns it into 0 or false for a primitive.
         if (arg == null) {
            continue;
         }
         if (t == boolean.class || t == Boolean.class) {
            if (!(arg instanceof Boolean)) {
               return false;
            }
         } else if (t.isPrimitive() || Number.class.isAssignableFrom(t)) {
            if (!(arg instanceof Number || arg instanceof Character)) {
               return false;
            }
         } else if (!t.isInstance(arg)) {
            return false;
         }
      }
      return true;
   }

   private static Object convert(Object value, Class<?> type) {
      if (type == double.class || type == Double.class) {
         // null stays null for a boxed type but becomes 0 for a primitive. Narrowing casts
         // truncate, so 300 converted to byte gives 44 and 65 to char gives 'A'. A Boolean
         // parameter passes through unchanged, since accepts only lets a Boolean or null reach it.
         return value == null && type == Double.class ? null : toDouble(value);
      }
      if (type == int.class || type == Integer.class) {
         return value == null && type == Integer.class ? null : toInt(value);
      }
      if (type == float.class || type == Float.class) {
         return value == null && type == Float.class ? null : (float) toDouble(value);
      }
      if (type == long.class || type == Long.class) {
         return value == null && type == Long.class ? null : toLong(value);
      }
      if (type == short.class || type == Short.class) {
         return value == null && type == Short.class ? null : (short) toInt(value);
      }
      if (type == byte.class || type == Byte.class) {
         return value == null && type == Byte.class ? null : (byte) toInt(value);
      }
      if (type == boolean.class) {
         return toBool(value);
      }
      if (type == char.class) {
         return (char) toInt(value);
      }
      return value;
   }
}
