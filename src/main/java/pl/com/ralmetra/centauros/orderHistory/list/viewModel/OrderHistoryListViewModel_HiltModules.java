/*
 * Registers OrderHistoryListViewModel with Hilt: BindsModule places the instance binding in the
 * view-model map keyed by class, and KeyModule records the class in the key set Hilt uses to
 * recognize injectable view models.
 */
package pl.com.ralmetra.centauros.orderHistory.list.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderHistoryListViewModel_HiltModules {
  private OrderHistoryListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrderHistoryListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrderHistoryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderHistoryListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is a marker; only the presence of the key counts.
      return true;
    }
  }
}
