/*
 * Previews a file chosen for a chat message and collects the text sent with it. newInstance stores
 * the file's URI and name in the arguments, and onViewCreated reads them back. When the file's
 * MIME type contains "image", onViewCreated loads a preview with Glide; otherwise it shows the
 * file name next to a generic file icon. It then connects the chat input to the listener.
 * getMessage combines the typed text and the file into a ChatMessage, so it must only be called
 * after onViewCreated, because both the file fields and inputView are set there.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.File;
import africa.roam.horizontal.objects.chats.ChatMessage;
import africa.roam.horizontal.ui.views.TextInputChatMessage;
import africa.roam.horizontal.utils.FileUtils;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

public class ChatFileUploadFragment extends BaseFragment
{
    /**
     * Filled by readArguments in onViewCreated, not at construction or in onCreate.
     */
    private Uri fileUri;
    private String fileName;
    private TextInputChatMessage inputView;
    /**
     * Must be set before onViewCreated, because it is handed to inputView only there; a later
     * setListener call does not reach the input view.
     */
    private Listener listener;

    private void readArguments()
    {
        Bundle args = getArguments();
        fileUri = args.getParcelable("uri");
        fileName = args.getString("file_name");
    }

    public static ChatFileUploadFragment newInstance(Uri uri, String fileName)
    {
        ChatFileUploadFragment fragment = new ChatFileUploadFragment();

        Bundle args = new Bundle();
        args.putString("file_name", fileName);
        args.putParcelable("uri", uri);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A new ChatMessage and File are built on every call, combining the current input text with
     * the file from the arguments.
     */
    public ChatMessage getMessage()
    {
        ChatMessage message = new ChatMessage();
        File file = new File();
        file.setUri(fileUri);
        file.setName(fileName);

        message.setMessage(inputView.getText());
        message.setFile(file);

        return message;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated without a parent, so the layout params below are set by hand to make the page
        // fill its container.
        View root = inflater.inflate(R.layout.pager_chat_message_file_send, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        root.setLayoutParams(params);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        readArguments();

        TextView nameText = view.findViewById(R.id.text_title);
        ImageView imageView = view.findViewById(R.id.image_chat_image);

        // A substring check, so any MIME type such as "image/png" or "image/jpeg" takes the
        // preview path.
        if (FileUtils.getFileInfo(getContext(), fileUri).getMimeType().contains("image")) {
            // The title is hidden for images because the preview itself identifies the file.
            nameText.setVisibility(View.GONE);
            Glide.with(getActivity())
                .load(fileUri)
                .fitCenter()
                .into(imageView);
        } else {
            nameText.setText(fileName);
            imageView.setImageResource(R.drawable.ic_file_white_96dp);
        }

        inputView = view.findViewById(R.id.input_chat_message);
        inputView.setListener(listener);
        inputView.requireText(false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Adds no methods; it reuses TextInputChatMessage.Listener so the same object can be passed
     * straight to the input view.
     */
    public interface Listener extends TextInputChatMessage.Listener {

    }
}
