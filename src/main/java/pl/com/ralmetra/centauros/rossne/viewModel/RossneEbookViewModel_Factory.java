/*
 * Builds a RossneEbookViewModel for Dagger from a single RossneServiceDaoV5 provider. get resolves
 * the provider at call time and passes the dao to newInstance. create wraps the provider in a new
 * factory.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.RossneServiceDaoV5;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RossneEbookViewModel_Factory implements Factory<RossneEbookViewModel> {
  private final Provider<RossneServiceDaoV5> rossneServiceDaoV5Provider;

  public RossneEbookViewModel_Factory(Provider<RossneServiceDaoV5> rossneServiceDaoV5Provider) {
    this.rossneServiceDaoV5Provider = rossneServiceDaoV5Provider;
  }

  @Override
  public RossneEbookViewModel get() {
    // The provider is read on each call, so every get returns a new view model.
    return newInstance(rossneServiceDaoV5Provider.get());
  }

  public static RossneEbookViewModel_Factory create(
      Provider<RossneServiceDaoV5> rossneServiceDaoV5Provider) {
    return new RossneEbookViewModel_Factory(rossneServiceDaoV5Provider);
  }

  public static RossneEbookViewModel newInstance(RossneServiceDaoV5 rossneServiceDaoV5) {
    return new RossneEbookViewModel(rossneServiceDaoV5);
  }
}
