/*
 * Registers OpinionViewModel with Hilt's view-model lookup: BindsModule puts the instance binding
 * into the Hilt view-model map keyed by its class, and KeyModule adds the class to the key set
 * that marks it as Hilt-injectable.
 */
package pl.com.ralmetra.centauros.opinions.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OpinionViewModel_HiltModules {
  private OpinionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OpinionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OpinionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OpinionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the presence of the class key is what matters.
      return true;
    }
  }
}
