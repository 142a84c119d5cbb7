/*
 * Turns a resource name into an AnimationPageImage labelled "inline animation", with every other
 * argument fixed, and exposes its createRessourceType method by name.
 */
package app.render;

public final class InlineAnimationResourceType extends ImageResourceFromFilenameFactory {

    public InlineAnimationResourceType() {
        super((byte)0);
    }

    @Override
    public final CachedResource createImageResource(final String name) {
        return new AnimationPageImage(ValueConverter.asString("inline animation"), 0, 0, 0, ValueConverter.asString(name), ValueConverter.asString(null), null, 1, 0);
    }

    @Override
    public final Object get(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
        // The hash comparison is only a quick filter; equals still decides the match, so a
        // colliding name falls through to the parent.
        if (field != null && field.hashCode() == 1083989753 && field.equals("createRessourceType")) {
            return new MethodRef(this, "createRessourceType");
        }
        return super.get(field, throwErrors, isCheck, handleProperties);
    }
}
