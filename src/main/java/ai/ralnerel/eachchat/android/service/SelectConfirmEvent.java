/*
 * Plain holder for a selection result: the chosen ids, the activity that made the choice and a
 * direct flag, each set through a setter and read back unchanged.
 */
package ai.ralnerel.eachchat.android.service;

import ai.ralnerel.eachchat.android.base.ui.BaseActivity;

import java.util.List;

public class SelectConfirmEvent {

    private List<String> selectIds;
    private BaseActivity activity;
    /**
     * False until setDirect is called; the list and activity stay null until set.
     */
    private boolean isDirect;


    public void setSelectIds(List<String> selectIds) {
        this.selectIds = selectIds;
    }

    public List<String> getSelectIds() {
        return selectIds;
    }


    public BaseActivity getActivity() {
        return activity;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public boolean isDirect() {
        return isDirect;
    }

    public void setDirect(boolean direct) {
        isDirect = direct;
    }
}
