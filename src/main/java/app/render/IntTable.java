/*
 * Holds six ints as a table of three columns per row and exposes it to the name-based property and
 * call dispatch inherited from ModelBase. Only the names "data" and "get" are handled here, and
 * every other name falls through to the superclass.
 */
package app.render;

public final class IntTable extends ModelBase {
    /**
     * Six entries cover indices 0 through 5. Setting the "data" property can replace this with an
     * array of any length, and get then uses that array's bounds.
     */
    private int[] data = new int[6];

    public IntTable(int i0, int i1, int i2, int i3, int i4, int i5) {
        this.data[0] = i0;
        this.data[1] = i1;
        this.data[2] = i2;
        this.data[3] = i3;
        this.data[4] = i4;
        this.data[5] = i5;
    }

    // Row-major lookup with three columns per row
    public final int get(int i, int j) {
        // Example: get(1, 2) reads index 1*3+2 = 5, which holds the last constructor argument. An
        // index past the end throws ArrayIndexOutOfBoundsException.
        return this.data[(i * 3) + j];
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if (name != null && name.equals("data")) {
            this.data = (int[]) value;
            return value;
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "data":
                    return this.data;
                case "get":
                    // Returns a BoundFunction naming "get" rather than a value, matching the "get"
                    // branch in callFunction.
                    return new BoundFunction(this, "get");
                default:
                    break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object callFunction(String name, Object[] args) {
        if (name != null && name.equals("get")) {
            // Both arguments go through ValueConverter.toInt, so args must hold at least two
            // entries.
            return this.get(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1]));
        }
        return super.callFunction(name, args);
    }

    @Override
    public final void registerProperties(PropertyRegistry propertyRegistry) {
        // Only "data" is registered. "get" is reachable through getProperty but is not added here.
        propertyRegistry.add("data");
        super.registerProperties(propertyRegistry);
    }
}
