/*
 * Builds a picker widget that lets the user add listing images from the gallery or camera, shows
 * them as square thumbnails in a flex grid, and tracks which ones were picked, uploaded or marked
 * for deletion. The add buttons start an ImagePicker request, and activity and permission results
 * reach that picker only while this view's request is pending. Newly picked images can be saved
 * through the Image helper before they count as selected. Images already stored on the server can
 * also be shown and deleted. Callers read the selected URIs and delete ids, check the limit and
 * minimum, and start the upload.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;
import africa.roam.horizontal.api.ListingImageUploadWorker;
import africa.roam.horizontal.objects.listings.ListingImage;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.GlideUtils;
import africa.roam.horizontal.utils.ViewUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.flexbox.FlexboxLayout;
import com.oneafricamedia.library.core.image.Image;
import com.oneafricamedia.library.core.image.ImagePicker;
import com.oneafricamedia.library.core.image.ImageSaveListener;

import java.util.ArrayList;
import java.util.List;

public class ImageSelection extends LinearLayout implements ImagePicker.Listener
{
    public static final int TYPE_BUSINESS = 2;
    public static final int TYPE_LISTING  = 1;
    public static final int TYPE_LOGO     = 3;
    
    private TextView        titleView;
    private FlexboxLayout   imagesLayout;
    private TextView        errorView;
    
    /**
     * Stays 0 until a layout pass measures the grid, so wrappers created before then get zero-size
     * params until FlexLayoutListener resizes them.
     */
    private int flexImageSize   = 0;
    
    /**
     * Holds the URIs that count as chosen, in display order. Thumbnails of existing server images
     * and of new images still being saved are not in it.
     */
    private ArrayList<Uri>  selectedUris    = new ArrayList<>();
    /**
     * Holds every URI already passed to the upload worker, so that later uploadImages calls skip
     * them.
     */
    private ArrayList<Uri>  uploadedUris    = new ArrayList<>();
    /**
     * Holds the server ids of existing images the user confirmed for deletion.
     */
    private ArrayList<Long> deleteImageIds  = new ArrayList<>();
    
    // init
    private int                 fixedChildCount;
    /**
     * Filled lazily by getActivity from the view's context.
     */
    private AppCompatActivity   activity        = null;
    private Image               imageUpload;
    private ImagePicker         imagePicker;
    
    // config
    private Bitmap.Config   displayConfig;
    /**
     * A value of zero or less switches the limit off.
     */
    private int             imageCountLimit     = -1;
    private int             rowCount;
    private int             imageMargin;
    /**
     * isValid compares this with the number of thumbnails. setTitle also uses it to choose the
     * required-title format.
     */
    private int             minRequired         = 0;
    
    // state
    private boolean     requestPending = false;
    
    /**
     * Optional; notifyImageRequested does nothing while it is null.
     */
    private Listener listener;
    
    public ImageSelection(Context context)
    {
        super(context);
        initialize(null);
    }
    
    /**
     * Resolves the activity from the context on the first call and reuses it afterwards.
     */
    private AppCompatActivity getActivity()
    {
        if(activity == null)
            activity = ViewUtils.getActivity(getContext());
        return activity;
    }
    
    /**
     * Splits the measured width into rowCount equal cells after taking out one margin per cell.
     * For example, width 1000, margin 10 and 4 per row give (1000 - 40) / 4 = 240.
     */
    private int getFlexImageChildSize()
    {
        return (imagesLayout.getMeasuredWidth() - imageMargin * rowCount) / rowCount;
    }
    
    /**
     * Counts only thumbnails, because the fixed children counted at init stay in the grid after
     * them.
     */
    private int getImageCount()
    {
        return imagesLayout.getChildCount() - fixedChildCount;
    }
    
    /**
     * Inflates a thumbnail wrapper with no parent and sizes it to the current cell size. Margins
     * go on the top and right only.
     */
    private RelativeLayout getImageLayoutWrapper()
    {
        RelativeLayout imageLayoutWrapper = (RelativeLayout) LayoutInflater.from(getContext())
                                                                            .inflate(R.layout.element_listing_add_image, null);
    
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(flexImageSize, flexImageSize);
        params.height = params.width = flexImageSize;
        params.setMargins(0, imageMargin, imageMargin, 0);
        imageLayoutWrapper.setLayoutParams(params);
        
        return imageLayoutWrapper;
    }
    
    /**
     * Clears the pending flag, so later results are no longer passed to the picker.
     */
    public void cancelRequest()
    {
        requestPending = false;
    }
    
    public ArrayList<Long> getDeleteImageIds()
    {
        return deleteImageIds;
    }
    
    public int getImageCountLimit()
    {
        return imageCountLimit;
    }
    
    /**
     * Returns the first selected URI, or null when nothing is selected.
     */
    public Uri getMainImage()
    {
        if(selectedUris == null || selectedUris.isEmpty())
            return null;
        
        return selectedUris.get(0);
    }
    
    public ArrayList<Uri> getSelectedUris()
    {
        return selectedUris;
    }
    
    /**
     * Counts only selectedUris, not existing server images. For example, with a limit of 5 and 5
     * selected it returns true and, when notify is set, shows a plural error dialog.
     */
    public boolean isLimitReached(boolean notify)
    {
        boolean limitReached = imageCountLimit > 0 && selectedUris != null && !selectedUris.isEmpty()
                && selectedUris.size() >= imageCountLimit;
        
        if(limitReached && notify)
        {
            DialogUtil.error(getActivity(), getActivity().getResources()
                                                         .getQuantityString(R.plurals.error_max_images_reached, imageCountLimit,
                                                                            imageCountLimit))
                      .show();
        }
        
        return limitReached;
    }
    
    /**
     * Hidden views always pass. The check counts every thumbnail, so existing and still-saving
     * images count too; minRequired 2 with one thumbnail shows the error and returns false.
     */
    public boolean isValid()
    {
        if(getVisibility() == VISIBLE && minRequired > getImageCount())
        {
            showError(getContext().getResources().getQuantityString(R.plurals.error_image_required, minRequired));
            return false;
        }
        
        return true;
    }
    
    /**
     * Consumes the pending flag before forwarding, so one request gets at most one result. Returns
     * false without asking the picker when this view started no request.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(requestPending)
        {
            requestPending = false;
            return imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        else
            return false;
    }
    
    /**
     * Picker callback; these images go through the save step before they are selected.
     */
    @Override
    public void onNewImage(List<Uri> images)
    {
        onNewImage(images, true);
    }
    
    /**
     * Forwards only while a request of this view is pending, and unlike handleActivityResult it
     * leaves the flag set.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if(requestPending)
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    /**
     * Adds thumbnails for images already on the server. These never enter selectedUris, and
     * deleting one records its id instead.
     */
    public void populateImages(ArrayList<ListingImage> images)
    {
        if(images == null || images.isEmpty())
            return;
        
        for(ListingImage image : images)
        {
            RelativeLayout imageLayoutWrapper = getImageLayoutWrapper();
            imageLayoutWrapper.setOnClickListener(new ExistingImageDeleteListener(getActivity(), image.getId()));
            
            ImageView imagePreview = imageLayoutWrapper.findViewById(R.id.image_preview);
    
            imagePreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            
            // Inserting at the thumbnail count keeps new views in order ahead of the fixed
            // children.
            imagesLayout.addView(imageLayoutWrapper, getImageCount());
    
            GlideUtils.init(getContext(), image.getUrl())
                      .centerCrop()
                      .into(imagePreview);
        }
    }
    
    /**
     * Changes only the list; the matching thumbnail stays in the grid.
     */
    public void removeUri(int index)
    {
        selectedUris.remove(index);
    }
    
    public void reset()
    {
        // image views sit before the fixed children, so remove from the end
        for(int i = getImageCount() - 1; i >= 0; i--)
            imagesLayout.removeViewAt(i);
        // uploadedUris and deleteImageIds keep their contents.
        selectedUris.clear();
    }
    
    public void setImageCountLimit(int imageCountLimit)
    {
        this.imageCountLimit = imageCountLimit;
    }
    
    public void setImageDisplayConfig(Bitmap.Config displayConfig)
    {
        this.displayConfig = displayConfig;
    }
    
    public void setImageUpload(Image imageUpload)
    {
        this.imageUpload = imageUpload;
    }
    
    public void setListener(Listener listener)
    {
        this.listener = listener;
    }
    
    public void setMinRequired(int minRequired)
    {
        this.minRequired = minRequired;
    }
    
    /**
     * Skips the save step, so the URIs are added to selectedUris and tagged at once.
     */
    public void setSelectedUris(ArrayList<Uri> uris)
    {
        onNewImage(uris, false);
    }
    
    public void setTitle(@StringRes int titleId)
    {
        setTitle(getResources().getString(titleId));
    }
    
    /**
     * The required marker depends on minRequired at call time, so setMinRequired has to come first
     * for it to appear.
     */
    public void setTitle(String title)
    {
        String fullTitle = minRequired > 0 ? getContext().getString(R.string.text_title_required, title) : title;
        titleView.setText(fullTitle);
    }
    
    /**
     * Uploads only what has not gone up before. For example, a first call with [a, b] uploads a
     * and b; after c is added, a second call uploads only c.
     */
    public void uploadImages(long resourceId, ListingImage.Group group)
    {
        if(selectedUris == null || selectedUris.isEmpty())
            return;
        
        // Works on a copy so that removeAll leaves selectedUris unchanged.
        ArrayList<Uri> toUpload = new ArrayList<>(selectedUris);
        toUpload.removeAll(uploadedUris);
        ListingImageUploadWorker.run(getContext(), resourceId, group, toUpload);
        
        // Records the whole selection, including URIs that earlier calls had already sent.
        uploadedUris.addAll(selectedUris);
    }
    
    /**
     * Opens the camera unless the limit is hit; the limit check shows its own dialog.
     */
    private class CameraClickListener implements OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            if(isLimitReached(true))
                return;
            
            requestPending = true;
           
            imagePicker.showCamera();
    
            // getId here is this ImageSelection's id, which lets the listener tell several
            // selection views apart.
            notifyImageRequested(getId());
        }
    }
    
    /**
     * Deletes a server image by recording its id and dropping its thumbnail.
     */
    private class ExistingImageDeleteListener extends DeleteConfirmListener
    {
        private long imageId;
        
        public ExistingImageDeleteListener(AppCompatActivity activity, long imageId)
        {
            super(activity);
            this.imageId = imageId;
        }
        
        @Override
        protected void onConfirmed()
        {
            deleteImageIds.add(imageId);
            removeItemView(getTargetView());
        }
    }
    
    /**
     * Remembers the clicked thumbnail, then asks for confirmation. The same object handles both
     * dialog buttons.
     */
    private abstract class DeleteConfirmListener implements OnClickListener, DialogInterface.OnClickListener
    {
        private AppCompatActivity   activity;
        private View                targetView;
        
        public DeleteConfirmListener(AppCompatActivity activity)
        {
            this.activity = activity;
        }
        
        protected View getTargetView()
        {
            return targetView;
        }
        
        @Override
        public void onClick(View view)
        {
            // Stored before the dialog opens because onConfirmed reads it later.
            this.targetView = view;
            new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_confirm)
                                             .setMessage(R.string.dialog_message_confirm_image_delete)
                                             .setNegativeButton(R.string.button_no, this)
                                             .setPositiveButton(R.string.button_yes, this)
                                             .setCancelable(true)
                                             .create()
                                             .show();
        }
        
        protected void removeItemView(View targetView)
        {
            imagesLayout.removeView(targetView);
        }
        
        /**
         * Only the positive button acts. "No" and cancelling the dialog leave everything as it
         * was.
         */
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            switch(which)
            {
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    onConfirmed();
                    break;
            }
        }
        
        protected abstract void onConfirmed();
    }
    
    /**
     * Waits for a layout pass that gives a positive cell size, then detaches itself and resizes
     * every child, fixed ones included.
     */
    private class FlexLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
    {
        private void resizeChild(View view)
        {
            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) view.getLayoutParams();
            params.width = flexImageSize;
            params.height = flexImageSize;
            view.setLayoutParams(params);
        }
        
        @Override
        public void onGlobalLayout()
        {
            flexImageSize = getFlexImageChildSize();
            
            // A zero or negative size means the grid has not been measured yet, so the listener
            // stays registered for the next pass.
            if(flexImageSize > 0)
            {
                imagesLayout.getViewTreeObserver().
                        removeOnGlobalLayoutListener(this);
                
                for(int i = 0; i < imagesLayout.getChildCount(); i++)
                    resizeChild(imagesLayout.getChildAt(i));
            }
        }
    }
    
    private class ImagePickerClickListener implements OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            if(isLimitReached(true))
                return;
            
            requestPending = true;
            imagePicker.showImagePicker();
    
            notifyImageRequested(getId());
        }
    }
    
    /**
     * Completes a save started by onNewImage for one thumbnail.
     */
    private class ImageSaveCallback implements ImageSaveListener
    {
        private RelativeLayout imageWrapper;
        
        public ImageSaveCallback(RelativeLayout imageWrapper)
        {
            this.imageWrapper = imageWrapper;
        }
        
        @Override
        public void onComplete(Uri imageUri)
        {
            // With upload on, the image joins selectedUris only once saving completes, and it
            // joins as the saved URI rather than the picked one. A view removed meanwhile is skipped.
            if(imageWrapper.getParent() != imagesLayout)
                return;
            selectedUris.add(imageUri);
            imageWrapper.setTag(imageUri);
        }
    }
    
    /**
     * Deletes a thumbnail added in this session, together with its URI.
     */
    private class NewImageDeleteListener extends DeleteConfirmListener
    {
        public NewImageDeleteListener(AppCompatActivity activity)
        {
            super(activity);
        }
        
        @Override
        protected void onConfirmed()
        {
            View deleteView = getTargetView();
            removeItemView(deleteView);
            
            // The tag is null while a save is still running, so nothing is removed from the list;
            // the save callback then skips the detached view.
            Uri deleteUri = (Uri) deleteView.getTag();
            selectedUris.remove(deleteUri);
        }
    }
    
    /**
     * Told which selection view started a picker or camera request.
     */
    public interface Listener
    {
        void imageRequested(int listenerId);
    }
    
    private void findViews()
    {
        titleView = findViewById(R.id.text_title);
        imagesLayout = findViewById(R.id.flex_images);
        errorView = findViewById(R.id.text_error);
    }
    
    private void hideError()
    {
        errorView.setVisibility(View.GONE);
    }
    
    /**
     * Order matters: the grid must already be found, and the fixed children must be counted before
     * any thumbnail is added.
     */
    private void initListeners()
    {
        findViewById(R.id.image_add_image).setOnClickListener(new ImagePickerClickListener());
        findViewById(R.id.image_add_image_camera).setOnClickListener(new CameraClickListener());
        rowCount = getResources().getInteger(R.integer.listing_create_image_row_count);
        imageMargin = getResources().getDimensionPixelOffset(R.dimen.listings_create_image_margin);
        imagePicker = new ImagePicker(getActivity(), this);
    
        // Every child present now is treated as fixed and is never counted as an image.
        fixedChildCount = imagesLayout.getChildCount();
        imagesLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FlexLayoutListener());
    }
    
    /**
     * Inflates the layout into this view, then wires it up. The optional title comes from XML
     * attributes.
     */
    private void initialize(AttributeSet attrs)
    {
        inflate(getContext(), R.layout.view_image_selection, this);
        findViews();
        initListeners();
        
        if(attrs == null)
            return;
        
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ImageSelection);
    
        // At this point minRequired is still 0, so an XML title never gets the required marker.
        if(attributes != null)
            setTitle(attributes.getString(R.styleable.ImageSelection_isTitle));
    
        attributes.recycle();
    }
    
    private void notifyImageRequested(int listenerId)
    {
        if(listener != null)
            listener.imageRequested(listenerId);
    }
    
    /**
     * Adds one thumbnail per URI and clears any shown error; a null or empty list does nothing.
     */
    public void onNewImage(List<Uri> images, boolean upload)
    {
        if(images == null || images.isEmpty())
            return;
        
        hideError();
       
        Bitmap.Config displayConfig = this.displayConfig;
        
        for(Uri image : images)
        {
            RelativeLayout imageLayoutWrapper = getImageLayoutWrapper();
            imageLayoutWrapper.setOnClickListener(new NewImageDeleteListener(getActivity()));
            
            ImageView imagePreview = imageLayoutWrapper.findViewById(R.id.image_preview);
            imagePreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
    
            Image.with(getContext())
                .config(displayConfig)
                .load(image)
                .into(imagePreview, true);
            
            // The thumbnail joins the grid before its save starts, so the count below already
            // includes it.
            imagesLayout.addView(imageLayoutWrapper, getImageCount());
    
            // Names the saved file after the current time and the thumbnail count, so files saved
            // in the same loop get different names.
            if(upload)
                imageUpload.load(image).save(System.currentTimeMillis() + "_" + getImageCount(), new ImageSaveCallback(imageLayoutWrapper));
            else
            {
                selectedUris.add(image);
                imageLayoutWrapper.setTag(image);
            }
        }
    }
    
    private void showError(String message)
    {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Inflation constructor; reads the title attribute.
     */
    public ImageSelection(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initialize(attrs);
    }
    
    public ImageSelection(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }
}
