/*
 * Produces an IxleraDao by calling IxleraModule.getIxleraDao with a Gson and an AuthDaoV5, both
 * drawn from providers on each get().
 */
package pl.com.ralmetra.centauros.ixlera;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import pl.com.ralmetra.centauros.ixlera.dao.IxleraDao;

/**
 * Holds the module object itself rather than a provider, so every get() calls getIxleraDao on
 * the same module instance.
 */
public final class IxleraModule_GetIxleraDaoFactory implements Factory<IxleraDao> {
  private final IxleraModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthDaoV5> authDaoV5Provider;

  public IxleraModule_GetIxleraDaoFactory(IxleraModule module, Provider<Gson> gsonProvider,
      Provider<AuthDaoV5> authDaoV5Provider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.authDaoV5Provider = authDaoV5Provider;
  }

  @Override
  public IxleraDao get() {
    // Dependencies are resolved in argument order, with Gson first, before the module method runs.
    return getIxleraDao(module, gsonProvider.get(), authDaoV5Provider.get());
  }

  public static IxleraModule_GetIxleraDaoFactory create(IxleraModule module,
      Provider<Gson> gsonProvider, Provider<AuthDaoV5> authDaoV5Provider) {
    return new IxleraModule_GetIxleraDaoFactory(module, gsonProvider, authDaoV5Provider);
  }

  public static IxleraDao getIxleraDao(IxleraModule instance, Gson gson,
      AuthDaoV5 authDaoV5) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null DAO fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getIxleraDao(gson, authDaoV5));
  }
}
