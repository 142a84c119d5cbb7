package app.render;

/**
 * Base of the viewer's script-compiled classes: their fields and methods are reached by name.
 * Each class answers its own names in whichever alias of a kind below it overrides and hands
 * every other name to super. The aliases of one kind form one chain, each handing on to the next,
 * so a name is looked up through every override of the object's classes; callers from outside go
 * in at the head of the chain (getProperty, setProperty, getNumericProperty, setNumericProperty,
 * invoke, declareProperties).
 */
public class PropertyHolder implements CacheableObject {

   public PropertyHolder() {}

   // ---- field read: getProperty -> getField -> getValue -> get -> getMember

   public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      return getField(name, throwErrors, isCheck, handleProperties);
   }

   public Object getField(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      return getValue(name, throwErrors, isCheck, handleProperties);
   }

   public Object getValue(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      return get(name, throwErrors, isCheck, handleProperties);
   }

   public Object get(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      return getMember(name, throwErrors, isCheck, handleProperties);
   }

   public Object getMember(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      if (isCheck) {
         return ValueConverter.UNDEFINED;
      }
      if (throwErrors) {
         throw new RuntimeException("Field not found: " + name);
      }
      return null;
   }

   // ---- field write: setProperty -> setField -> setValue -> put -> setObjectProperty

   public Object setProperty(String name, Object value, boolean handleProperties) {
      return setField(name, value, handleProperties);
   }

   public Object setField(String name, Object value, boolean handleProperties) {
      return setValue(name, value, handleProperties);
   }

   public Object setValue(String name, Object value, boolean handleProperties) {
      return put(name, value, handleProperties);
   }

   public Object put(String name, Object value, boolean handleProperties) {
      return setObjectProperty(name, value, handleProperties);
   }

   public Object setObjectProperty(String name, Object value, boolean handleProperties) {
      throw new RuntimeException("Cannot access field for writing: " + name);
   }

   // ---- numeric read: getNumericProperty -> getNumberProperty -> getDoubleProperty -> getFieldDouble
   //      -> getNumber -> getPropertyFloat -> getDoubleField -> getFieldFloat -> the field's value as a number

   public double getNumericProperty(String name, boolean throwErrors, boolean handleProperties) {
      return getNumberProperty(name, throwErrors, handleProperties);
   }

   public double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
      return getDoubleProperty(name, throwErrors, handleProperties);
   }

   public double getDoubleProperty(String name, boolean throwErrors, boolean handleProperties) {
      return getFieldDouble(name, throwErrors, handleProperties);
   }

   public double getFieldDouble(String name, boolean throwErrors, boolean handleProperties) {
      return getNumber(name, throwErrors, handleProperties);
   }

   public double getNumber(String name, boolean throwErrors, boolean handleProperties) {
      return getPropertyFloat(name, throwErrors, handleProperties);
   }

   public double getPropertyFloat(String name, boolean throwErrors, boolean handleProperties) {
      return getDoubleField(name, throwErrors, handleProperties);
   }

   public double getDoubleField(String name, boolean throwErrors, boolean handleProperties) {
      return getFieldFloat(name, throwErrors, handleProperties);
   }

   public double getFieldFloat(String name, boolean throwErrors, boolean handleProperties) {
      return ValueConverter.toDouble(getProperty(name, throwErrors, false, handleProperties));
   }

   // ---- numeric write: setNumericProperty -> setNumberProperty -> setDoubleProperty -> setFieldDouble
   //      -> setNumber -> getNumber(String, double, boolean) -> setPropertyFloat -> setDoubleField
   //      -> setFieldFloat -> the field written as an object

   public double setNumericProperty(String name, double value, boolean handleProperties) {
      return setNumberProperty(name, value, handleProperties);
   }

   public double setNumberProperty(String name, double value, boolean handleProperties) {
      return setDoubleProperty(name, value, handleProperties);
   }

   public double setDoubleProperty(String name, double value, boolean handleProperties) {
      return setFieldDouble(name, value, handleProperties);
   }

   public double setFieldDouble(String name, double value, boolean handleProperties) {
      return setNumber(name, value, handleProperties);
   }

   public double setNumber(String name, double value, boolean handleProperties) {
      return getNumber(name, value, handleProperties);
   }

   public double getNumber(String name, double value, boolean handleProperties) {
      return setPropertyFloat(name, value, handleProperties);
   }

   public double setPropertyFloat(String name, double value, boolean handleProperties) {
      return setDoubleField(name, value, handleProperties);
   }

   public double setDoubleField(String name, double value, boolean handleProperties) {
      return setFieldFloat(name, value, handleProperties);
   }

   public double setFieldFloat(String name, double value, boolean handleProperties) {
      setProperty(name, value, handleProperties);
      return value;
   }

   // ---- call by name: invoke -> invokeMethod -> callMethod -> invokeField -> callFunction -> call
   //      -> invokeMember -> the field's function value, else the Java method of that name

   public Object invoke(String name, Object[] args) {
      return invokeMethod(name, args);
   }

   public Object invokeMethod(String name, Object[] args) {
      return callMethod(name, args);
   }

   public Object callMethod(String name, Object[] args) {
      return invokeField(name, args);
   }

   public Object invokeField(String name, Object[] args) {
      return callFunction(name, args);
   }

   public Object callFunction(String name, Object[] args) {
      return call(name, args);
   }

   public Object call(String name, Object[] args) {
      return invokeMember(name, args);
   }

   public Object invokeMember(String name, Object[] args) {
      Object value = getProperty(name, false, false, false);
      if (value instanceof Callback2 && !(value instanceof MethodRef && ((MethodRef) value).isMethodOf(this, name))) {
         return ((Callback2) value).invokeDynamic(args);
      }
      return ValueConverter.callField(this, name, args);
   }

   /** A call with one argument that may itself be an argument array. */
   public Object invoke(String name, Object arg) {
      return invoke(name, arg instanceof Object[] ? (Object[]) arg : new Object[] {arg});
   }

   public Object invokeMethod(String name, Object arg) {
      return invoke(name, arg);
   }

   // ---- field names: declareProperties -> collectPropertyNames -> registerProperties -> writeState
   //      -> registerFields -> collectFieldNames -> getFields, then the overloads of the list's narrower names

   public void declareProperties(PropertyWriter names) {
      collectPropertyNames(names);
   }

   public void collectPropertyNames(PropertyWriter names) {
      registerProperties(names);
   }

   public void registerProperties(PropertyWriter names) {
      writeState(names);
   }

   public void writeState(PropertyWriter names) {
      registerFields(names);
   }

   public void registerFields(PropertyWriter names) {
      collectFieldNames(names);
   }

   public void collectFieldNames(PropertyWriter names) {
      getFields(names);
   }

   public void getFields(PropertyWriter names) {
      if (names instanceof PropertyRegistry) {
         declareProperties((PropertyRegistry) names);
      }
   }

   public void declareProperties(PropertyRegistry names) {
      describeProperties(names);
   }

   public void describeProperties(PropertyRegistry names) {
      registerProperties(names);
   }

   public void registerProperties(PropertyRegistry names) {
      if (names instanceof DynamicArray) {
         getFields((DynamicArray) names);
      }
   }

   public void getFields(DynamicArray names) {
      if (names instanceof ValueList) {
         declareProperties((ValueList) names);
      }
   }

   public void declareProperties(ValueList names) {
      if (names instanceof ScriptArray) {
         getFieldNames((ScriptArray) names);
      }
   }

   public void getFieldNames(ScriptArray names) {
      if (names instanceof NameList) {
         getFields((NameList) names);
      }
   }

   public void getFields(NameList names) {
      if (names instanceof FieldNameList) {
         getFields((FieldNameList) names);
      }
   }

   public void getFields(FieldNameList names) {
      collectFieldNames(names);
   }

   public void collectFieldNames(FieldNameList names) {
      collectFields(names);
   }

   public void collectFields(FieldNameList names) {
      if (names instanceof FieldList) {
         getFieldNames((FieldList) names);
      }
   }

   public void getFieldNames(FieldList names) {}

   /** The names of the fields this object declares, through every class's override. */
   public final FieldList fieldNames() {
      FieldList names = new FieldList();
      declareProperties((PropertyWriter) names);
      return names;
   }

   // ---- static helpers

   /** Whether the object has the field (Reflect.hasField). */
   public static boolean hasKey(Object obj, String name) {
      return ValueConverter.hasField(obj, name);
   }

   public static boolean hasProperty(Object obj, String name) {
      return ValueConverter.hasField(obj, name);
   }

   /** Whether the point lies inside the polygon (even-odd rule); a null polygon holds nothing. */
   public static boolean polygonContains(Vector2[] polygon, Vector2 point) {
      if (polygon == null) {
         return false;
      }
      boolean inside = false;
      for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
         Vector2 a = polygon[i];
         Vector2 b = polygon[j];
         if ((a.y > point.y) != (b.y > point.y)
               && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
            inside = !inside;
         }
      }
      return inside;
   }

   public static void putEntry(Object obj, String name, Object value) {
      ValueConverter.putValue(obj, name, value);
   }
}
