/*
 * Registers SelfLoveQuestionnaireViewModel with Hilt through two Dagger modules. BindsModule
 * places the injected instance in the ViewModel map under its class key, and KeyModule adds that
 * key to the key set.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelfLoveQuestionnaireViewModel_HiltModules {
  private SelfLoveQuestionnaireViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelfLoveQuestionnaireViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelfLoveQuestionnaireViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the entry's presence under this class key matters, so it always returns true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SelfLoveQuestionnaireViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
