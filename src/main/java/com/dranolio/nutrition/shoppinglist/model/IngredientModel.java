/*
 * Defines the SQLite schema for an ingredient table (amount, unit, name and a nullable checked
 * flag) and typed helpers to read and write it. Factory holds a Creator that builds row objects.
 * select_all supplies the query, and select_allMapper supplies a Mapper that turns each cursor row
 * into a T through that same Creator. Insert_row, Update_checked and Delete_all wrap statements
 * compiled against a SupportSQLiteDatabase. Each bind call fills every placeholder of its
 * statement, and must run before the statement is executed.
 */
package com.dranolio.nutrition.shoppinglist.model;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightQuery;
import com.squareup.sqldelight.SqlDelightStatement;

import android.arch.persistence.db.SupportSQLiteDatabase;

import com.squareup.sqldelight.internal.TableSet;

public interface IngredientModel {
    @Deprecated
    String TABLE_NAME = "ingredient";

    @Deprecated
    String AMOUNT = "amount";

    @Deprecated
    String UNIT = "unit";

    @Deprecated
    String NAME = "name";

    @Deprecated
    String CHECKED = "checked";

    /**
     * The table has no primary key or unique constraint, so identical rows can coexist.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE ingredient (\n"
            + "  amount REAL NOT NULL,\n"
            + "  unit TEXT NOT NULL,\n"
            + "  name TEXT NOT NULL,\n"
            + "  checked INTEGER DEFAULT 0\n"
            + ")";

    final class Mapper<T extends IngredientModel> implements RowMapper<T> {
        private final Factory<T> ingredientModelFactory;

        public Mapper(Factory<T> ingredientModelFactory) {
            this.ingredientModelFactory = ingredientModelFactory;
        }

        @Override
        public T map(Cursor cursor) {
            // Columns are read by position, in the CREATE_TABLE order that SELECT * returns, so
            // reordering the table's columns would shift values. A stored 1 reads as true, any
            // other integer as false, and NULL as null. For example, the row (2.5, "g", "salt",
            // NULL) becomes create(2.5f, "g", "salt", null).
            return ingredientModelFactory.creator.create(
                    cursor.getFloat(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getInt(3) == 1
            );
        }
    }

    final class Factory<T extends IngredientModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        public SqlDelightQuery select_all() {
            // The query carries the set of tables it reads, here only ingredient.
            String[] tables = {"ingredient"};
            TableSet tableSet = new TableSet(tables);
            return new SqlDelightQuery(
                    "" +
                            "SELECT *\n" +
                            "FROM ingredient"
            , tableSet);
        }

        public Mapper<T> select_allMapper() {
            // The Mapper shares this Factory's creator, so rows mapped from select_all are built
            // the same way as any other T from this Factory.
            return new Mapper<>(Factory.this);
        }
    }

    interface Creator<T extends IngredientModel> {
        T create(float amount, String unit, String name, Boolean checked
        );
    }

    float amount();

    String unit();

    String name();

    Boolean checked();

    final class Insert_row extends SqlDelightStatement {
        public Insert_row(SupportSQLiteDatabase driver) {
            super("ingredient", driver.compileStatement(""
                    + "INSERT INTO ingredient(amount, unit, name, checked)\n"
                    + "VALUES (?, ?, ?, ?)"));
        }

        public void bind(float amount, String unit, String name, Boolean checked) {
            // Placeholder indexes start at 1 and follow the VALUES column order; the float amount
            // is widened to double for the REAL column.
            bindDouble(1, amount);
            bindString(2, unit);
            bindString(3, name);
            // A null checked stores SQL NULL rather than 0, keeping "unknown" distinct from false.
            // Because the INSERT always names the checked column, the column's DEFAULT 0 never
            // applies to rows added here.
            if (checked == null) {
                bindNull(4);
            } else {
                bindLong(4, checked ? 1L : 0L);
            }
        }
    }

    final class Update_checked extends SqlDelightStatement {
        public Update_checked(SupportSQLiteDatabase driver) {
            super("ingredient", driver.compileStatement(""
                    + "UPDATE ingredient\n"
                    + "SET checked = ?\n"
                    + "WHERE name = ? AND unit = ? AND amount = ?"));
        }

        /**
         * The parameters follow the placeholder order: the SET value first, then the WHERE keys.
         * Rows are matched on exact name, unit and amount, with amount widened from float the same
         * way Insert_row stores it. If no row matches, nothing changes; every identical duplicate
         * row is updated together.
         */
        public void bind(Boolean checked, String name, String unit, float amount) {
            if (checked == null) {
                bindNull(1);
            } else {
                bindLong(1, checked ? 1L : 0L);
            }
            bindString(2, name);
            bindString(3, unit);
            bindDouble(4, amount);
        }
    }

    final class Delete_all extends SqlDelightStatement {
        /**
         * The statement has no placeholders and no WHERE clause, so it needs no bind call and
         * removes every row.
         */
        public Delete_all(SupportSQLiteDatabase driver) {
            super("ingredient", driver.compileStatement(""
                    + "DELETE\n"
                    + "FROM ingredient"));
        }
    }
}
