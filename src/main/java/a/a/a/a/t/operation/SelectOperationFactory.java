package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.android.select.SelectParam;

import android.content.Intent;

public class SelectOperationFactory {
    /**
     * A null intent or a missing param gives a start-group-chat operation with no param set.
     */
    public SelectOperation createOperation(Intent data){
        if(data==null){
            return new StartGroupChatOperation();
        }
        SelectParam selectParam = data.getParcelableExtra("key_select_param");
        if(selectParam==null){
            return new StartGroupChatOperation();
        }
        SelectOperation operation=null;
        // Types 2 and 3 both remove, and types 5 and 6 both give a plain select. Any other value
        // falls back to starting a group chat, which still receives the param.
        switch(selectParam.getSelectType()) {
            case 1:
                operation = new AddMemberOperation();
                break;
            case 2:
            case 3:
                operation = new RemoveMemberOperation();
                break;
            case 0:
                operation = new StartGroupChatOperation();
                break;
            case 4:
                operation = new StartSecretChatOperation();
                break;
            case 5:
            case 6:
                operation = new PlainSelectOperation();
                break;
        }
        if(operation==null){
            operation = new StartGroupChatOperation();
        }
        operation.setSelectParam(selectParam);
        return operation;
    }
}
