/*
 * Registers BeautyAcademyViewModel with Hilt's view-model lookup through two modules. BindsModule
 * puts the view model into the Hilt view-model map under its class key. KeyModule adds the same
 * class key to the key set that marks a class as a Hilt view model.
 */
package pl.com.ralmetra.centauros.beatyAcademy;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BeautyAcademyViewModel_HiltModules {
  /**
   * The private constructor keeps this class a holder for the two nested modules.
   */
  private BeautyAcademyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BeautyAcademyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BeautyAcademyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BeautyAcademyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is always true.
      return true;
    }
  }
}
