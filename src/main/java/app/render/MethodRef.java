package app.render;

/**
 * A method of an object as a function value: the object's name lookups hand these out for their
 * method names, and calling one calls the method of that name on the object.
 */
public class MethodRef extends Callback {

   public final Object target;
   public final String name;

   public MethodRef(Object target, String name) {
      super(-1, 0);
      this.target = target;
      this.name = name;
   }

   @Override
   public Object invokeDynamic(Object[] args) {
      if (target instanceof PropertyHolder) {
         return ((PropertyHolder) target).invoke(name, args == null ? new Object[0] : args);
      }
      return ValueConverter.callField(target, name, args);
   }

   /** Whether this is the method of that name on that object. */
   public boolean isMethodOf(Object obj, String methodName) {
      return target == obj && name.equals(methodName);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof MethodRef && ((MethodRef) other).isMethodOf(target, name);
   }

   @Override
   public int hashCode() {
      return System.identityHashCode(target) * 31 + name.hashCode();
   }
}
