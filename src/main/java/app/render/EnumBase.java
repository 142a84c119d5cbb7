package app.render;

/**
 * Base of the viewer's enumerations: a constructor index (also read as ordinal) and the
 * constructor's parameters; each enumeration names its constructors.
 */
public abstract class EnumBase {

   public final int index;
   public final int ordinal;
   public final Object[] params;

   protected EnumBase(int index, Object[] params) {
      this.index = index;
      this.ordinal = index;
      this.params = params;
   }

   public abstract String getName();

   @Override
   public String toString() {
      if (params == null || params.length == 0) {
         return getName();
      }
      StringBuilder sb = new StringBuilder(getName()).append('(');
      for (int i = 0; i < params.length; i++) {
         sb.append(i == 0 ? "" : ",").append(ValueConverter.toStr(params[i]));
      }
      return sb.append(')').toString();
   }
}
