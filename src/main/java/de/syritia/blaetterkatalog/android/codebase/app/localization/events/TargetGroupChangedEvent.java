/*
 * Event for a switch between target groups, with a flag that forces it to count as a change, and
 * null-safe access to both identifiers.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.events;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TargetGroupSpec;

public class TargetGroupChangedEvent {
	private final TargetGroupSpec previousTargetGroup;
	private final TargetGroupSpec newTargetGroup;
	/**
	 * When true, the event always reports a change, even if both groups are equal or null.
	 */
	private boolean forceReload;

	public TargetGroupChangedEvent(final TargetGroupSpec previousTargetGroup, final TargetGroupSpec newTargetGroup, final boolean forceReload) {
		this.previousTargetGroup = previousTargetGroup;
		this.newTargetGroup = newTargetGroup;
		this.forceReload = forceReload;
	}

	/**
	 * For example, A to B gives true, A to A gives false, and null to B gives false, unless
	 * forceReload is set.
	 */
	public boolean isNewTargetGroupDifferentFromPreviousTargetGroup() {
		if(forceReload) {
			return true;
		}

		// a missing target group on either side counts as no change
		return (null != previousTargetGroup && null != newTargetGroup) && !previousTargetGroup.equals(newTargetGroup);
	}

	public String getPreviousTargetGroupIdentifier() {
		return null != previousTargetGroup ? previousTargetGroup.getIdentifier() : null;
	}

	public String getNewTargetGroupIdentifier() {
		return null != newTargetGroup ? newTargetGroup.getIdentifier() : null;
	}
}
