package ai.ralnerel.eachchat.android.im.model;

import java.io.Serializable;
import java.util.List;

/**
 * Body of /api/apps/teams/v1/message/init: the teams whose chat is set up.
 */
public class InitTeamChatInput implements Serializable {

    private List<Integer> teamIds;

    public void setTeamIds(List<Integer> teamIds) {
        this.teamIds = teamIds;
    }
}
