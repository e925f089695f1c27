package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.brokers.AlertsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects an AlertsUpdate in two steps: the base job's network utility through
 * BaseInjectorJob_MembersInjector, then the broker from its own provider. The providers are held
 * for the injector's lifetime and queried on each injection.
 */
public final class AlertsUpdate_MembersInjector implements MembersInjector<AlertsUpdate> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<AlertsBroker> alertsBrokerProvider;

  public AlertsUpdate_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<AlertsBroker> mAlertsBrokerProvider) {
    // Active only with assertions enabled; without them a null provider is stored and only fails
    // when injectMembers calls get on it.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mAlertsBrokerProvider != null;
    this.alertsBrokerProvider = mAlertsBrokerProvider;
  }

  public static MembersInjector<AlertsUpdate> create(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<AlertsBroker> mAlertsBrokerProvider) {
    return new AlertsUpdate_MembersInjector(mNetworkUtilProvider, mAlertsBrokerProvider);
  }

  @Override
  public void injectMembers(AlertsUpdate instance) {
    // Fails fast on a null target, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.broker = alertsBrokerProvider.get();
  }

  /**
   * Static path that sets only the broker field, leaving the network utility untouched.
   */
  public static void injectMAlertsBroker(
      AlertsUpdate instance, Provider<AlertsBroker> mAlertsBrokerProvider) {
    instance.broker = mAlertsBrokerProvider.get();
  }
}
