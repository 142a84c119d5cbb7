/*
 * Wraps any thrown value in an unchecked exception and keeps the raw value in a public field. The
 * message is built from that value through the runtime formatters. Stack traces are not recorded.
 */
package haxe.lang;

import runtime.HaxeExceptionMessages;
import runtime.HaxeValueFormatter;

public class HaxeException extends RuntimeException
{
	
	public Object a;
	
	private HaxeException(Object value, String message, Throwable original)
	{
		super(message, original );
		// When the value is already a HaxeException, its stored value is copied in, one level
		// deep, so the wrapper is not nested.
		this.a = (value instanceof HaxeException) ? ((HaxeException) value).a : value;
	}
	
	public static RuntimeException a(Object value)
	{
		// A RuntimeException, including an existing HaxeException, is returned unchanged. A String
		// gets its message from HaxeExceptionMessages. Any other Throwable also becomes the cause.
		return (value instanceof RuntimeException) ? (RuntimeException) value :
			(value instanceof String) ? new HaxeException(value, HaxeExceptionMessages.toMessage(value), null) :
			(value instanceof Throwable) ? new HaxeException(value, HaxeValueFormatter.format(value), (Throwable) value) :
				new HaxeException(value, HaxeValueFormatter.format(value), null);
	}
	
	@Override
	public String getMessage()
	{
		String message = super.getMessage();
		// A null message falls back to the formatted stored value.
		return message == null ? HaxeValueFormatter.format( a ) : message;
	}

	@Override
	public String toString()
	{
		return "Haxe Exception: " + HaxeValueFormatter.format( a );
	}

	@Override
	public Throwable fillInStackTrace()
	{
		// Returning this without calling super leaves the stack trace empty.
		return this;
	}

}
