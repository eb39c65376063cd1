/*
 * Wraps the key module's provide method in a Dagger Factory, so the DeviceListViewModel key flag
 * can be requested like any other provided value.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.list;

import dagger.internal.Factory;

public final class DeviceListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeviceListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeviceListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder creates the single shared factory on the first create call, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final DeviceListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
