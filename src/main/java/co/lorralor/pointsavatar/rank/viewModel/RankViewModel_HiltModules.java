/*
 * Registers RankViewModel in Hilt's ViewModel map. BindsModule adds the injected RankViewModel as
 * a ViewModel entry, and KeyModule adds a constant true entry to the key set. Both use the same
 * RankViewModel class key, so the two entries stay paired.
 */
package co.lorralor.pointsavatar.rank.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RankViewModel_HiltModules {
  private RankViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        RankViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(RankViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        RankViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
