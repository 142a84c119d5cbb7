package app.render;

/**
 * A function value of the script runtime (also named Callback): its arity and return kind (0 object, 1 number). A
 * function answers the typed form it is written in (run for no arguments, compare for two that
 * answer a number) or invokeDynamic for any; each form reaches the others. A number argument may
 * come in its double slot with ValueConverter.UNDEFINED in the object slot.
 */
public class Callback2 {

   public final int arity;
   public final int type;

   public Callback2(int arity, int type) {
      this.arity = arity;
      this.type = type;
   }

   /** Calls the function with the arguments in an array. */
   public Object invokeDynamic(Object[] args) {
      int n = args == null ? 0 : args.length;
      if (n == 0) {
         return run();
      }
      if (n == 2) {
         return compare(0, args[0], 0, args[1]);
      }
      throw new IllegalArgumentException("function of arity " + arity + " called with " + n + " arguments");
   }

   public Object run() {
      return invokeDynamic(new Object[0]);
   }

   public Object invoke() {
      return run();
   }

   public double compare(double firstValue, Object first, double secondValue, Object second) {
      return ValueConverter.toDouble(invokeDynamic(new Object[] {
            first == ValueConverter.UNDEFINED ? (Object) firstValue : first,
            second == ValueConverter.UNDEFINED ? (Object) secondValue : second}));
   }
}
