package haxe;

/**
 * The script runtime's exception: it carries the value that was thrown, which may be any value
 * (a string, a number, an object). thrown makes the Java exception to throw for a value;
 * caught gives the runtime's exception for a caught Java one, whose unwrap is
 * the value first thrown.
 */
public class Exception extends RuntimeException {

   private final Object value;

   protected Exception(Object value, Throwable cause) {
      super(value instanceof Throwable ? ((Throwable) value).getMessage() : String.valueOf(value), cause);
      this.value = value;
   }

   /** The exception to throw for the value: a RuntimeException as it is, anything else wrapped. */
   public static RuntimeException thrown(Object value) {
      if (value instanceof RuntimeException) {
         return (RuntimeException) value;
      }
      return new Exception(value, value instanceof Throwable ? (Throwable) value : null);
   }

   /** The runtime's exception for a caught one. */
   public static Exception caught(Throwable t) {
      return t instanceof Exception ? (Exception) t : new Exception(t, t);
   }

   /** The value first thrown: the thrown value, or the caught Java exception itself. */
   public Object unwrap() {
      return value;
   }
}
