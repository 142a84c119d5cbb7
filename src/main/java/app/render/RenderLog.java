/*
 * Throttles renderer debug output to one window per 1000 GL.getTime units, and logs tracked values
 * only when they change.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public final
class RenderLog    extends PropertyHolder
{
//------------------------------------------------------------------------------

    //-- start a new time window for renderer log output and update appropriate flags.
    public static
    void throttle()
    {
        int now = GL.getTime();
        // A new window opens only when more than 1000 units have passed: last 0 and now 1500
        // enable output and store 1500; now 2000 then disables it.
        if (now - 1000 > RenderLog.lastThrottleTime)
        {
            RenderLog.debugEnabled = true;
            RenderLog.lastThrottleTime = now;
        }
        else
        {
            RenderLog.debugEnabled = false;
        }
    }

    private static boolean debugEnabled = true;
    private static int lastThrottleTime = 0;

//------------------------------------------------------------------------------

    public static
    void debug(String msg)
    {
        // debugEnabled starts true, so output flows before the first throttle call.
        if (debugEnabled)
        {
            Log.debug ("Log", msg);
        }
    }

//------------------------------------------------------------------------------

    private static PageKeySet // String, String
                values = new PageKeySet();

    public static
    void logValueChange(String name, String text)
    {
        // A name not yet seen always logs; afterwards only text differing from the stored text is
        // logged and stored.
        if (!(values.has(name)
              && ValueConverter.areEqual (values.get(name), text)))
        {
            values.set(name, text);
            Log.debug ("LogChanged", text);
        }
    }

//==============================================================================
}
