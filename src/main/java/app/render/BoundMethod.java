package app.render;

/**
 * A method of an object as a function value (the same as MethodRef).
 */
public class BoundMethod extends MethodRef {

   public BoundMethod(Object target, String name) {
      super(target, name);
   }
}
