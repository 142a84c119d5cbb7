/*
 * Registers RossneLinkAccountInvitationViewModel with Hilt under its class key in two maps.
 * BindsModule maps the injected view model to the ViewModel type, and KeyModule adds the class to
 * the key set. The private constructors block instantiation of the holder and KeyModule, and block
 * subclassing of BindsModule.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RossneLinkAccountInvitationViewModel_HiltModules {
  private RossneLinkAccountInvitationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RossneLinkAccountInvitationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RossneLinkAccountInvitationViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RossneLinkAccountInvitationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the class key is what this entry contributes.
      return true;
    }
  }
}
