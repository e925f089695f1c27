/*
 * Dagger members injector for AlertsDelete. injectMembers first sets the inherited networkUtil
 * through the base injector's static method, then sets alertsBroker, each from its own Provider.
 */
package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.brokers.AlertsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsDelete_MembersInjector implements MembersInjector<AlertsDelete> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<AlertsBroker> alertsBrokerProvider;

  public AlertsDelete_MembersInjector(Provider<NetworkUtil> networkUtilProvider, Provider<AlertsBroker> alertsBrokerProvider) {  
    // These asserts check the providers only when assertions are enabled.
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
    assert alertsBrokerProvider != null;
    this.alertsBrokerProvider = alertsBrokerProvider;
  }

  public static MembersInjector<AlertsDelete> create(Provider<NetworkUtil> networkUtilProvider, Provider<AlertsBroker> alertsBrokerProvider) {  
      return new AlertsDelete_MembersInjector(networkUtilProvider, alertsBrokerProvider);
  }

  @Override
  public void injectMembers(AlertsDelete instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base field first, then the subclass field; onRun needs both, since it reads networkUtil
    // before execute calls alertsBroker.
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);  instance.alertsBroker = alertsBrokerProvider.get();
  }

  /**
   * Sets only alertsBroker, leaving networkUtil untouched.
   */
  public static void injectMAlertsBroker(AlertsDelete instance, Provider<AlertsBroker> alertsBrokerProvider) {  
    instance.alertsBroker = alertsBrokerProvider.get();
  }
}
