/*
 * Shows one chat message: its text, a relative date and, optionally, an image loaded through Glide
 * or a file attachment that opens with an ACTION_VIEW intent. onBind picks the background colour
 * and the side margins by comparing the sender with the logged-in user, then bindMessage chooses
 * among the image, file and no-attachment states. An image load goes from showImageLoading to
 * loadImage, and then ImageLoadListener calls either showImage or showImageFailed. On failure a
 * retry click listener is placed on the whole row, which starts the same cycle again. Each state
 * helper sets the row's click listener (null, retry or file), so a listener from an earlier bind
 * does not survive recycling.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.File;
import africa.roam.horizontal.objects.chats.ChatMessage;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.oneafricamedia.library.core.util.DateUtils;

import java.util.Date;

public class ChatMessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Unboxed with longValue() in onBind, so it must be non-null by the time a row is bound.
     */
    private Long loggedInUserId;
    private AppCompatActivity activity;

    private TextView messageView;
    private TextView dateView;
    private ImageView imageView;
    private LinearLayout imagePlaceholder;
    private TextView fileNameView;
    private RelativeLayout fileContainer;
    private AppCompatImageView retryButton;
    private ProgressBar progressBar;
    private TextView loadingTextView;

    /**
     * Both pixel sizes are read once in the constructor; getDimension returns a float, which the
     * cast truncates.
     */
    private int gridMargin;
    private int horizontalMargin;

    public ChatMessageViewHolder(AppCompatActivity activity, ViewGroup parent, Long loggedInUserId) {
        super(LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.list_row_chat_message, parent, false));
        this.loggedInUserId = loggedInUserId;
        this.activity = activity;

        messageView = (TextView) itemView.findViewById(R.id.chat_view_message);
        dateView = (TextView) itemView.findViewById(R.id.chat_view_date);
        imageView = (ImageView) itemView.findViewById(R.id.chat_view_image);
        imagePlaceholder = (LinearLayout) itemView.findViewById(R.id.chat_view_image_placeholder);
        fileNameView = (TextView) itemView.findViewById(R.id.chat_file_name);
        fileContainer = (RelativeLayout) itemView.findViewById(R.id.chat_file_container);
        retryButton = (AppCompatImageView) itemView.findViewById(R.id.image_retry);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_image);
        loadingTextView = (TextView) itemView.findViewById(R.id.text_image_loading);



        gridMargin = (int) this.activity.getBaseContext().getResources().getDimension(R.dimen.grid_18);
        horizontalMargin = (int) this.activity.getBaseContext().getResources().getDimension(R.dimen.activity_horizontal_margin);
    }

    private void showImage() {
        imagePlaceholder.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        fileContainer.setVisibility(View.GONE);
        // Clears any retry or file listener the recycled row may still carry.
        itemView.setOnClickListener(null);
    }

    private void showImageLoading() {
        imagePlaceholder.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        fileContainer.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        loadingTextView.setText(R.string.text_loading_image);
        itemView.setOnClickListener(null);
    }

    private void hideImage() {
        imagePlaceholder.setVisibility(View.GONE);
        // Cancels any pending Glide request on this view, so a late result from an earlier message
        // cannot land in a row that has no image.
        Glide.clear(imageView);
        imageView.setVisibility(View.GONE);
        fileContainer.setVisibility(View.GONE);
        itemView.setOnClickListener(null);
    }

    public void onBind(ChatMessage message) {
        // Assumes the row sits in a RecyclerView; the margins are changed in place on the row's
        // own params.
        ViewGroup.MarginLayoutParams layoutParams = ((RecyclerView.LayoutParams) itemView.getLayoutParams());

        int backgroundResource;

        // Own messages get a white background with horizontalMargin on the right and gridMargin on
        // the left; messages from anyone else use receive_card with the two margins swapped.
        if (message.getSenderId() == loggedInUserId.longValue()) {
            backgroundResource = R.color.white;
            layoutParams.rightMargin = horizontalMargin;
            layoutParams.leftMargin = gridMargin;

        } else {
            backgroundResource = R.color.receive_card;
            layoutParams.rightMargin = gridMargin;
            layoutParams.leftMargin = horizontalMargin;
        }

        itemView.setBackgroundColor(ContextCompat.getColor(activity.getBaseContext(), backgroundResource));
        bindMessage(message);
    }

    private void bindMessage(ChatMessage message) {

        File file = message.getFile();

        messageView.setText(message.getMessage());
        dateView.setText(DateUtils.formatDateAsPast(new Date(message.getCreatedAt().getTime())));

        // A file that is an image shows the loading state and then loads. Any other file shows the
        // file row. No file hides every image view.
        if (file != null) {
            if (file.isImage()) {
                showImageLoading();
                loadImage(file.getUrl());
            } else {
                bindFile(file);
            }
        } else {
            hideImage();
        }
    }

    private void showImageFailed(String url) {
        imagePlaceholder.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        fileContainer.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        loadingTextView.setText(R.string.text_chat_message_image_failed);
        // The retry target is the whole row, and it keeps the URL that failed.
        itemView.setOnClickListener(new RetryClickListener(url));
    }

    private void loadImage(String imageUrl) {
        imageView.layout(0, 0, 0, 0);
        Glide.with(activity)
                .load(imageUrl)
                .fitCenter()
                .listener(new ImageLoadListener(imageUrl))
                .into(imageView);
    }

    private void bindFile(File file) {

        Glide.clear(imageView);
        imageView.setVisibility(View.GONE);
        imagePlaceholder.setVisibility(View.GONE);
        fileContainer.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(new FileClickListener(file));

        fileNameView.setText(file.getName());
    }

    private class ImageLoadListener implements RequestListener<String, GlideDrawable> {

        private String imageUrl;

        public ImageLoadListener(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            showImageFailed(imageUrl);
            // Returning false leaves Glide's default handling of the failure in place.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            // The image view becomes visible only once the resource is ready; until then the
            // placeholder with the progress bar stays up.
            showImage();
            return false;
        }
    }

    private class FileClickListener implements View.OnClickListener {

        private File file;

        public FileClickListener(File file) {
            this.file = file;
        }

        @Override
        public void onClick(View view) {
            // The URL is handed unchanged to whichever activity handles ACTION_VIEW for it.
            Uri uri = Uri.parse(file.getUrl());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }

    private class RetryClickListener implements View.OnClickListener {

        private String url;

        public RetryClickListener(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            // Switching back to the loading state clears this retry listener before the new
            // request starts, so repeated taps during a load do nothing.
            showImageLoading();
            loadImage(url);
        }
    }
}
