package africa.roam.horizontal.dagger;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.brokers.UserBroker;

import javax.inject.Inject;

/**
 * Hands the application's UserBroker to code that Dagger does not build (static helpers,
 * domain objects).
 */
public class InjectWrapperUserBroker {

    @Inject
    UserBroker mUserBroker;

    public InjectWrapperUserBroker() {
        HorizontalApplication.component().inject(this);
    }

    public UserBroker getUserBroker() {
        return mUserBroker;
    }
}
