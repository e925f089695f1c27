/*
 * Event value recording the credit amount a purchase was started with.
 */
package africa.roam.horizontal.jobqueue.checkout;

public class PurchaseCreditsStarted {

    private int amount;

    public PurchaseCreditsStarted(int credits) {

        this.amount = credits;
    }

    public int getAmount() {
        return amount;
    }
}
