/*
 * Chooses the search model for a SearchParam by its search type, so callers and SearchMultiModel
 * get an AbsSearchModel without naming the concrete class. Each call builds a new model around the
 * same param object, and the models read its fields when a search runs, not when they are built.
 */
package ai.ralnerel.eachchat.android.search.model;

import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.model.service.SearchAllModel;
import ai.ralnerel.eachchat.android.search.model.service.SearchServiceContactsModel;
import ai.ralnerel.eachchat.android.search.model.service.SearchServiceFilesModel;
import ai.ralnerel.eachchat.android.search.model.service.SearchServiceGroupModel;
import ai.ralnerel.eachchat.android.search.model.service.SearchServiceMessageModel;
import ai.ralnerel.eachchat.android.search.model.service.SearchServiceTeamMessageModel;

public class SearchModelManager {

    /**
     * 获取 search model
     */
    public AbsSearchModel getSearchModel(SearchParam param) {
        // A null param gives null, as does any search type with no case below, because model stays
        // null; the result must be checked before calling search or searchSync.
        if (param == null) {
            return null;
        }

        AbsSearchModel model = null;

        // Types 0 to 12, except 8, build models in this package; 100 builds SearchMultiModel; 200
        // to 205 build the models from the service package.
        switch (param.getSearchType()) {
            case 12:
                model = new SearchContactsModel(param);
                break;
            case 4:
                model = new SearchDepartmentContactsModel(param);
                break;
            case 9:
                model = new SearchTeamMemberModel(param);
                break;
            case 3:
                model = new SearchGroupContactsModel(param);
                break;
            case 11:
                model = new SearchChannelMemberModel(param);
                break;
            case 0:
                model = new SearchMessageModel(param);
                break;
            case 2:
                model = new SearchGroupMessageModel(param);
                break;
            case 6:
                model = new SearchNotDelContactsModel(param);
                break;
            case 1:
                model = new SearchUserModel(param);
                break;
            case 5:
                model = new SearchDepartmentModel(param);
                break;
            case 7:
                model = new SearchGroupModel(param);
                break;
            // This is the only model that calls back into this manager, once for each type in its
            // multiType list.
            case 100:
                model = new SearchMultiModel(param);
                break;
            case 10:
                model = new SearchTopicMentionModel(param);
                break;
            case 200:
                model = new SearchAllModel(param);
                break;
            case 201:
                model = new SearchServiceContactsModel(param);
                break;
            case 202:
                model = new SearchServiceFilesModel(param);
                break;
            case 203:
                model = new SearchServiceGroupModel(param);
                break;
            case 204:
                model = new SearchServiceMessageModel(param);
                break;
            case 205:
                model = new SearchServiceTeamMessageModel(param);
                break;
        }

        return model;
    }

}
