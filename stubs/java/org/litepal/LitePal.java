/* Small working version of LitePal's LitePal entry point for this build: a real ORM on android.database.sqlite
   (see crud.ModelStore). initialize(Context) picks the database ("litepal.db" in the app's databases folder); the
   static finders map rows back to new model instances. Only the calls this project makes are here. */
package org.litepal;

import android.content.Context;

import org.litepal.crud.ModelStore;

import java.util.List;

public class LitePal {
    private static String sAesKey;

    private LitePal() {
    }

    public static void initialize(Context context) {
        // Always uses litepal.db; LitePal takes the database name and version from
        // assets/litepal.xml.
        ModelStore.initialize(context);
    }

    /** Keeps the key; no field here is marked for encryption, so nothing is encrypted with it. */
    public static void aesKey(String key) {
        sAesKey = key;
    }

    /** The first row (lowest id) of the model's table as a new instance, or null if the table is empty. */
    public static <T> T findFirst(Class<T> modelClass) {
        return ModelStore.findFirst(modelClass);
    }

    /** Same as findFirst(Class): the models here have no associations to load eagerly. */
    public static <T> T findFirst(Class<T> modelClass, boolean isEager) {
        return ModelStore.findFirst(modelClass);
    }

    /** All rows in id order, or only those with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return ModelStore.findAll(modelClass, ids);
    }

    /**
     * Deletes every row of the model's table, or with conditions only the matching rows: conditions[0] is the
     * where clause with ? placeholders, the rest are its arguments. Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelStore.deleteAll(modelClass, conditions);
    }
}
