/*
 * Declares the storage operations on variant records, looked up by client UUID and campaign hash.
 * Writes and deletions return a Completable, and reads return a Single holding a list, so callers
 * can chain them reactively.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public abstract interface VariantDao
{
  public abstract Completable clearExpiredVariants(Long timestamp);
  
  public abstract Completable deleteVariantContainer(VariantContainer container);
  
  public abstract Single<List<VariantContainer>> getAllVariants();
  
  public abstract Completable insertVariants(List<VariantContainer> containers);
  
  public abstract Completable saveVariant(VariantContainer container);
  
  public abstract Single<List<VariantContainer>> searchForVariant(String clientUuid, String campaignHash);
  
  public abstract Completable updateVariantContainer(VariantContainer container);
}
