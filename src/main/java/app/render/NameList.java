package app.render;

/**
 * The script runtime's array under another of its names (see PropertyWriter).
 */
public class NameList extends ScriptArray {

   public NameList() {}

   public NameList(Object[] values) {
      super(values);
   }
}
