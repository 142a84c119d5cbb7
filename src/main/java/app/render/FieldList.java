package app.render;

/**
 * The script runtime's array under another of its names (see PropertyWriter).
 */
public class FieldList extends FieldNameList {

   public FieldList() {}

   public FieldList(Object[] values) {
      super(values);
   }
}
