package app.render;

/**
 * The marker that the script runtime's classes pass when they are made without running their
 * constructor's body.
 */
public final class Constants {

   public static final Constants EMPTY = new Constants();

   private Constants() {}
}
