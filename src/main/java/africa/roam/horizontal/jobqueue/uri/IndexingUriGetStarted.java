/*
 * Carries the URI of a fetch; IndexingUriGet itself posts only the finished and failed events.
 */
package africa.roam.horizontal.jobqueue.uri;

public class IndexingUriGetStarted {

    private String uri;

    public IndexingUriGetStarted(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
    
}
