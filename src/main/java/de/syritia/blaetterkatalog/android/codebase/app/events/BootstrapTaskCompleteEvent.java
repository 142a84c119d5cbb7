/*
 * Event object whose source is the finished BootstrapTask, returned already typed so listeners
 * need not cast the EventObject source themselves.
 */
package de.syritia.blaetterkatalog.android.codebase.app.events;

import de.syritia.blaetterkatalog.android.codebase.app.BootstrapTask;

import java.util.EventObject;

/**
 * Event signaling that one bootstrapTask is completed
 */
public class BootstrapTaskCompleteEvent extends EventObject
{
    public BootstrapTaskCompleteEvent (BootstrapTask source)
    {
        super(source);
    }

    @Override
    public BootstrapTask getSource ()
    {
        return (BootstrapTask) super.getSource();
    }
}
