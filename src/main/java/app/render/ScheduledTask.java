/*
 * Registers six property names with ModelBase. getValue and setValue end in throw null for every
 * one of those names, and getNumber and setNumber do so for priority and nextRun. A throw null
 * raises NullPointerException, so a matching access never returns. Names that do not match fall
 * through to the superclass, including isBlocking, next, prev and f on the numeric paths.
 */
package app.render;

public final class ScheduledTask extends ModelBase {
   @Override
   public void describeProperties(PropertyRegistry registry) {
      // The names go in before the superclass's own, so they come first in the registry.
      registry.addProperty("priority");
      registry.addProperty("nextRun");
      registry.addProperty("isBlocking");
      registry.addProperty("next");
      registry.addProperty("prev");
      registry.addProperty("f");
      super.describeProperties(registry);
   }
   @Override
   public double getNumber(String name, boolean throwErrors, boolean handleProperties) {
      if (name != null) {
         int nameHash = name.hashCode();
         // The hash check narrows the name first, and equals then confirms it before the throw.
         if (nameHash != -1165461084) {
            if (nameHash == 1847062168 && name.equals("nextRun")) {
               // throw null raises NullPointerException, so reading nextRun as a number always
               // fails here.
               throw null;
            }
         } else if (name.equals("priority")) {
            throw null;
         }
      }
      // Only names other than priority and nextRun reach the superclass, isBlocking among them.
      return super.getNumber(name, throwErrors, handleProperties);
   }
   @Override
   public double setNumber(String name, double value, boolean handleProperties) {
      if (name != null) {
         int nameHash = name.hashCode();
         if (nameHash != -1165461084) {
            if (nameHash == 1847062168 && name.equals("nextRun")) {
               throw null;
            }
         } else if (name.equals("priority")) {
            throw null;
         }
      }
      return super.setNumber(name, value, handleProperties);
   }
   @Override
   public Object setValue(String name, Object value, boolean handleProperties) {
      // A switch on a null String throws NullPointerException, so the null check must stay in
      // front of it.
      if (name != null) {
         switch (name) {
            case "priority":
               {
                  // The converted value is discarded, and the NullPointerException follows
                  // whatever the conversion returns.
                  ValueConverter.toInt(value);
                  throw null;
               }
            case "nextRun":
               {
                  ValueConverter.toLong(value);
                  throw null;
               }
            case "isBlocking":
               {
                  // The Boolean cast runs first, so a non-Boolean value raises ClassCastException
                  // before the throw null is reached.
                  ValueConverter.toBoolean((Boolean)value);
                  throw null;
               }
            case "next":
               {
                  // A value that is not a ScheduledTask fails the cast with ClassCastException;
                  // the local is never used.
                  ScheduledTask task = (ScheduledTask)value;
                  throw null;
               }
            case "prev":
               {
                  ScheduledTask task = (ScheduledTask)value;
                  throw null;
               }
            case "f":
               {
                  // As with next and prev, a cast failure comes first and the NullPointerException
                  // only follows a successful cast.
                  Callback2 callback = (Callback2)value;
                  throw null;
               }
         }
      }
      return super.setValue(name, value, handleProperties);
   }
   @Override
   public Object getValue(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      if (name != null) {
         // Each of the six registered names throws, so none of them can be read through getValue.
         switch (name) {
            case "priority":
               throw null;
            case "nextRun":
               throw null;
            case "isBlocking":
               throw null;
            case "next":
               throw null;
            case "prev":
               throw null;
            case "f":
               throw null;
         }
      }
      return super.getValue(name, throwErrors, isCheck, handleProperties);
   }
}
