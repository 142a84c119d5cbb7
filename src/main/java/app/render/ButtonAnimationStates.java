package app.render;

/**
 * Plain numeric codes. The fields are public static but not final, so any code can reassign them.
 */
public final class ButtonAnimationStates
	extends PropertyHolder
{
	public static int STATE_ONE                 = 1;
	public static int STATE_TWO                 = 2;
	public static int STATE_THREE               = 3;
	public static int MODE_ONE                  = 1;
	public static int MODE_TWO                  = 2;
	// kinds of annotation, and the pointer events that edit them
	public static int ANNOTATION_NOTE           = 1;
	public static int ANNOTATION_DRAW           = 2;
	public static int ANNOTATION_MOVE           = 3;
}
