package app.render;

/**
 * Holds three vertex indices, three edge indices and a backface flag, exposed through string keys.
 */
public final class MeshIndexData extends PropertyHolder {
    private static final String IS_BACKFACE = "is_backface";
    private static final String VERTEX_INDEX = "vertex_index";
    private static final String EDGE_INDEX = "edge_index";
    public int backfaceFlag;
    /**
     * Both arrays default to three zeros. setProperty replaces them without a length check.
     */
    public int[] vertexIndex =
        new int[3];

    public int[] edgeIndex =
        new int[3];

    /**
     * A numeric write to the flag truncates toward zero.
     */
    @Override
    public final double setNumberProperty(String str, double d, boolean z) {
        if (str != null) {
            if (str.equals(IS_BACKFACE)) {
                backfaceFlag = (int)(d);
                return d;
            }
        }
        return super.setNumberProperty(str, d, z);
    }

    /**
     * Casts are unchecked, so a value of the wrong type throws ClassCastException. Unknown keys go
     * to the superclass.
     */
    @Override
    public final Object setProperty(String str, Object obj, boolean z) {
        if (str != null) {
            switch (str) {
                case VERTEX_INDEX: {
                    vertexIndex = (int[])obj;
                    return obj;
                }
                case IS_BACKFACE: {
                    backfaceFlag = Utils.toInt(obj);
                    return obj;
                }
                case EDGE_INDEX: {
                    edgeIndex = (int[])obj;
                    return obj;
                }
            }
        }
        return super.setProperty(str, obj, z);
    }

    @Override
    public final Object getProperty(
        String str,
        boolean z,
        boolean z1,
        boolean z2) {

        if (str != null) {
            switch (str) {
                case VERTEX_INDEX: {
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
        return super.getProperty(str, z, z1, z2);
    }

    @Override
    public final double getNumberProperty(String str, boolean z, boolean z1) {
        if (str != null) {
            if (str.equals(IS_BACKFACE)) {
                return backfaceFlag;
            }
        }
        return super.getNumberProperty(str, z, z1);
    }

    @Override
    public final void registerProperties(PropertyWriter writer) {
        writer.register(EDGE_INDEX);
        writer.register(VERTEX_INDEX);
        writer.register(IS_BACKFACE);
        super.registerProperties(writer);
    }
}
