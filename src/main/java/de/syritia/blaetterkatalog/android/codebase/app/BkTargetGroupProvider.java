/*
 * Holds the target groups configured for each catalog language, tracks which one is current, and
 * asks a permissions endpoint which group the device belongs to. The constructor builds the
 * language-to-groups map from settings and then calls init() to pick the starting group. When no
 * stored group matches, init falls back to the current language's first group and sends the
 * permissions request. Group changes go through setCurrentTargetGroup, which persists the
 * identifier under "bktargetgroup" and posts a TargetGroupChangedEvent on the bus. Every path
 * through the Retrofit callbacks ends in a setCurrentTargetGroup call with the initial-setup flag
 * set.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import com.squareup.otto.Bus;

import de.syritia.blaetterkatalog.android.codebase.app.localization.events.TargetGroupChangedEvent;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLanguageProvider;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TargetGroupProvider;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TargetGroupSpec;
import de.syritia.blaetterkatalog.android.codebase.app.model.TargetGroupModel;
import de.syritia.blaetterkatalog.android.codebase.app.security.BkboPermission;
import de.syritia.blaetterkatalog.android.codebase.app.security.BkboPermissionAPI;
import de.syritia.blaetterkatalog.android.codebase.app.security.BkboPermissionGroup;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class BkTargetGroupProvider implements TargetGroupProvider, Callback<BkboPermission> {

    /**
     * Keyed by catalog language identifier and filled once in the constructor; a language gets an
     * entry only if its target group list setting exists.
     */
    private final Map<String, List<TargetGroupSpec>> targetGroups;
    private final AppSettings settings;
    private final Bus eventBus;
    /**
     * Null when there is no current language or it has no groups; only init and
     * setCurrentTargetGroup assign it.
     */
    private TargetGroupSpec currentTargetGroup;
    private final CatalogLanguageProvider catalogLanguageProvider;


    public BkTargetGroupProvider(AppSettings settings, CatalogLanguageProvider catalogLanguageProvider, String separator, Bus eventBus) {
        targetGroups = new HashMap<>();

        this.settings = settings;
        this.catalogLanguageProvider = catalogLanguageProvider;
        this.eventBus = eventBus;
        List<CatalogLanguageSpec> availableLanguages = catalogLanguageProvider.getLanguages();


        if (availableLanguages.size() > 0) {
            for (CatalogLanguageSpec language : availableLanguages) {
                // try to fetch the targetgroups for this language
                String targetgroupsList = settings.getSetting("language.catalog." + language.getIdentifier() + ".targetgroup.list");

                if (targetgroupsList != null) {
                    // separator goes to String.split as a regular expression, so regex
                    // metacharacters in it need escaping by the caller.
                    String[] splitstrings = targetgroupsList.split(separator);

                    List<TargetGroupSpec> targetGroupsForLanguage = new ArrayList<>();

                    for (String split : splitstrings) {
                        // Each entry has its double quotes stripped and is trimmed, so ' "retail"'
                        // becomes 'retail'; entries for which createFromSettings returns null are
                        // skipped.
                        TargetGroupModel targetGroup = TargetGroupModel.createFromSettings(settings, language.getIdentifier(), split.replace("\"","").trim());
                        if (targetGroup != null) {
                            targetGroupsForLanguage.add(targetGroup);
                        }
                    }

                    // A language whose list yields no valid groups still gets an empty list.
                    targetGroups.put(language.getIdentifier(), targetGroupsForLanguage);
                }
            }
        }

        // Runs after the map is complete, because init looks groups up in it.
        init();
    }

    @Override
    public TargetGroupSpec getTargetGroupById(String catalogLanguageId, String id) {
        // Null or empty arguments, an unknown language or no matching identifier all give null;
        // the first match wins.
        if (catalogLanguageId == null || catalogLanguageId.isEmpty() || id == null || id.isEmpty()) {
            return null;
        }
        List<TargetGroupSpec> target = targetGroups.get(catalogLanguageId);

        if (target != null) {
            for (TargetGroupSpec spec : target) {
                if (spec.getIdentifier().equals(id)) {
                    return spec;
                }
            }
        }
        return null;
    }

    @Override
    public TargetGroupSpec getTargetGroupByName(String catalogLanguageId, String name) {
        if (catalogLanguageId == null || catalogLanguageId.isEmpty() || name == null || name.isEmpty()) {
            return null;
        }
        TargetGroupSpec retVal = null;
        List<TargetGroupSpec> target = targetGroups.get(catalogLanguageId);

        if (target != null && target.size() > 0) {
            for (TargetGroupSpec spec : target) {
                // Matches on display name rather than identifier, returning the first hit.
                if (spec.getName().equals(name)) {
                    retVal = spec;
                    break;
                }
            }
        }
        return retVal;
    }

    @Override
    public Map<String, List<TargetGroupSpec>> provideTargetGroups() {
        // Returns the internal map itself, so changes made by callers affect this provider.
        return targetGroups;
    }

    @Override
    public List<TargetGroupSpec> provideTargetGroupsByCatalogLanguage(String catalogLanguageId) {
        return targetGroups.get(catalogLanguageId);
    }

    @Override
    public List<TargetGroupSpec> provideCurrentTargetGroups() {
        CatalogLanguageSpec currentCatalogLanguage = catalogLanguageProvider.getCurrentCatalogLanguage();
        // Null for a language that had no target group list setting.
        return targetGroups.get(currentCatalogLanguage.getIdentifier());
    }

    @Override
    public TargetGroupSpec getCurrentTargetGroup() {
        return currentTargetGroup;
    }

    private void init() {
        TargetGroupSpec target = null;

        CatalogLanguageSpec currentCatalogLanguage = catalogLanguageProvider.getCurrentCatalogLanguage();
        if (currentCatalogLanguage != null) {
            // Prefers the identifier persisted under "bktargetgroup", but only if it is in the
            // current language's list.
            target = getTargetGroupById(currentCatalogLanguage.getIdentifier(), settings.getSetting("bktargetgroup"));

            // Falls back to the first configured group and asks the permissions endpoint, whose
            // callback may later switch to the group the server reports.
            if (target == null && targetGroups.get(currentCatalogLanguage.getIdentifier()) != null && targetGroups.get(currentCatalogLanguage.getIdentifier()).size() > 0) {
                target = targetGroups.get(currentCatalogLanguage.getIdentifier()).get(0);
                sendTargetGroupSelectedRequest();
            }

        }

        // Persisting the choice, or removing the key when nothing was found, keeps the stored
        // identifier consistent with the current group on the next start.
        currentTargetGroup = target;

        if (target != null) {
            settings.putString("bktargetgroup", target.getIdentifier(), AppSettings.PersistenceMode.SHARED_PREFS);
        } else {
            settings.removeString("bktargetgroup", AppSettings.PersistenceMode.SHARED_PREFS);
        }
    }

    @Override
    public boolean setCurrentTargetGroup(TargetGroupSpec newTargetGroup) {
        return setCurrentTargetGroup(newTargetGroup, false);
    }

    @Override
    public boolean setCurrentTargetGroup(TargetGroupSpec newTargetGroup, boolean initialTargetGroupSetup) {
        TargetGroupSpec oldTargetGroup = getCurrentTargetGroup();

        // The result starts as the initial-setup flag, so it is true whenever that flag is true,
        // even when the group is rejected and no event is posted.
        boolean targetGroupChanged = initialTargetGroupSetup;

        // Only a group in the current catalog language's list is accepted; otherwise state,
        // settings and bus are left untouched.
        if (catalogLanguageHasTargetGroup(catalogLanguageProvider.getCurrentCatalogLanguage(), newTargetGroup)) {
            currentTargetGroup = newTargetGroup;

            settings.putString("bktargetgroup", newTargetGroup.getIdentifier(), AppSettings.PersistenceMode.SHARED_PREFS);

            // The event carries the old group, the new group and the flag, so subscribers can tell
            // the first setup from a user change.
            eventBus.post(new TargetGroupChangedEvent(oldTargetGroup, currentTargetGroup, initialTargetGroupSetup));

            targetGroupChanged = true;
        }

        return targetGroupChanged;
    }

    private boolean catalogLanguageHasTargetGroup(CatalogLanguageSpec catalogLanguage, TargetGroupSpec targetGroup) {
        // Membership is tested with List.contains, so it depends on how TargetGroupSpec defines
        // equality.
        if (catalogLanguage == null || targetGroup == null || targetGroups == null || !targetGroups.containsKey(catalogLanguage.getIdentifier()) || !targetGroups.get(catalogLanguage.getIdentifier()).contains(targetGroup)) {
            return false;
        }

        return true;
    }

    private List<String> getListOfAllGroupIds() {
        List<String> retVal = new ArrayList<>();
        // Group ids of the current language's groups, in configured order.
        for (TargetGroupSpec targetGroup : provideCurrentTargetGroups()) {
            retVal.add(targetGroup.getGroupId());
        }
        return retVal;
    }

    private Map<String, String> assembleParameterMap() {
        // Example: group ids 12 and 7 build "12,7," and the substring drops the final comma,
        // giving groupId=12,7; pf is fixed to "adr" and udid comes from settings.
        StringBuilder sb = new StringBuilder();
        for (String group : getListOfAllGroupIds()) {
            sb.append(group);
            sb.append(",");
        }
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("groupId", sb.substring(0, sb.length() - 1));
        queryMap.put("pf", "adr");
        queryMap.put("udid", settings.getUdId());
        return queryMap;
    }

    @Override
    public void sendTargetGroupSelectedRequest() {
        String url = settings.getSetting("permissions.url");

        // Nothing is sent when "permissions.url" is missing or empty.
        if (url != null && !url.isEmpty()) {
            // Retrofit requires a base URL that ends in "/", hence the appended slash.
            if (!url.endsWith("/")) {
                url = url.concat("/");
            }

            Retrofit retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build();
            BkboPermissionAPI bkboPermissionAPI = retrofit.create(BkboPermissionAPI.class);
            Call<BkboPermission> call = bkboPermissionAPI.sendTargetGroupRequest(assembleParameterMap());
            // enqueue runs the request asynchronously and reports back through onResponse or
            // onFailure on this object.
            call.enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<BkboPermission> call, Response<BkboPermission> response) {
        Timber.i("Call to BKBO Permission URL succeeded %s", call.request().url());
        // Retrofit's body() is null for non-successful HTTP responses, so those also take the null
        // branch below.
        BkboPermission bkboPermission = response.body();

        if (bkboPermission == null) {
            Timber.e("Call to BKBO Permission URL failed: 'Could not create model from response.'");
            // issue a targetgroup change anyway so that at least the shelf reloads
            setCurrentTargetGroup(getCurrentTargetGroup(), true);
        } else {
            if (bkboPermission.getGroups() != null && bkboPermission.getGroups().size() > 0) {
                // Only the first group in the response counts; it is matched by group id against
                // the current language's groups.
                BkboPermissionGroup group = bkboPermission.getGroups().get(0);
                for (int i = 0; i < provideCurrentTargetGroups().size(); i++) {
                    if (provideCurrentTargetGroups().get(i).getGroupId().equals(group.getGroupId())) {
                        Timber.i("Successfully found targetgroup from permissions we can switch to: '%s'", provideCurrentTargetGroups().get(i).getIdentifier());
                        setCurrentTargetGroup(provideCurrentTargetGroups().get(i), true);
                        return;
                    }
                }
                Timber.w("No targetgroup found we can switch to. Issue targetgroup-changed to get at least the shelf-reload.");
                // Setting the current group again with the initial flag posts an event without
                // changing the selection, provided that group is non-null and still in the list.
                setCurrentTargetGroup(getCurrentTargetGroup(), true);
            } else {
                Timber.e("Call to BKBO Permission URL failed: 'Could not find groups.'");
                setCurrentTargetGroup(getCurrentTargetGroup(), true);
            }
        }
    }

    @Override
    public void onFailure(Call<BkboPermission> call, Throwable t) {
        Timber.e("Call to BKBO Permission URL failed %s", call.request().url());
        // issue a targetgroup change anyway so that at least the shelf reloads
        setCurrentTargetGroup(getCurrentTargetGroup(), true);
    }
}
