/*
 * Holds the paging figures of a list response (total, count, per page, current page and page
 * count) as five longs. The nested Deserializer fills them from JSON keys. Parcel lets the object
 * pass between Android components: writeToParcel and the Parcel constructor move the same five
 * longs in the same order. Any field added must go into both at the same position, or every later
 * field is read shifted.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.deserializers.BaseDeserializer;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseMetaPagination implements Parcelable {


    private long mTotal;
    private long mCount;
    private long mPerPage;
    private long mCurrentPage;
    private long mTotalPages;


    public ResponseMetaPagination() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. CREATOR calls this
     * constructor when the framework rebuilds an instance.
     */
    protected ResponseMetaPagination(Parcel in) {
        mTotal = in.readLong();
        mCount = in.readLong();
        mPerPage = in.readLong();
        mCurrentPage = in.readLong();
        mTotalPages = in.readLong();
    }

    public long getTotal() {
        return mTotal;
    }

    public void setTotal(long total) {
        mTotal = total;
    }

    public long getCount() {
        return mCount;
    }

    public void setCount(long count) {
        mCount = count;
    }

    public long getPerPage() {
        return mPerPage;
    }

    public void setPerPage(long perPage) {
        mPerPage = perPage;
    }

    public long getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(long currentPage) {
        mCurrentPage = currentPage;
    }

    public long getTotalPages() {
        return mTotalPages;
    }

    public void setTotalPages(long totalPages) {
        mTotalPages = totalPages;
    }

    @Override
    public String toString() {
        return "ResponseMetaPagination{" +
                "mTotal=" + mTotal +
                ", mCount='" + mCount +
                ", mPerPage='" + mPerPage +
                ", mCurrentPage='" + mCurrentPage +
                ", mTotalPages='" + mTotalPages +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors, which is true
        // because only longs are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mTotal);
        dest.writeLong(mCount);
        dest.writeLong(mPerPage);
        dest.writeLong(mCurrentPage);
        dest.writeLong(mTotalPages);
    }

    /**
     * Parcelable requires this static CREATOR; the framework uses it to rebuild single instances
     * and to size arrays of them.
     */
    public static final Parcelable.Creator<ResponseMetaPagination> CREATOR = new Parcelable.Creator<ResponseMetaPagination>() {
        @Override
        public ResponseMetaPagination createFromParcel(Parcel in) {
            return new ResponseMetaPagination(in);
        }

        @Override
        public ResponseMetaPagination[] newArray(int size) {
            return new ResponseMetaPagination[size];
        }
    };


    /**
     * Builds a fresh instance through the setters, reading the keys count, current_page, per_page
     * and total.
     */
    public static class Deserializer extends BaseDeserializer<ResponseMetaPagination> {
        @Override
        public ResponseMetaPagination parse() {
            ResponseMetaPagination responseMetaPagination = new ResponseMetaPagination();
            responseMetaPagination.setCount(getLong("count"));
            responseMetaPagination.setCurrentPage(getLong("current_page"));
            responseMetaPagination.setPerPage(getLong("per_page"));
            responseMetaPagination.setTotal(getLong("total"));

            // fall back to last_page when total_pages is absent
            responseMetaPagination.setTotalPages(getLong("total_pages"));
            // A total_pages value read as 0 triggers a second read from last_page. For example,
            // total_pages 0 and last_page 4 gives 4 pages. A real zero page count also takes this
            // branch.
            if(responseMetaPagination.getTotalPages() == 0){
                responseMetaPagination.setTotalPages(getLong("last_page"));
            }
            return responseMetaPagination;
        }
    }
}
