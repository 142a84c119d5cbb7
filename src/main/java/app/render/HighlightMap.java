package app.render;

/**
 * The script runtime's map under another name (see StringKeyMap).
 */
public class HighlightMap extends StringKeyMap {

   public HighlightMap() {}
}
