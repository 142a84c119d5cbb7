package app.render;

/**
 * The script runtime's map under another name (see StringKeyMap).
 */
public class AnnotationMap extends StringKeyMap {

   public AnnotationMap() {}
}
