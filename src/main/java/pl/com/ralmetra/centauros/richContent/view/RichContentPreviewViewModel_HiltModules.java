/*
 * Registers RichContentPreviewViewModel with Hilt's view model lookup, using two modules keyed by
 * the view model class. BindsModule puts the instance binding into the view model map, and
 * KeyModule adds the same class to the key set. Neither the outer class nor either module can be
 * instantiated.
 */
package pl.com.ralmetra.centauros.richContent.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RichContentPreviewViewModel_HiltModules {
  private RichContentPreviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: the view model is created by its own factory and exposed here under the
     * ViewModel type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RichContentPreviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RichContentPreviewViewModel richContentPreviewViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RichContentPreviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
