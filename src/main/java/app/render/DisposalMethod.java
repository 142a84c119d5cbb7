/*
 * Defines four fixed disposal constants with ordinals 0 to 3, plus ofUnknown values that all share
 * ordinal 4 and carry the unrecognized code as a parameter. getName reads NAMES by ordinal.
 */
package app.render;

/**
 * Indicates the way in which the graphic is to be treated after being displayed.
 *
 */
public final class DisposalMethod extends EnumBase {
    public static final DisposalMethod UNSPECIFIED = new DisposalMethod(0, null);

    public static final DisposalMethod NO_ACTION = new DisposalMethod(1, null);

    public static final DisposalMethod FILL_BACKGROUND = new DisposalMethod(2, null);

    public static final DisposalMethod RENDER_PREVIOUS = new DisposalMethod(3, null);

    private DisposalMethod(int ordinal, Object[] params) {
        super(ordinal, params);
    }

    private static String[] NAMES = {"UNSPECIFIED","NO_ACTION","FILL_BACKGROUND","RENDER_PREVIOUS","UNDEFINED"};

    /**
     * Each call creates a new instance, and getName reports every such value as UNDEFINED.
     */
    public static DisposalMethod ofUnknown(int undefined) {
        return new DisposalMethod(4, new Object[]{undefined});
    }

    @Override
    public final String getName() {
        return NAMES[ordinal];
    }
}
