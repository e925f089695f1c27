package africa.roam.horizontal.objects.checkout;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for loading credit.
 */
public class BuyCredit {

    /**
     * Gson writes this field under the "amount" key.
     */
    @SerializedName("amount")
    int mAmount;

    /**
     * Constructs a credit purchase object to be sent to the server.
     * @param amount Amount of money the user wants to load
     */
    public BuyCredit(int amount){
        mAmount = amount;
    }


}
