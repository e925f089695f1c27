/*
 * Declares a response wrapper over a list of listings that has no Deserializer of its own.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class ListingImageResponseWrapper extends BaseResponseWrapper<ArrayList<Listing>> {

}
