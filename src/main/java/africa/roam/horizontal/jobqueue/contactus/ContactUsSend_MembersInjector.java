/*
 * Dagger member injector for ContactUsSend. injectMembers first fills the NetworkUtil field that
 * BaseInjectorJob declares, using that class's injector. It then sets broker from its provider.
 * The two providers are stored once and asked for a value on each injection.
 */
package africa.roam.horizontal.jobqueue.contactus;

import africa.roam.horizontal.brokers.ContactUsBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsSend_MembersInjector implements MembersInjector<ContactUsSend> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<ContactUsBroker> contactUsBrokerProvider;

  public ContactUsSend_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ContactUsBroker> mContactUsBrokerProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null broker provider is
    // accepted here and throws NullPointerException later, at its get call in injectMembers.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mContactUsBrokerProvider != null;
    this.contactUsBrokerProvider = mContactUsBrokerProvider;
  }

  public static MembersInjector<ContactUsSend> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<ContactUsBroker> mContactUsBrokerProvider) {  
      return new ContactUsSend_MembersInjector(mNetworkUtilProvider, mContactUsBrokerProvider);
  }

  @Override
  public void injectMembers(ContactUsSend instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.broker = contactUsBrokerProvider.get();
  }

  /**
   * Sets only broker and leaves the inherited NetworkUtil field alone. It also skips the null
   * check, so a null instance throws NullPointerException, after the provider's get has already
   * run.
   */
  public static void injectMContactUsBroker(ContactUsSend instance,
      Provider<ContactUsBroker> mContactUsBrokerProvider) {
    instance.broker = mContactUsBrokerProvider.get();
  }
}
