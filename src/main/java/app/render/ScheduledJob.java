/*
 * Lists the names run, next, interval, nextRunTime and cancelled in the dynamic accessors. Every
 * read or write of one of those names ends in throw null, which Java raises as a
 * NullPointerException; names not listed fall through to the parent. collectPropertyNames still
 * lists all five, so code that enumerates the properties and then reads them gets that exception.
 */
package app.render;

public final class ScheduledJob extends ModelBase {

    @Override
    public final double getNumber(final String field, final boolean throwErrors, final boolean handleProperties) {
        if (field != null) {
            final int hashCode = field.hashCode();
            // The hash code picks the candidate name before equals confirms it; a matching hash
            // with a different string still reaches the parent.
            if (hashCode != -1393120891) {
                if (hashCode == 570418373 && field.equals("interval")) {
                    // This class has no storage for its fields, so any access throws.
                    throw null;
                }
            }
            else if (field.equals("nextRunTime")) {
                throw null;
            }
        }
        return super.getNumber(field, throwErrors, handleProperties);
    }

    /**
     * The overload that takes a numeric value handles the same two names the same way, so that
     * value is never used for them.
     */
    @Override
    public final double getNumber(final String field, final double value, final boolean handleProperties) {
        if (field != null) {
            final int hashCode = field.hashCode();
            if (hashCode != -1393120891) {
                if (hashCode == 570418373 && field.equals("interval")) {
                    throw null;
                }
            }
            else if (field.equals("nextRunTime")) {
                throw null;
            }
        }
        return super.getNumber(field, value, handleProperties);
    }

    @Override
    public final Object get(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
        if (field != null) {
            switch (field) {
                // Reading any of these five names throws, including run and next, which the
                // numeric getters do not handle.
                case "run": {
                    throw null;
                }
                case "next": {
                    throw null;
                }
                case "interval": {
                    throw null;
                }
                case "nextRunTime": {
                    throw null;
                }
                case "cancelled": {
                    throw null;
                }
                default: {
                    break;
                }
            }
        }
        return super.get(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object put(final String field, final Object value, final boolean handleProperties) {
        if (field != null) {
            switch (field) {
                case "run": {
                    // The cast runs before the throw, so a value of the wrong type fails with
                    // ClassCastException rather than NullPointerException.
                    final Callback2 job = (Callback2) value;
                    throw null;
                }
                case "next": {
                    final ScheduledJob next = (ScheduledJob) value;
                    throw null;
                }
                case "interval": {
                    // The converted value is discarded; only a failure inside the conversion
                    // itself can happen before the throw.
                    ValueConverter.toDouble(value);
                    throw null;
                }
                case "nextRunTime": {
                    ValueConverter.toDouble(value);
                    throw null;
                }
                case "cancelled": {
                    ValueConverter.toBool((Boolean) value);
                    throw null;
                }
                default: {
                    break;
                }
            }
        }
        return super.put(field, value, handleProperties);
    }

    @Override
    public final void collectPropertyNames(final PropertyWriter probe) {
        probe.push("cancelled");
        probe.push("next");
        probe.push("run");
        probe.push("interval");
        probe.push("nextRunTime");
        super.collectPropertyNames(probe);
    }
}
