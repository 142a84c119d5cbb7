/*
 * Data-less event whose type alone signals that a target group was selected.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.events;

public class TargetGroupSelectedEvent {

	public TargetGroupSelectedEvent() {
	}

}
