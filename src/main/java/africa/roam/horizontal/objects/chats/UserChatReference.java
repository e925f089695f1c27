/*
 * Holds the summary of one chat thread between a buyer and a seller: both ids and names, a title,
 * the last message and its time, a read flag and a key. It is a plain mutable holder. Fields can
 * be filled through a constructor or one by one through the setters.
 */
package africa.roam.horizontal.objects.chats;

public class UserChatReference {
    private String mBuyerId;
    private String mSellerId;
    /**
     * A primitive long, so it reads as 0 until setLastMessageTime is called. Neither constructor
     * sets it.
     */
    private long mLastMessageTime;
    private String mLastMessage;
    private boolean mRead;
    private String mTitle;
    private String mSellerName;
    private String mBuyerName;
    /**
     * No constructor sets this field, so it stays null until setKey is called.
     */
    private String mKey;

    /**
     * Leaves every field at its Java default: null strings, a time of 0 and read false.
     */
    public UserChatReference(){

    }

    /**
     * Sets seven of the nine fields. mLastMessageTime stays 0 and mKey stays null, so callers need
     * setLastMessageTime and setKey to fill them.
     */
    public UserChatReference(String buyerId, String sellerId, String lastMessage, boolean read, String title, String sellerName, String buyerName) {
        mBuyerId = buyerId;
        mSellerId = sellerId;
        mLastMessage = lastMessage;
        mRead = read;
        mTitle = title;
        mSellerName = sellerName;
        mBuyerName = buyerName;
    }

    public String getBuyerId() {
        return mBuyerId;
    }

    public void setBuyerId(String buyerId) {
        mBuyerId = buyerId;
    }

    public String getSellerId() {
        return mSellerId;
    }

    public void setSellerId(String sellerId) {
        mSellerId = sellerId;
    }

    public long getLastMessageTime() {
        return mLastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        mLastMessageTime = lastMessageTime;
    }

    public String getLastMessage() {
        return mLastMessage;
    }

    public void setLastMessage(String lastMessage) {
        mLastMessage = lastMessage;
    }

    public boolean isRead() {
        return mRead;
    }

    public void setRead(boolean read) {
        mRead = read;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSellerName() {
        return mSellerName;
    }

    public void setSellerName(String sellerName) {
        mSellerName = sellerName;
    }

    public String getBuyerName() {
        return mBuyerName;
    }

    public void setBuyerName(String buyerName) {
        mBuyerName = buyerName;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    /**
     * Prints all nine fields with the string values in single quotes. A null string shows as the
     * word null inside the quotes, for example mKey='null'.
     */
    @Override
    public String toString() {
        return "UserChatReference{" +
                "mBuyerId='" + mBuyerId + '\'' +
                ", mSellerId='" + mSellerId + '\'' +
                ", mLastMessageTime=" + mLastMessageTime +
                ", mLastMessage='" + mLastMessage + '\'' +
                ", mRead=" + mRead +
                ", mTitle='" + mTitle + '\'' +
                ", mSellerName='" + mSellerName + '\'' +
                ", mBuyerName='" + mBuyerName + '\'' +
                ", mKey='" + mKey + '\'' +
                '}';
    }
}
