/*
 * Declares storage operations for in-app definitions, keyed by campaign hash and client UUID.
 * Writes return a Completable and reads return a Single, so no database work happens until the
 * caller subscribes.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface InAppDefinitionDao {

    /**
     * Deletes rows whose expiration is strictly earlier than timestamp.
     */
    Completable clearExpiredDefinitions(Long timestamp);

    Completable deleteDefinitionByCampaignHash(String campaignHash, String clientUuid);

    Completable deleteInAppDefinition(InAppStorageDefinition definition);

    Single<List<InAppStorageDefinition>> getAllDefinitionsForClient(String clientUuid);

    Completable saveInAppDefinition(InAppStorageDefinition definition);

    Completable saveInAppDefinitions(List<InAppStorageDefinition> definitions);

    Single<List<InAppStorageDefinition>> searchForInAppDefinitionsByCampaignHashList(List<String> campaignHashes, String clientUuid);

    Completable updateInAppDefinition(InAppStorageDefinition definition);
}
