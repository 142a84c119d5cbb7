package app.render;

/**
 * The script runtime's array under another of its names (see PropertyWriter).
 */
public class ScriptArray extends ValueList {

   public ScriptArray() {}

   public ScriptArray(Object[] values) {
      super(values);
   }
}
