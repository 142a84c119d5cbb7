/*
 * Holds a backface flag and two int index arrays, three ints each by default, and exposes them
 * through the name-keyed property hooks inherited from PropertyHolder. Each override checks its
 * own keys first and passes a null or unknown name to the superclass, so base properties still
 * resolve. registerProperties adds the three keys before the base ones.
 */
package app.render;

public final class MeshIndexData extends PropertyHolder {
    private static final String IS_BACKFACE = "is_backface";
    private static final String VERTEX_INDEX = "vertex_index";
    private static final String EDGE_INDEX = "edge_index";
    public int backfaceFlag;
    /**
     * Replaced rather than filled by setProperty, so after a write it may have any length and is
     * the caller's own array object.
     */
    public int[] vertexIndex =
        new int[3];

    public int[] edgeIndex =
        new int[3];

    @Override
    public final double setNumberProperty(String name, double value, boolean handleProperties) {
        if (name != null) {
            if (name.equals(IS_BACKFACE)) {
                // The cast truncates toward zero, so 2.9 stores 2 and -0.5 stores 0, while the
                // unconverted double is what gets returned.
                backfaceFlag = (int)(value);
                return value;
            }
        }
        return super.setNumberProperty(name, value, handleProperties);
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case VERTEX_INDEX: {
                    // A non-null value that is not an int[] throws ClassCastException here instead
                    // of falling through to the superclass.
                    vertexIndex = (int[])value;
                    return value;
                }
                case IS_BACKFACE: {
                    backfaceFlag = Utils.toInt(value);
                    return value;
                }
                case EDGE_INDEX: {
                    edgeIndex = (int[])value;
                    return value;
                }
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final Object getProperty(
        String name,
        boolean throwErrors,
        boolean isCheck,
        boolean handleProperties) {

        if (name != null) {
            switch (name) {
                case VERTEX_INDEX: {
                    // Returns the live array, so changes the caller makes to it show up in this
                    // object.
                    return vertexIndex;
                }
                case IS_BACKFACE: {
                    return backfaceFlag;
                }
                case EDGE_INDEX: {
                    return edgeIndex;
                }
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if (name != null) {
            if (name.equals(IS_BACKFACE)) {
                return backfaceFlag;
            }
        }
        return super.getNumberProperty(name, throwErrors, handleProperties);
    }

    @Override
    public final void registerProperties(PropertyWriter writer) {
        writer.register(EDGE_INDEX);
        writer.register(VERTEX_INDEX);
        writer.register(IS_BACKFACE);
        super.registerProperties(writer);
    }
}
