package app.render;

/**
 * A view of length bytes of a byte block from offset on (the GIF decoder's table of code
 * prefixes, two bytes a code).
 */
public final class PrefixTable {

   public final Bitmap2 buffer;
   public final int offset;
   public final int length;

   public PrefixTable(Bitmap2 buffer, int offset, int length) {
      this.buffer = buffer;
      this.offset = offset;
      this.length = length;
   }
}
