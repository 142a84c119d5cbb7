package app.render;

/**
 * A method of an object as a function value (the same as MethodRef).
 */
public class BoundFunction extends MethodRef {

   public BoundFunction(Object target, String name) {
      super(target, name);
   }
}
