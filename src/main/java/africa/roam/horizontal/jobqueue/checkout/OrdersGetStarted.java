/*
 * Event value holding the page number a fetch was started with.
 */
package africa.roam.horizontal.jobqueue.checkout;

public class OrdersGetStarted {

    private int page;

    public OrdersGetStarted(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
