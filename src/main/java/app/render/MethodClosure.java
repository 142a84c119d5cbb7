package app.render;

/**
 * A method of an object as a function value (the same as MethodRef).
 */
public class MethodClosure extends MethodRef {

   public MethodClosure(Object target, String name) {
      super(target, name);
   }
}
