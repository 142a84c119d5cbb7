package app.render;

/**
 * A fixed-size block of bytes (the script runtime's byte buffer), read and written through data.
 */
public final class Bitmap2 {

   public final byte[] data;
   public final int length;

   private Bitmap2(byte[] data) {
      this.data = data;
      this.length = data.length;
   }

   /** A new block of size bytes, all zero. */
   public static Bitmap2 create(int size) {
      return new Bitmap2(new byte[size]);
   }

   /** The byte at pos, 0 to 255. */
   public int get(int pos) {
      return data[pos] & 255;
   }

   public void set(int pos, int value) {
      data[pos] = (byte) value;
   }

   /** Copies len bytes of src from srcPos on to pos on. */
   public void copyRange(int pos, Bitmap2 src, int srcPos, int len) {
      System.arraycopy(src.data, srcPos, data, pos, len);
   }

   public void copyFrom(int pos, Bitmap2 src, int srcPos, int len) {
      copyRange(pos, src, srcPos, len);
   }
}
