/*
 * Supplies target groups, either the current ones, by catalog language, or all in a map, looks
 * them up by id or name within a province, and reads or sets the current group.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

import java.util.List;
import java.util.Map;

public interface TargetGroupProvider {
	/**
	 * Settings key for the stored target group.
	 */
	String SETTINGS_KEY_TARGETGROUP = "bktargetgroup";

    List<TargetGroupSpec> provideCurrentTargetGroups();
    List<TargetGroupSpec> provideTargetGroupsByCatalogLanguage(String catalogLanguage);
    Map<String, List<TargetGroupSpec>> provideTargetGroups();
    TargetGroupSpec getCurrentTargetGroup();

    boolean setCurrentTargetGroup(TargetGroupSpec targetGroupSpec);
    boolean setCurrentTargetGroup(TargetGroupSpec targetGroupSpec, boolean forceChange);

    TargetGroupSpec getTargetGroupById(final String id, final String province);
    TargetGroupSpec getTargetGroupByName(final String name, final String province);
    void sendTargetGroupSelectedRequest();
}
