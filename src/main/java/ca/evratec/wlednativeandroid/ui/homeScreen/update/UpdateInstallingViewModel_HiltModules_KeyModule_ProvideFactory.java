/*
 * Exposes the key-module flag for UpdateInstallingViewModel as a Dagger Factory, and get delegates
 * to the module's static provide method.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.update;

import dagger.internal.Factory;

public final class UpdateInstallingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateInstallingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateInstallingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder creates the single shared factory on the first create call, and class
   * initialization makes that creation thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final UpdateInstallingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateInstallingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
