/*
 * Chooses the selection operation from an intent: the SelectParam stored under key_select_param
 * picks the AbsModel subclass, and that same param is passed to the model before it is returned. A
 * missing intent or param yields a CreateGroupModel with no param set, so a model comes back in
 * every case.
 */
package ai.ralnerel.eachchat.android.select.operation;

import ai.ralnerel.eachchat.android.select.SelectParam;
import ai.ralnerel.eachchat.android.select.SelectStart;

import android.content.Intent;

public class ModelManager {

    public AbsModel getOperation(Intent intent) {
        if (intent == null) {
            return new CreateGroupModel();
        }
        SelectParam param = intent.getParcelableExtra("key_select_param");
        if (param == null) {
            return new CreateGroupModel();
        }
        AbsModel model = null;
        switch (param.getSelectType()) {
            case SelectStart.SELECT_CREATE_GROUP:
                model = new CreateGroupModel();
                break;
            case SelectStart.SELECT_ADD_MEMBER:
                model = new GroupAddMemberModel();
                break;
            case SelectStart.SELECT_DEL_MEMBER:
            // Both delete types map to one model; setParam still passes the param on, so its type
            // stays available to the model.
            case SelectStart.SELECT_SEARCH_DEL_MEMBER:
                model = new GroupDelMemberModel();
                break;
            case SelectStart.SELECT_ENCRYPTED_CHAT:
                model = new EncryptionChatModel();
                break;
            case SelectStart.SELECT_RETURN_DATA:
            case SelectStart.SELECT_RETURN_GROUP_PERSON_DATA:
                model = new ReturnDataModel();
                break;
            case SelectStart.SELECT_ADD_TEAM_MEMBER:
                model = new AddTeamMemberModel();
                break;

            case SelectStart.SELECT_ADD_CONVERSATION_MEMBER:
                model = new AddConversationMemberModel();
                break;
            case SelectStart.SELECT_ADD_CHANNEL_MEMBER:
                model = new AddChannelMemberModel();
                break;
            case SelectStart.SELECT_ADD_CHANNEL_MANAGER:
                model = new AddChannelManagerModel();
                break;
            default:
                break;
        }
        // A select type matching no case leaves model null here and falls back to group creation.
        if (model == null) {
            model = new CreateGroupModel();
        }
        // Only this path sets the param; the two early returns give models without one.
        model.setParam(param);
        return model;
    }

}
