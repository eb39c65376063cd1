/*
 * Builds a NetworkConnectivityManager from a Context and a CoroutineScope, each pulled from its
 * own provider and passed to AppContainer.providesNetworkConnectivityManager. The scope provider
 * is typically backed by the CoroutineScope binding, which ties this manager to that shared scope
 * source.
 */
package ca.evratec.wlednativeandroid;

import android.content.Context;

import ca.evratec.wlednativeandroid.service.NetworkConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainer_ProvidesNetworkConnectivityManagerFactory implements Factory<NetworkConnectivityManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public AppContainer_ProvidesNetworkConnectivityManagerFactory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.appContextProvider = appContextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public NetworkConnectivityManager get() {
    // The Context provider is queried before the scope provider, because Java evaluates arguments
    // left to right. Both are queried on every get(), so nothing is reused between calls by this
    // class.
    return providesNetworkConnectivityManager(appContextProvider.get(), coroutineScopeProvider.get());
  }

  public static AppContainer_ProvidesNetworkConnectivityManagerFactory create(
      Provider<Context> appContextProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new AppContainer_ProvidesNetworkConnectivityManagerFactory(appContextProvider, coroutineScopeProvider);
  }

  public static NetworkConnectivityManager providesNetworkConnectivityManager(Context appContext,
      CoroutineScope coroutineScope) {
    // Dagger's check throws if AppContainer returns null, whether this is reached via get() or
    // called directly.
    return Preconditions.checkNotNullFromProvides(AppContainer.INSTANCE.providesNetworkConnectivityManager(appContext, coroutineScope));
  }
}
