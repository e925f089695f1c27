/*
 * Lists chat threads, building each row in code as a ChatItemView instead of inflating a layout.
 * Every ChatViewHolder gets the adapter itself and the user broker, and it binds the thread at its
 * position.
 */
package africa.roam.horizontal.adapters;

import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.chats.ChatThread;
import africa.roam.horizontal.ui.viewholders.ChatViewHolder;
import africa.roam.horizontal.ui.views.ChatItemView;
import africa.roam.list.BaseListAdapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Chat threads, one ChatItemView row each. A tap goes to the item click listener.
 */
public class ChatAdapter extends BaseListAdapter<ChatThread> {

    private UserBroker userBroker;

    public ChatAdapter(AppCompatActivity activity, ArrayList<ChatThread> threads, UserBroker userBroker) {
        super(activity);
        this.userBroker = userBroker;
        setItems(threads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ChatViewHolder) holder).bindView(getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChatItemView itemView = new ChatItemView(parent.getContext());
        // The row gets a fixed id so that lookups by R.id.chat_item find it.
        itemView.setId(R.id.chat_item);
        // A row built in code has no layout params, so RecyclerView's own are set: full width and
        // content height, as an inflated row would get from its parent.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChatViewHolder(itemView, this, userBroker);
    }
}
