package ca.evratec.wlednativeandroid.ui.homeScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeviceListDetailViewModel_HiltModules {
  private DeviceListDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds DeviceListDetailViewModel to the ViewModel map. The lazy class key means the class is not
     * loaded until looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeviceListDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeviceListDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the same key in a boolean map, where true only marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DeviceListDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
