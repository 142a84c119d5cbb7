package app.render;

/**
 * The script runtime's conversions under another name (see ValueConverter).
 */
public class TypeConvert extends ValueConverter {

   protected TypeConvert() {}
}
