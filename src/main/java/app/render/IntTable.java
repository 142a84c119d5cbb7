package app.render;

/**
 * Small table of ints read as rows of three.
 */
public final class IntTable extends ModelBase {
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
        // With six entries, rows 0–1 and columns 0–2 are valid, e.g. get(1, 2) reads data[5]. A
        // column of 3 or more reads into the next row. An index past the array throws
        // ArrayIndexOutOfBoundsException.
        return this.data[(i * 3) + j];
    }

    @Override
    public final Object setProperty(String s, Object obj, boolean z) {
        // Replaces the whole array without a length check. get then reads the new array.
        if (s != null && s.equals("data")) {
            this.data = (int[]) obj;
            return obj;
        }
        return super.setProperty(s, obj, z);
    }

    @Override
    public final Object getProperty(String s, boolean z, boolean z2, boolean z3) {
        if (s != null) {
            switch (s) {
                case "data":
                    return this.data;
                case "get":
                    return new BoundFunction(this, "get");
                default:
                    break;
            }
        }
        return super.getProperty(s, z, z2, z3);
    }

    @Override
    public final Object callFunction(String s, Object[] objArr) {
        if (s != null && s.equals("get")) {
            return this.get(ValueConverter.toInt(objArr[0]), ValueConverter.toInt(objArr[1]));
        }
        return super.callFunction(s, objArr);
    }

    @Override
    public final void registerProperties(PropertyRegistry propertyRegistry) {
        propertyRegistry.add("data");
        super.registerProperties(propertyRegistry);
    }
}
