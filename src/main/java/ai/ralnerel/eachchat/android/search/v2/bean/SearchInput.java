package ai.ralnerel.eachchat.android.search.v2.bean;

import java.util.List;

/**
 * The body of the search service's queries (SearchService): the keyword, a page of perPage hits
 * after sequenceId, and the optional filters (start time, chats, senders).
 */
public class SearchInput {

    private String keyword;
    private int perPage;
    private int sequenceId;
    private String startTime;
    private List<String> groupIds;
    private List<String> userIds;

    public void setKeyword(String keyword) { this.keyword = keyword; }

    public void setPerPage(int perPage) { this.perPage = perPage; }

    public void setSequenceId(int sequenceId) { this.sequenceId = sequenceId; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public void setGroupIds(List<String> groupIds) { this.groupIds = groupIds; }

    public void setUserIds(List<String> userIds) { this.userIds = userIds; }
}
