package de.syritia.blaetterkatalog.android.codebase.app.events;

/**
 * Event signaling that the bootstrapping has finished
 */
public class BootstrapFinishedEvent
{
}
