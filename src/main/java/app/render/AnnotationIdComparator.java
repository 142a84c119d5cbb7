/*
 * Comparator callback that ranks two annotation ids by their parsed numeric value. Each side comes
 * from its object argument or, when that is the undefined marker, from its numeric argument.
 */
package app.render;

public final class AnnotationIdComparator extends Callback2 {
    /**
     * Shared instance, created on first use by AnnotationModel.updateDrawAnnotationArray.
     */
    public static AnnotationIdComparator instance;

    public AnnotationIdComparator() {
        super(2, 1);
    }

    // Orders annotation ids numerically, highest first
    @Override
    public final double compare(double firstValue, Object first, double secondValue, Object second) {
        var right = (second == ValueConverter.UNDEFINED) ? ValueConverter.asString(secondValue) : ValueConverter.asString(second);
        var left = (first == ValueConverter.UNDEFINED) ? ValueConverter.asString(firstValue) : ValueConverter.asString(first);

        // A larger left id returns -1, so ids 12 and 3 sort as 12, 3.
        if (ValueConverter.compareValues(ClassUtil.parseId(left), ClassUtil.parseId(right)) > 0) {
            return -1.0;
        } else if (ValueConverter.compareValues(ClassUtil.parseId(left), ClassUtil.parseId(right)) < 0) {
            return 1.0;
        } else {
            return 0.0;
        }
    }
}
