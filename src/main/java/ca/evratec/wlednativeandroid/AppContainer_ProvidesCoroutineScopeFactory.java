/*
 * Supplies a CoroutineScope from AppContainer.providesCoroutineScope. The scope needs no inputs,
 * so every create() call returns one shared factory object.
 */
package ca.evratec.wlednativeandroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainer_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesCoroutineScope();
  }

  public static AppContainer_ProvidesCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providesCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(AppContainer.INSTANCE.providesCoroutineScope());
  }

  // This holder class is initialized only when create() first reads INSTANCE. The JVM's class
  // initialization then builds the single factory lazily and thread-safely.
  private static final class InstanceHolder {
    private static final AppContainer_ProvidesCoroutineScopeFactory INSTANCE = new AppContainer_ProvidesCoroutineScopeFactory();
  }
}
