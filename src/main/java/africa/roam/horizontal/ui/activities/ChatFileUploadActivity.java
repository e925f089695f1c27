/*
 * Uploads several picked files to one chat, one page per file. getIntent packs the listing,
 * thread, file URIs, names and picker type; onCreate reads them back, resolves the thread id and
 * gives them to the pager adapter with this activity as its listener. A page's send calls
 * sendMessage, which posts that page's file with an UploadResponse bound to the page's position.
 * The response state is shared through the fields: sent holds one flag per page, and threadId is
 * replaced after every upload.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.FileUploadFragmentPagerAdapter;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.objects.File;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.fragments.ChatFileUploadFragment;
import africa.roam.horizontal.utils.DialogUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.oneafricamedia.library.core.file.FilePicker;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A page per picked file, each with a message box; sending a page posts its file and message to
 * the chat. The screen closes once every page is sent, answering OK with the "thread_id".
 */
public class ChatFileUploadActivity extends AppCompatActivity implements FileUploadFragmentPagerAdapter.Listener {

    /**
     * Set by the component in onCreate, before the thread-id fallback below reads it.
     */
    @Inject
    SettingsRepository mSettingsRepository;

    private long listingId;
    /**
     * Zero or less means the listing has no chat thread yet; each successful upload overwrites it
     * with the server's thread id, so later pages post into that thread.
     */
    private long threadId;
    /**
     * Indexed like the adapter's pages, so a flag's index is the pager position of its file.
     */
    private boolean[] sent;

    private ViewPager viewPager;
    private FileUploadFragmentPagerAdapter adapter;
    private DialogUtil.Progress progress;

    /**
     * The extra keys must match the ones onCreate reads; the number of URIs sets how many pages
     * and flags there are.
     */
    public static Intent getIntent(Context context, long listingId, long threadId, ArrayList<Uri> uris,
                                   ArrayList<String> names, FilePicker.Type type) {
        Intent intent = new Intent(context, ChatFileUploadActivity.class);
        intent.putExtra("listing_id", listingId);
        intent.putExtra("thread_id", threadId);
        intent.putParcelableArrayListExtra("uris", uris);
        intent.putStringArrayListExtra("names", names);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before the thread-id fallback, which calls mSettingsRepository.
        HorizontalApplication.component().inject(this);

        setContentView(R.layout.activity_chat_file_upload);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_chat_file_upload);

        progress = new DialogUtil.Progress();

        Bundle extras = getIntent().getExtras();
        listingId = extras.getLong("listing_id");
        threadId = extras.getLong("thread_id");
        // The first message of a listing's chat may have been sent since the caller was opened.
        if (threadId <= 0) {
            threadId = mSettingsRepository.getChatThreadId(listingId);
        }

        ArrayList<Uri> uris = extras.getParcelableArrayList("uris");
        // An empty URI list gives no pages and an empty flag array.
        sent = new boolean[uris.size()];
        adapter = new FileUploadFragmentPagerAdapter(getSupportFragmentManager(), uris,
                extras.getStringArrayList("names"), (FilePicker.Type) extras.getSerializable("type"), this);

        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a sending dialog still on screen so it doesn't outlive the activity.
        progress.hide();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving this way keeps any result already set by an earlier successful page; if
            // nothing was sent, the caller gets no OK result.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the file of the page on screen with the message typed under it.
     */
    @Override
    public void sendMessage(String message) {
        // The position is captured now and carried by the response, so the right flag is set even
        // if the user swipes to another page while the upload runs.
        int position = viewPager.getCurrentItem();
        File file = ((ChatFileUploadFragment) adapter.getItem(position)).getMessage().getFile();

        progress.show(this, R.string.dialog_progress_sending);

        // Same message arguments as a text message from the chat screen, with the file added as
        // the "file" part and the request sent as a form.
        Api.with(getBaseContext())
                .chat("messages")
                .into(new UploadResponse(getBaseContext(), position))
                .arguments(ChatDetailActivity.getMessageArguments(listingId, threadId, message))
                .file("file", file.getUri())
                .asForm()
                .post();
    }

    @Override
    public void showChatSendError(String message) {
        DialogUtil.error(this, message).show();
    }

    private class UploadResponse extends ApiResponse {

        private int position;

        public UploadResponse(Context context, int position) {
            super(context);

            this.position = position;
        }

        @Override
        public void onFail() {
            // The page's flag stays false, so the user can send it again.
            super.onFail();
            progress.hide();

            if (shouldShowError()) {
                showChatSendError(getErrorMessage());
            }
        }

        /**
         * The next unsent page is shown; when none is left the screen closes.
         */
        @Override
        public void onSuccess() {
            super.onSuccess();
            progress.hide();

            // The result is reset on every success, so the caller receives the thread id of the
            // last upload.
            threadId = ChatDetailActivity.getThreadId(getDataHelper());
            Intent data = new Intent();
            data.putExtra("thread_id", threadId);
            setResult(RESULT_OK, data);

            // With three pages and page 1 sent first, sent is [false, true, false] and the pager
            // moves to 0; after 0 it is [true, true, false] and moves to 2; after 2 no flag is
            // false and the screen finishes.
            sent[position] = true;
            for (int i = 0; i < sent.length; i++) {
                if (!sent[i]) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
            finish();
        }
    }
}
