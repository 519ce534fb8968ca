/*
 * Configures and creates the open helper for the database file "nutrition.db", with DbCallback
 * handling creation and upgrades. Each call builds a new helper, and the file is opened only when
 * a readable or writable database is first requested.
 */
package com.dranolio.nutrition.data;

import com.dranolio.nutrition.core.BaseApplication;

import javax.inject.Singleton;

import android.arch.persistence.db.SupportSQLiteOpenHelper;

public final class SqliteHelperFactory {
            @Singleton
            public static SupportSQLiteOpenHelper openDatabase(BaseApplication context) {
                final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
                builder.name("nutrition.db");
                builder.callback(new DbCallback());
                final SupportSQLiteOpenHelper.Configuration config = builder.build();
                return new android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory().create(config);
            }
        }
