package ca.evratec.wlednativeandroid.ui.homeScreen.deviceAdd;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeviceAddViewModel_HiltModules {
  private DeviceAddViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds DeviceAddViewModel to the ViewModel map. The lazy class key means the class is not
     * loaded until looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeviceAddViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeviceAddViewModel vm);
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
    @LazyClassKey(DeviceAddViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
