/*
 * Event holding one listing id of the same type ProductsGet takes; it cannot change after
 * construction.
 */
package africa.roam.horizontal.jobqueue.products;

public class ProductsGetStarted
{
    private long listingId;

    public ProductsGetStarted(long listingId)
    {
        this.listingId = listingId;
    }

    public long getListingId()
    {
        return listingId;
    }
}
