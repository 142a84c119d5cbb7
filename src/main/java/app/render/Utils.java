package app.render;

/**
 * The script runtime's conversions under another name (see ValueConverter).
 */
public class Utils extends ValueConverter {

   protected Utils() {}
}
