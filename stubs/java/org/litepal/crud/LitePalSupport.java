/* Small working version of LitePal's LitePalSupport for this build: the base class of the project's models.
   save() inserts the object as a new row of its class's table, or updates its row once saved; the row id is
   kept here (and copied into a numeric `id` field if the model declares one). See ModelStore for the mapping. */
package org.litepal.crud;

public class LitePalSupport {
    long baseObjId;

    public boolean save() {
        return ModelStore.save(this);
    }

    public int delete() {
        return ModelStore.delete(this);
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public long getBaseObjId() {
        return baseObjId;
    }
}
