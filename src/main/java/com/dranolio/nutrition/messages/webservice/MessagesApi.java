package com.dranolio.nutrition.messages.webservice;

import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageDetails;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageListItem;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageUnreadItem;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The coach's messages to the user. Reading a message's details marks it read on the server.
 */
public interface MessagesApi {

    @GET("nutrition/api/v1/users/me/coach_messages")
    Observable<UserCoachMessageListItem[]> getMessages();

    @GET("nutrition/api/v1/users/me/coach_messages/unread")
    Observable<UserCoachMessageUnreadItem> getUnreadMessages();

    @GET("nutrition/api/v1/users/me/coach_messages/{id}")
    Observable<UserCoachMessageDetails> getMessage(@Path("id") int id);
}
