package com.dranolio.nutrition.data;

import com.dranolio.nutrition.core.BaseApplication;

import g6.b_2;

import r0.c_2;

public final class SqliteHelperFactory {
            @b_2
            public static c_2 openDatabase(BaseApplication context) {
                final c_2.b_2.a_2 builder = c_2.b_2.a(context);
                builder.c("nutrition.db");
                builder.b(new DbCallback());
                final c_2.b_2 config = builder.a();
                return new s0.c_2().a(config);
            }
        }
