package app.render;

/**
 * The script runtime's array under another of its names (see PropertyWriter).
 */
public class FieldNameList extends NameList {

   public FieldNameList() {}

   public FieldNameList(Object[] values) {
      super(values);
   }
}
