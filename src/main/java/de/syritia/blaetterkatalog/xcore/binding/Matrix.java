package de.syritia.blaetterkatalog.xcore.binding;

/**
 * A 4x4 matrix in column-major order, as GL's matrix uniforms take it; new ones are the identity.
 */
public class Matrix {

   private final float[] data = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

   public float[] getData() {
      return data;
   }
}
