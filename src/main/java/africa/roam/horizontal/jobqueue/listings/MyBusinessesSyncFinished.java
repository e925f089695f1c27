package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.Listing;

import java.util.ArrayList;

/**
 * The sync listings job has finished; carries the fetched <code>Listing</code>s
 */
public class MyBusinessesSyncFinished {
  /**
   * Held as given, not copied, so all receivers share one list.
   */
  private ArrayList<Listing> businesses;

  public MyBusinessesSyncFinished(ArrayList<Listing> businesses) {
    this.businesses = businesses;
  }

  public ArrayList<Listing> getBusinesses() {
    return businesses;
  }
}
