package app.render;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An object that also keeps fields added at run time, under any name (the script runtime's
 * anonymous objects, such as parsed JSON, are of this class). Names that no class answers are
 * read from and written to these fields.
 */
public class DynamicObject extends PropertyHolder {

   private final Map<String, Object> fields = new LinkedHashMap<>();

   public DynamicObject() {}

   @Override
   public Object getMember(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      if (fields.containsKey(name)) {
         return fields.get(name);
      }
      return super.getMember(name, throwErrors, isCheck, handleProperties);
   }

   @Override
   public Object setObjectProperty(String name, Object value, boolean handleProperties) {
      fields.put(name, value);
      return value;
   }

   @Override
   public void getFieldNames(FieldList names) {
      for (String name : fields.keySet()) {
         names.push(name);
      }
      super.getFieldNames(names);
   }

   /** Removes a field added at run time; whether there was one. */
   public boolean deleteField(String name) {
      if (!fields.containsKey(name)) {
         return false;
      }
      fields.remove(name);
      return true;
   }
}
