/*
 * Event value recording the listing id and the product id of an upgrade that has started, in the
 * same order the job takes them.
 */
package africa.roam.horizontal.jobqueue.checkout;

public class UpgradeProductStarted {

    private long listingId;
    private long productId;

    public UpgradeProductStarted(long listingId, long productId) {
        this.listingId = listingId;
        this.productId = productId;
    }

    public long getListingId() {
        return listingId;
    }

    public long getProductId() {
        return productId;
    }
}
