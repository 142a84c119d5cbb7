package app.render;

/**
 * Builds a string from the pieces added to it.
 */
public final class PathStringWriter {

   private final StringBuilder text = new StringBuilder();

   public void add(String piece) {
      text.append(piece);
   }

   @Override
   public String toString() {
      return text.toString();
   }
}
