/*
 * Builds RossneLinkedUserUseCase objects, each from one RossneDao taken from the provider on every
 * get() call, so each call returns a new use case.
 */
package pl.com.ralmetra.centauros.rossne2.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao;
import pl.com.ralmetra.centauros.rossne2.useCases.RossneSettingsUseCase.RossneLinkedUserUseCase;

public final class RossneSettingsUseCase_RossneLinkedUserUseCase_Factory implements Factory<RossneLinkedUserUseCase> {
  private final Provider<RossneDao> rossneDaoProvider;

  public RossneSettingsUseCase_RossneLinkedUserUseCase_Factory(
      Provider<RossneDao> rossneDaoProvider) {
    this.rossneDaoProvider = rossneDaoProvider;
  }

  @Override
  public RossneLinkedUserUseCase get() {
    return newInstance(rossneDaoProvider.get());
  }

  public static RossneSettingsUseCase_RossneLinkedUserUseCase_Factory create(
      Provider<RossneDao> rossneDaoProvider) {
    return new RossneSettingsUseCase_RossneLinkedUserUseCase_Factory(rossneDaoProvider);
  }

  public static RossneLinkedUserUseCase newInstance(RossneDao rossneDao) {
    // Calling new on the nested class without an outer instance means RossneLinkedUserUseCase is a
    // static nested class of RossneSettingsUseCase; an inner class would not compile here.
    return new RossneLinkedUserUseCase(rossneDao);
  }
}
