package app.render;

/**
 * A method of an object as a function value (the same as MethodRef).
 */
public class Closure extends MethodRef {

   public Closure(Object target, String name) {
      super(target, name);
   }
}
