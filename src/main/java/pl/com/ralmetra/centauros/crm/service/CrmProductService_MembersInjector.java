/*
 * Members injector that fills the six injected fields of CrmProductService. It keeps one Provider
 * per dependency. injectMembers asks each provider for an instance and assigns it through the
 * matching static inject method, which writes the package-visible field directly. Those static
 * methods can also set a single field on their own, without a provider.
 */
package pl.com.ralmetra.centauros.crm.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.helpers.CrmProductHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;

public final class CrmProductService_MembersInjector implements MembersInjector<CrmProductService> {
  /**
   * Providers are stored instead of instances, so every injectMembers call fetches fresh ones.
   * Whether they are shared depends on how each type is scoped.
   */
  private final Provider<CrmProductHelper> crmProductHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<CrmDao> crmDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CacheUtils> cacheUtilsProvider;

  private final Provider<BroadcastHelper> broadcastHelperProvider;

  /**
   * Callers of create must follow this parameter order, not the order in which the service
   * declares its fields. Each provider is stored unchanged and resolved only in injectMembers.
   */
  public CrmProductService_MembersInjector(Provider<CrmProductHelper> crmProductHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<CrmDao> crmDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<CacheUtils> cacheUtilsProvider,
      Provider<BroadcastHelper> broadcastHelperProvider) {
    this.crmProductHelperProvider = crmProductHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.crmDaoProvider = crmDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.cacheUtilsProvider = cacheUtilsProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
  }

  /**
   * Forwards to the constructor with the same argument order; nothing is resolved yet.
   */
  public static MembersInjector<CrmProductService> create(
      Provider<CrmProductHelper> crmProductHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<CrmDao> crmDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<CacheUtils> cacheUtilsProvider,
      Provider<BroadcastHelper> broadcastHelperProvider) {
    return new CrmProductService_MembersInjector(crmProductHelperProvider, deliveryHelperProvider, crmDaoProvider, loginHelperProvider, cacheUtilsProvider, broadcastHelperProvider);
  }

  @Override
  public void injectMembers(CrmProductService instance) {
    // CrmProductService reads these fields only in onHandleIntent and loadProduct, so all six must
    // be assigned before an intent is handled. A provider that throws leaves the later fields
    // unset.
    injectCrmProductHelper(instance, crmProductHelperProvider.get());
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectCrmDao(instance, crmDaoProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectCacheUtils(instance, cacheUtilsProvider.get());
    injectBroadcastHelper(instance, broadcastHelperProvider.get());
  }

  /**
   * Each static inject method writes one package-private field. That is why this class must live
   * in the service's package.
   */
  public static void injectCrmProductHelper(CrmProductService instance,
      CrmProductHelper crmProductHelper) {
    instance.crmProductHelper = crmProductHelper;
  }

  public static void injectDeliveryHelper(CrmProductService instance,
      DeliveryHelper deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }

  public static void injectCrmDao(CrmProductService instance, CrmDao crmDao) {
    instance.crmDao = crmDao;
  }

  public static void injectLoginHelper(CrmProductService instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectCacheUtils(CrmProductService instance, CacheUtils cacheUtils) {
    instance.cacheUtils = cacheUtils;
  }

  public static void injectBroadcastHelper(CrmProductService instance,
      BroadcastHelper broadcastHelper) {
    instance.broadcastHelper = broadcastHelper;
  }
}
