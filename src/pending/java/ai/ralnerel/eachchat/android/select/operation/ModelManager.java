package ai.ralnerel.eachchat.android.select.operation;

import ai.ralnerel.eachchat.android.select.SelectParam;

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
            case 0:
                model = new CreateGroupModel();
                break;
            case 1:
                model = new GroupAddMemberModel();
                break;
            case 2:
            case 3:
                model = new GroupDelMemberModel();
                break;
            case 4:
                model = new EncryptionChatModel();
                break;
            case 5:
            case 6:
                model = new ReturnDataModel();
                break;
            case 7:
                model = new AddTeamMemberModel();
                break;

            case 8:
                model = new AddConversationMemberModel();
                break;
            case 9:
                model = new AddChannelMemberModel();
                break;
            case 10:
                model = new AddChannelManagerModel();
                break;
            default:
                break;
        }
        if (model == null) {
            model = new CreateGroupModel();
        }
        model.setParam(param);
        return model;
    }

}
