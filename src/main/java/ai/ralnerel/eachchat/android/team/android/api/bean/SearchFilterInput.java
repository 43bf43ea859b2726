/*
 * Holds one filter condition: a field name, an operator string, a value string and an int logic.
 * Each is set by its setter, with no getters.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class SearchFilterInput {
    private String field;
    private int logic;
    private String operator;
    private String value;

    public void setField(String field) {
        this.field = field;
    }

    public void setLogic(int logic) {
        this.logic = logic;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
