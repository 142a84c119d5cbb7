/*
 * Holds a 2D transform made only of per-axis scale (sx, sy) and offset (tx, ty), with no rotation;
 * new instances start at identity.
 */
package de.syritia.blaetterkatalog.xcore.android.util;

public class SimpleMatrix {

    public double sx;
    public double sy;
    public double tx;
    public double ty;

    public SimpleMatrix() {
        identity();
    }

    public void identity() {
        tx = ty = 0.0;
        sx = sy = 1.0;
    }

    @Override
    public SimpleMatrix clone() {
        SimpleMatrix m = new SimpleMatrix();

        m.tx = tx;
        m.ty = ty;
        m.sx = sx;
        m.sy = sy;

        return m;
    }

    /**
     * Offsets are multiplied by the current scale, so call order matters: with sx = 2,
     * translate(3, 0) adds 6 to tx.
     */
    public void translate(double dx, double dy) {
        tx += dx * sx;
        ty += dy * sy;
    }

    public void scale(double dx, double dy) {
        sx *= dx;
        sy *= dy;
    }

    @Override
    public String toString() {
        return tx + " x " + ty + "    " + sx + " x " + sy;
    }
}
