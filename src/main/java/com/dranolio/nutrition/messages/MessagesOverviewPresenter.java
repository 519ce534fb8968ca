/*
 * Drives the coach messages screen. init must receive the activity before onCreate finds the list
 * view, and each onResume loads the messages and shows them in a fresh adapter. Clicks on
 * coach-message rows fetch that message's details; a link in them opens the in-app web view, and
 * the list is then reloaded. All running loads and click listeners share one
 * CompositeSubscription, which onResume clears before each reload.
 */
package com.dranolio.nutrition.messages;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.messages.webservice.MessagesDataManager;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageDetails;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageListItem;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.UserDataStorage;
import com.dranolio.nutrition.webview.WebViewActivity;

import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * Shows the coach's messages grouped by week. A tapped message is loaded, which marks it read, and
 * opened in the in-app browser when it links to a page.
 */
public class MessagesOverviewPresenter {
    private final MessagesDataManager messagesDataManager;
    private final NutritionUserRepository userRepository;
    private final UserDataStorage userDataStorage;
    /**
     * Holds every load and click subscription; clear() ends them all but leaves the container
     * usable for new ones.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private MessagesOverviewActivity activity;
    private RecyclerView recyclerView;

    public MessagesOverviewPresenter(MessagesDataManager messagesDataManager, NutritionUserRepository userRepository,
                                     UserDataStorage userDataStorage) {
        this.messagesDataManager = messagesDataManager;
        this.userRepository = userRepository;
        this.userDataStorage = userDataStorage;
    }

    /**
     * Must run before onCreate, which reads views from this activity.
     */
    public void init(MessagesOverviewActivity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        recyclerView = activity.findViewById(R.id.recycler);
        // When the layout lacks the list, the presenter keeps running but shows nothing.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /**
     * Reloads the list on every resume, so messages read in between show as read.
     */
    public void onResume() {
        // Clearing first stops a pending load and the old adapter's click stream, so an earlier
        // load cannot replace a newer list and old adapters stop reporting clicks.
        subscriptions.clear();
        // A failed load is only logged, and the list keeps what it showed before.
        subscriptions.add(messagesDataManager.getMessages()
                .compose(Rx1SchedulerUtil.<UserCoachMessageListItem[]>applyMainAndIoSchedulers())
                .subscribe(this::showMessages, throwable -> Timber.e(throwable, "Loading coach messages failed")));
    }

    private void showMessages(UserCoachMessageListItem[] messages) {
        // A load that finishes after onCreate found no list is dropped here.
        if (recyclerView == null) {
            return;
        }
        // Each load gets a new adapter; its click subscription below ends with the next clear.
        MessagesAdapter adapter = new MessagesAdapter(messages, activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        // Only coach-message rows open a message, and other row types from the adapter are
        // ignored. The cast relies on such rows carrying a UserCoachMessageListItem as their data.
        subscriptions.add(adapter.itemClicks()
                .filter(item -> item.type() == MessageListItem.Type.COACH_MESSAGE)
                .subscribe(item -> openMessage((UserCoachMessageListItem) item.data())));
    }

    /**
     * Fetches one message's details by its id. A failure is logged with that id and changes
     * nothing on screen.
     */
    private void openMessage(UserCoachMessageListItem message) {
        subscriptions.add(messagesDataManager.getMessage(message.id())
                .compose(Rx1SchedulerUtil.<UserCoachMessageDetails>applyMainAndIoSchedulers())
                .subscribe(details -> {
                    // A message without a URL opens nothing but still leads to the reload below.
                    if (details.url() != null) {
                        activity.startActivity(WebViewActivity.getIntent(activity, details.url()));
                    }
                    // Reloading refreshes the list after a message is opened. It also clears every
                    // subscription, including this detail load.
                    onResume();
                }, throwable -> Timber.e(throwable, "Loading coach message %d failed", message.id())));
    }
}
