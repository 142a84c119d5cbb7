/*
 * Wraps a Callback2 as a Runnable so it can be handed to anything that runs Runnables. Both run
 * and the dynamic call("run") invoke the stored job once with no arguments. The job can be read
 * and replaced through get and put under the name "job".
 */
package app.render;

public final class JobRunner extends ModelBase implements Runnable {

    private Callback2 job;

    public JobRunner(final Callback2 job) {
        this.job = job;
    }

    @Override
    public final void run() {
        // A null job, whether from the constructor or from put, makes this throw
        // NullPointerException.
        this.job.invoke();
    }

    @Override
    public final Object get(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
        if (field != null) {
            final int hashCode = field.hashCode();
            // The hash code picks the candidate name first and equals confirms it; any other name,
            // or a hash match with a different string, goes to the parent.
            if (hashCode != 105405) {
                if (hashCode == 113291 && field.equals("run")) {
                    return new MethodRef(this, "run");
                }
            }
            else if (field.equals("job")) {
                return this.job;
            }
        }
        return super.get(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final Object call(final String method, final Object[] dynargs) {
        if (method != null) {
            switch (method) {
                case "run": {
                    // The job's result, if any, is not passed back; the dynamic call always
                    // returns null.
                    this.run();
                    return null;
                }
                default: {
                    break;
                }
            }
        }
        return super.call(method, dynargs);
    }

    @Override
    public final Object put(final String field, final Object value, final boolean handleProperties) {
        if (field != null) {
            switch (field) {
                case "job": {
                    // The field is read once at the start of run, so replacing the job affects the
                    // next run, not one already in progress.
                    this.job = (Callback2) value;
                    return value;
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
        probe.push("job");
        super.collectPropertyNames(probe);
    }
}
