/*
 * Holds one flag, read through isExist. It stays false unless the field is set directly.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class CheckBean {
    private boolean exist;

    public boolean isExist() {
        return exist;
    }
}
