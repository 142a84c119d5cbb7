package app.render;

/**
 * The script runtime's map under another name (see StringKeyMap).
 */
public class PageKeySet extends StringKeyMap {

   public PageKeySet() {}
}
