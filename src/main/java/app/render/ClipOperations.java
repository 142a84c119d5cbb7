/*
 * Contract for clipping a colored segment against one boundary edge.
 */
package app.render;

public interface  ClipOperations extends CacheableObject {
    void intersect(PositionColor result, PositionColor a, PositionColor b);
    boolean compare(PositionColor a);
}
