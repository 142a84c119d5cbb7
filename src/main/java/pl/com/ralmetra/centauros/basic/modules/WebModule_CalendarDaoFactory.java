/*
 * Supplies a CalendarDao from a held WebModule's calendarDao method and a Retrofit resolved on
 * each get, without caching the DAO.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for CalendarDao, reached through the module method calendarDao. Every get
 * repeats the module call.
 */
public final class WebModule_CalendarDaoFactory implements dagger.internal.Factory<CalendarDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_CalendarDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CalendarDao get() {
    return calendarDao(module, builderProvider.get());
  }

  public static WebModule_CalendarDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    // Same as the constructor: the module and provider are stored as given, and nothing is
    // resolved yet.
    return new WebModule_CalendarDaoFactory(module, builderProvider);
  }

  public static CalendarDao calendarDao(WebModule instance, Retrofit builder) {
    // If calendarDao returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.calendarDao(builder));
  }
}
