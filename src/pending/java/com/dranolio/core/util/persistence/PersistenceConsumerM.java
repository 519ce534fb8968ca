package com.dranolio.core.util.persistence;

import j5.d_2;

import q6.l_2;

/**
 * Passes every accepted value together with the stored function to {@link DaoUtilsKt}.
 */
public final class PersistenceConsumerM implements d_2 {

    public final l_2 target;

    public PersistenceConsumerM(l_2 target) {
        this.target = target;
    }

    @Override
    public final void accept(Object it) {
        // The stored target is always the first argument and the accepted value the second.
        DaoUtilsKt.invokeTransactionCallback(this.target, it);
    }
}
