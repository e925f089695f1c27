/*
 * Event wrapping a map of registration parameters, stored and returned as the same map instance
 * without copying.
 */
package africa.roam.horizontal.jobqueue.user;

import java.util.HashMap;

public class UserRegisterStarted {
    private HashMap<String, String> parameters;

    public UserRegisterStarted(HashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    public HashMap<String, String> getParameters() {
        return parameters;
    }
}
