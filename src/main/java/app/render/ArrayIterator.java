/*
 * Walks an array-like PropertyWriter by index for a scripted for-in loop. hasNext compares the
 * cursor with array.length, and next returns the element paired with its index and then advances.
 * Both are reachable by name through getProperty and invokeMethod, and the cursor and the array
 * can also be read or replaced as properties.
 */
package app.render;

/**
 * helper object used for "for in" loops over an array.
 */
public final class ArrayIterator extends PropertyHolder {

    /**
     * current iterator index of the array.
     */
    private int current = 0;
    /**
     * reference to the array.
     */
    private PropertyWriter array;

    /**
     * Starts at index 0 and keeps a reference to the given array.
     */
    public ArrayIterator(final PropertyWriter arra) {
        super();
        this.array = arra;
    }

    @Override
    public final double setNumericProperty(final String key, final double value, final boolean handleProperties) {
        // Setting current moves the cursor; fractional values are truncated, so 1.7 gives 1.
        if (key != null) {
            switch (key) {
                case "current":
                    this.current = (int) value;
                    return value;
            }
        }
        return super.setNumericProperty(key, value, handleProperties);
    }

    @Override
    public final Object setProperty(final String key, final Object value, final boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "current":
                    this.current = ValueConverter.toInt(value);
                    return value;
                case "array":
                    this.array = (PropertyWriter) value;
                    return value;
            }
        }
        return super.setProperty(key, value, handleProperties);
    }

    @Override
    public final Object getProperty(final String key, final boolean throwErrors, final boolean isCheck,
            final boolean handleProperties) {
        // next and hasNext come back as MethodRef so the caller can invoke them by name.
        if (key != null) {
            switch (key) {
                case "next":
                    return new MethodRef(this, key);
                case "array":
                    return this.array;
                case "hasNext":
                    return new MethodRef(this, key);
                case "current":
                    return this.current;
            }
        }
        return super.getProperty(key, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getNumericProperty(final String key, final boolean throwErrors, final boolean handleProperties) {
        if (key != null) {
            switch (key) {
                case "current":
                    return this.current;
            }
        }
        return super.getNumericProperty(key, throwErrors, handleProperties);
    }

    @Override
    public final Object invokeMethod(final String key, final Object[] parameters) {
        if (key != null) {
            switch (key) {
                case "hasNext":
                    // False once current reaches length; with 3 elements, only indices 0, 1 and 2
                    // are visited.
                    return this.current < this.array.length;
                case "next":
                    // Returns a pair whose value is the element and whose key is the index it was
                    // read from: after reading index 0, the cursor is 1 and the key is 0.
                    final Object obj = this.array.get(this.current);
                    this.current = this.current + 1;
                    return new KeyValueResult(new String[] { "value" }, new Object[] { obj },
                            new String[] { "key" }, new double[] { this.current - 1 });
            }
        }
        return super.invokeMethod(key, parameters);
    }

    @Override
    public final void declareProperties(final PropertyWriter propertyWriter) {
        propertyWriter.push("array");
        propertyWriter.push("current");
        super.declareProperties(propertyWriter);
    }
}
