/*
 * On success, parses the response's "chat_threads" array into ChatThread objects and keeps them in
 * mChatThreads. It merges each thread's listing-to-thread id pair into the map stored by
 * SharedPrefsRepository. It then sets the unread-messages flag from whether any returned thread is
 * unread. The base class's onSuccess runs first.
 */
package africa.roam.horizontal.api.response;

import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.objects.chats.ChatThread;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatGetThreadsResponse extends ApiResponse {

    public ArrayList<ChatThread> mChatThreads;

    SharedPrefsRepository sharedPrefsRepository;

    public ChatGetThreadsResponse(Context c) {
        super(c);
        sharedPrefsRepository = new SharedPrefsRepository(c);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        mChatThreads = ChatThread.fromApi(getDataHelper().getArray("chat_threads"));
        saveChatThreads(mChatThreads);
    }

    private void saveChatThreads(ArrayList<ChatThread> threads){
        Integer newCount = 0;
        // A null or empty list stores nothing, so both the stored map and the unread flag keep
        // their previous values.
        if(null != threads && !threads.isEmpty()) {
            HashMap<Long, Long> chatThreads = sharedPrefsRepository.getChatThreadIds();
            for(ChatThread thread: threads){
                // Keys are listing ids, so a later thread on the same listing overwrites an
                // earlier one. For example, threads 10 and 11 on listing 7 leave 7 mapped to 11.
                chatThreads.put(thread.getListingId(), thread.getId());
                if(!thread.isRead()){
                    newCount++;
                }
            }
            // The flag reflects only the threads in this response. One unread thread is enough to
            // set it to true.
            sharedPrefsRepository.setShouldShowUnreadMessages(newCount > 0);
            sharedPrefsRepository.setChatThreadIds(chatThreads);
        }
    }

}
