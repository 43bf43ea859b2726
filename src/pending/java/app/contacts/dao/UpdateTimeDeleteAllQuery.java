package app.contacts.dao;

import androidx.room.RoomDatabase;

import c.z.ma;

/**
 * Statement that empties update_time. It takes no parameters.
 */
public class UpdateTimeDeleteAllQuery extends ma {
    public final UpdateTimeDao dao;

    public UpdateTimeDeleteAllQuery(UpdateTimeDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        return "DELETE FROM update_time";
    }
}
