package pl.com.ralmetra.centauros.ixlera;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import pl.com.ralmetra.centauros.ixlera.dao.IxleraDao;

/**
 * Fills in a IxleraModule's injected members. Here the only member is the getIxleraDao method,
 * called with a Gson and an AuthDaoV5.
 */
public final class IxleraModule_MembersInjector implements MembersInjector<IxleraModule> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AuthDaoV5> authDaoV5Provider;

  public IxleraModule_MembersInjector(Provider<Gson> gsonProvider,
      Provider<AuthDaoV5> authDaoV5Provider) {
    this.gsonProvider = gsonProvider;
    this.authDaoV5Provider = authDaoV5Provider;
  }

  public static MembersInjector<IxleraModule> create(Provider<Gson> gsonProvider,
      Provider<AuthDaoV5> authDaoV5Provider) {
    return new IxleraModule_MembersInjector(gsonProvider, authDaoV5Provider);
  }

  @Override
  public void injectMembers(IxleraModule instance) {
    // Both providers are called once per injection. Injecting the same instance twice calls
    // getIxleraDao twice.
    injectGetIxleraDao(instance, gsonProvider.get(), authDaoV5Provider.get());
  }

  /**
   * injectMembers discards the IxleraDao returned here.
   */
  public static IxleraDao injectGetIxleraDao(IxleraModule instance, Gson gson,
      AuthDaoV5 authDaoV5) {
    return instance.getIxleraDao(gson, authDaoV5);
  }
}
