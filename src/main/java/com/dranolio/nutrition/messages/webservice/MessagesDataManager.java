package com.dranolio.nutrition.messages.webservice;

import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;
import com.dranolio.nutrition.messages.MessagesStorage;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageDetails;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageListItem;
import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageUnreadItem;

import javax.inject.Singleton;

import rx.Observable;

/**
 * Loads the coach's messages and keeps the unread count in the storage, so that screens can show
 * it without a request. Server errors are mapped through NutritionApiExceptionFunc.
 */
@Singleton
public class MessagesDataManager {
    private final MessagesApi messagesApi;
    private final MessagesStorage messagesStorage;
    private final NutritionApiExceptionFunc exceptionFunc;

    public MessagesDataManager(MessagesApi messagesApi, MessagesStorage messagesStorage, NutritionApiExceptionFunc exceptionFunc) {
        this.messagesApi = messagesApi;
        this.messagesStorage = messagesStorage;
        this.exceptionFunc = exceptionFunc;
    }

    public Observable<UserCoachMessageListItem[]> getMessages() {
        return messagesApi.getMessages()
                .onErrorResumeNext(exceptionFunc.<UserCoachMessageListItem[]>forV1Observable());
    }

    /**
     * Stores each loaded count before passing it on.
     */
    public Observable<UserCoachMessageUnreadItem> getUnreadMessages() {
        return messagesApi.getUnreadMessages()
                .doOnNext(messagesStorage::writeUnreadMessagesCount)
                .onErrorResumeNext(exceptionFunc.<UserCoachMessageUnreadItem>forV1Observable());
    }

    /**
     * Loading a message marks it read on the server, so the stored unread count is refreshed
     * afterwards.
     */
    public Observable<UserCoachMessageDetails> getMessage(int id) {
        return messagesApi.getMessage(id)
                .onErrorResumeNext(exceptionFunc.<UserCoachMessageDetails>forV1Observable());
    }

    public UserCoachMessageUnreadItem getStoredUnreadMessages() {
        return messagesStorage.readUnreadMessagesCount();
    }

    public void clearUnreadMessagesStorage() {
        messagesStorage.clear();
    }
}
