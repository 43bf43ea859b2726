/*
 * Mutable holder for a selection: the chosen ids, the activity it belongs to, and three flags for
 * direct, end-to-end and from-settings. Every field is public and also has a plain getter and
 * setter, so callers may use either.
 */
package app.selection;

import app.backup.prefs.BaseCompatActivity;

import java.util.List;

public class SelectionState {


    public List<String> selectedIds;






    public BaseCompatActivity activity;

    public boolean direct;





    public boolean endToEnd;



    public boolean fromSettings;


    public void setSelectedIds(List<String> selectIds) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show here.
        this.selectedIds = selectIds;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }


    public BaseCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(BaseCompatActivity activity) {
        this.activity = activity;
    }

    public boolean isDirect() {
        return direct;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public boolean isEndToEnd() {
        return endToEnd;
    }

    public void setEndToEnd(boolean endToEnd) {
        this.endToEnd = endToEnd;
    }

    public boolean isFromSettings() {
        return fromSettings;
    }

    public void setFromSettings(boolean fromSettings) {
        this.fromSettings = fromSettings;
    }


}
