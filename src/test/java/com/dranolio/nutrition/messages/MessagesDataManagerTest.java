/*
 * Tests MessagesDataManager on its own, with an anonymous MessagesApi, a
 * SharedPrefsMessagesStorage on a separate preferences file and a NutritionApiExceptionFunc. Each
 * test assigns the unread field before calling manager.getUnreadMessages, because the api hands
 * back that field as it stands when asked. One test checks that a loaded count of 3 is emitted,
 * kept in storage and then cleared to null. The other test seeds a stored count of 1 and makes the
 * api fail with HTTP 500. It then expects the subscriber to receive a NutritionApiException while
 * the stored 1 survives.
 */
package com.dranolio.nutrition.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dranolio.nutrition.core.error.network.NutritionApiException;
import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;
import com.dranolio.nutrition.messages.webservice.MessagesApi;
import com.dranolio.nutrition.messages.webservice.MessagesDataManager;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageDetails;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageListItem;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageUnreadItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Response;
import retrofit2.HttpException;
import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The unread count of the coach's messages, which the drawer shows without a request, is kept on
 * the device after each load and cleared on logout; server errors reach the caller mapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagesDataManagerTest {

    /**
     * This Gson both stores items and builds the test items. It reaches UserCoachMessageUnreadItem
     * only through that class's own typeAdapter. For every other type the factory returns null, so
     * Gson falls back to its built-in adapters.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // The check compares the raw type exactly, so subclasses are not sent to this adapter.
            return type.getRawType() == UserCoachMessageUnreadItem.class
                    ? (TypeAdapter<T>) UserCoachMessageUnreadItem.typeAdapter(gson) : null;
        }
    }).create();

    /**
     * Each test assigns this field. Until then it is null, and the api would hand that null
     * Observable to the manager.
     */
    private Observable<UserCoachMessageUnreadItem> unread;
    private SharedPrefsMessagesStorage storage;
    private MessagesDataManager manager;

    @Before
    public void setUp() {
        // The separate "messages-test" preferences file keeps this storage apart from any other
        // file the application uses.
        storage = new SharedPrefsMessagesStorage(RuntimeEnvironment.getApplication()
                .getSharedPreferences("messages-test", Context.MODE_PRIVATE), gson);
        MessagesApi api = new MessagesApi() {
            @Override
            public Observable<UserCoachMessageListItem[]> getMessages() {
                return Observable.just(new UserCoachMessageListItem[0]);
            }

            @Override
            public Observable<UserCoachMessageUnreadItem> getUnreadMessages() {
                return unread;
            }

            @Override
            public Observable<UserCoachMessageDetails> getMessage(int id) {
                return Observable.empty();
            }
        };
        // The body converter passed here returns null for every body, so the error mapping has no
        // parsed body to work with.
        manager = new MessagesDataManager(api, storage, new NutritionApiExceptionFunc(body -> null));
    }

    @Test
    public void loadedUnreadCountIsKeptUntilCleared() {
        // The JSON uses the server's field names: a count of 3 with the exists flag set to true.
        unread = Observable.just(gson.fromJson(
                "{\"unread_user_coach_messages_count\":3,\"unread_user_coach_messages_exist\":true}",
                UserCoachMessageUnreadItem.class));
        TestSubscriber<UserCoachMessageUnreadItem> subscriber = new TestSubscriber<>();
        manager.getUnreadMessages().subscribe(subscriber);

        subscriber.assertNoErrors();
        // The first emitted item carries the api's count of 3 unchanged.
        assertEquals(3, subscriber.getOnNextEvents().get(0).unreadMessagesCount());
        // Reading from storage needs no request, and the stored item keeps both the count and the
        // flag.
        UserCoachMessageUnreadItem stored = manager.getStoredUnreadMessages();
        assertEquals(3, stored.unreadMessagesCount());
        assertTrue(stored.hasUnreadMessages());

        // After clearing, storage reports null, not a zero count.
        manager.clearUnreadMessagesStorage();
        assertNull(manager.getStoredUnreadMessages());
    }

    @Test
    public void aFailedLoadKeepsTheStoredCountAndReportsTheApiError() {
        // Seeds storage directly with a count of 1, without going through the manager.
        storage.writeUnreadMessagesCount(gson.fromJson(
                "{\"unread_user_coach_messages_count\":1,\"unread_user_coach_messages_exist\":true}",
                UserCoachMessageUnreadItem.class));
        // A 500 response with the body "{}", wrapped in Retrofit's HttpException, is the failure
        // the api emits.
        unread = Observable.error(new HttpException(Response.error(500,
                ResponseBody.create(MediaType.parse("application/json"), "{}"))));
        TestSubscriber<UserCoachMessageUnreadItem> subscriber = new TestSubscriber<>();
        manager.getUnreadMessages().subscribe(subscriber);

        // The subscriber sees the failure only as a NutritionApiException, never as the raw
        // HttpException.
        subscriber.assertError(NutritionApiException.class);
        // The failed load neither overwrote nor cleared the seeded count.
        assertEquals(1, manager.getStoredUnreadMessages().unreadMessagesCount());
    }
}
