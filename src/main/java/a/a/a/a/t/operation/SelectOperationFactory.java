/*
 * Picks the SelectOperation for a picker launch from the SelectParam parcelable stored under
 * "key_select_param".
 */
package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.android.select.SelectParam;
import ai.ralnerel.eachchat.android.select.SelectStart;

import android.content.Intent;

public class SelectOperationFactory {
    public SelectOperation createOperation(Intent data){
        // With no intent, or no param in it, a StartGroupChatOperation is returned without any
        // select param set.
        if(data==null){
            return new StartGroupChatOperation();
        }
        SelectParam selectParam = data.getParcelableExtra("key_select_param");
        if(selectParam==null){
            return new StartGroupChatOperation();
        }
        SelectOperation operation=null;
        // Both delete-member types remove, and both return-data types give a plain select. Any other value
        // falls back to starting a group chat, which still receives the param.
        switch(selectParam.getSelectType()) {
            case SelectStart.SELECT_ADD_MEMBER:
                operation = new AddMemberOperation();
                break;
            case SelectStart.SELECT_DEL_MEMBER:
            case SelectStart.SELECT_SEARCH_DEL_MEMBER:
                operation = new RemoveMemberOperation();
                break;
            case SelectStart.SELECT_CREATE_GROUP:
                operation = new StartGroupChatOperation();
                break;
            case SelectStart.SELECT_ENCRYPTED_CHAT:
                operation = new StartSecretChatOperation();
                break;
            case SelectStart.SELECT_RETURN_DATA:
            case SelectStart.SELECT_RETURN_GROUP_PERSON_DATA:
                operation = new PlainSelectOperation();
                break;
        }
        if(operation==null){
            operation = new StartGroupChatOperation();
        }
        // Every operation chosen through the switch or its fallback gets the param. The member
        // operations read their group id from it.
        operation.setSelectParam(selectParam);
        return operation;
    }
}
