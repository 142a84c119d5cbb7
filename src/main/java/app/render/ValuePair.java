/*
 * Holds a pairing of an int index and a PageImage, where -1 and null mean empty, and valid()
 * requires both to be set. The property names "_i" and "_pi" read and write the two fields
 * directly, while "first", "second" and "setFirst" reach them through invokeMethod.
 */
package app.render;

public final
class ValuePair    extends PropertyHolder
{
    public ValuePair() {}

    public int first;
    public PageImage second;

    {
        // The instance initializer runs before the constructor body, so a new pair starts at -1
        // and null and is invalid until set.
        first = -1;
        second = null;
    }

    @Override
    public
    String toString()
    {
        // Prints first and then second's own string form: first 3 with no image gives "First: 3
        // null".
        return "First: " + first + "  " + second;
    }

    public
    void set(int first, PageImage second)
    {
        this.first = first;
        this.second = second;
    }

    public
    void copyFrom(ValuePair s)
    {
        this.first = s.first;
        // second is shared by reference, so both pairs point to the same PageImage.
        this.second = s.second;
    }

    public
    void clear()
    {
        first = -1;
        second = null;
    }

    public
    boolean valid()
    {
        // Index 0 counts as set; only a negative index or a null image makes the pair invalid.
        return first >= 0 && second != null;
    }

//------------------------------------------------------------------------------

    @Override
    public final
    double setNumericProperty(String name, double value, boolean handleProperties)
    {
        // _i is truncated to int, so 2.7 stores 2.
        if (name == null) {}
        else if (name.equals("_i")) { first = (int) value; return value; }
        return super.setNumericProperty(name, value, handleProperties);
    }

    @Override
    public final
    Object setProperty(String name, Object value, boolean handleProperties)
    {
        if (name == null) {}
        else if (name.equals("_i")) { first = ValueConverter.toInt(value); return value; }
        else if (name.equals("_pi")) { second = (PageImage) value; return value; }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final
    Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties)
    {
        // "first" and "second" return BoundMethods here; invokeMethod returns the field values for
        // them.
        if (name == null) {}
        else if (name.equals("toString")) return new BoundMethod (this, "toString");
        else if (name.equals("second")) return new BoundMethod (this, "second");
        else if (name.equals("copyFrom")) return new BoundMethod (this, "copyFrom");
        else if (name.equals("_i")) return first;
        else if (name.equals("_pi")) return second;
        else if (name.equals("set")) return new BoundMethod (this, "set");
        else if (name.equals("clear")) return new BoundMethod (this, "clear");
        else if (name.equals("first")) return new BoundMethod (this, "first");
        else if (name.equals("valid")) return new BoundMethod (this, "valid");
        else if (name.equals("setFirst")) return new BoundMethod (this, "setFirst");
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final
    double getNumericProperty(String name, boolean throwErrors, boolean handleProperties)
    {
        if (name == null) {}
        else if (name.equals("_i")) { return (double) first; }
        return super.getNumericProperty(name, throwErrors, handleProperties);
    }

    @Override
    public final
    Object invokeMethod(String name, Object[] args)
    {
        // "set" expects the index then the PageImage; "setFirst" assigns first directly from
        // args[0].
        if (name == null) {}
        else if (name.equals("toString")) return (Object) this.toString();
        else if (name.equals("second")) return (Object) this.second;
        else if (name.equals("copyFrom")) { copyFrom ((ValuePair) args [0]); return null; }
        else if (name.equals("set")) { set (ValueConverter.toInt (args [0]), (PageImage) args [1]); return null; }
        else if (name.equals("clear")) { clear (); return null; }
        else if (name.equals("first")) return this.first;
        else if (name.equals("valid")) return this.valid();
        else if (name.equals("setFirst")) { this.first = ValueConverter.toInt (args [0]); return null; }
        return super.invokeMethod(name, args);
    }

    @Override
    public final
    void declareProperties(PropertyWriter names)
    {
        // Only the two data fields are declared, as _pi and _i.
        names.add("_pi");
        names.add("_i");
        super.declareProperties(names);
    }
}
