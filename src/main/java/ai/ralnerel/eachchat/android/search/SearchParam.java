/*
 * Carries a search's settings between screens as a Parcelable, usually built through the stateless
 * Builder's factory methods. Each factory starts from of, which sets searchType and mode to the
 * same value along with the page size. It then fills the fields that kind of search needs, and
 * several methods are alternate names that delegate to another. A copy for a sub-search is made by
 * a Parcel round trip, so writeToParcel and the Parcel constructor must keep the same field order.
 * After building, only offset, startTime, groupIds and userIds can change.
 */
package ai.ralnerel.eachchat.android.search;

import ai.ralnerel.eachchat.R;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What a search looks for, handed to SearchActivity as "key_search_param". searchType picks the
 * model (SearchModelManager) or strategy (SearchStrategyFactory); mode is the type the search was
 * opened with (100 for a mixed search, whose sub-searches copy it with their own searchType).
 * Used by StartSearch, SearchLauncher, the v2 tabs and the pickers' search presenters.
 */
public class SearchParam implements Parcelable {

    /**
     * Differs from mode only in copies made by buildNewOne.
     */
    private int searchType;
    private int mode;
    /**
     * The page size. Factories that take a count pass it through; the member searches and forMode
     * use 100, and create uses 0.
     */
    private int count;
    /**
     * Starts at 0 and changes only through setOffset.
     */
    private int offset;
    private String keyword;
    private String title;
    private String groupId;
    private String departmentId;
    private String channelId;
    private int teamId;
    private int conversationId;
    /**
     * Set only by buildSearchMulti and forMultiType; null in every other factory.
     */
    private int[] multiType;
    private long startTime;
    private List<String> groupIds;
    private List<String> userIds;
    /**
     * selectMode and singleMode are set independently. withLimit can set selectMode without
     * singleMode, while buildSearchContracts(count, singleChoice) always sets selectMode.
     */
    private boolean selectMode;
    private boolean singleMode;
    private boolean showDelete;

    public SearchParam() {
    }

    /**
     * Uses type for both searchType and mode. For example, of(100, 20) gives a mixed search with a
     * page size of 20; its buildNewOne copies keep mode 100.
     */
    private static SearchParam of(int type, int count) {
        SearchParam param = new SearchParam();
        param.searchType = type;
        param.mode = type;
        param.count = count;
        return param;
    }

    /**
     * builder, create and getInstance each return a new Builder. It has no fields, so any of them
     * gives the same result.
     */
    public static Builder builder() {
        return new Builder();
    }

    /** The pickers' form of builder(). */
    public static Builder create() {
        return new Builder();
    }

    public static Builder getInstance() {
        return new Builder();
    }

    public static class Builder {

        /** A copy of param that searches type, as one part of a mixed search. */
        public SearchParam buildNewOne(SearchParam param, int type) {
            // Writing the param to a Parcel and reading it back copies every field, so the copy
            // shares no list or array with param. Only searchType is then replaced, so mode keeps
            // the original value.
            Parcel parcel = Parcel.obtain();
            param.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            SearchParam copy = new SearchParam(parcel);
            // recycle returns the pooled Parcel once the copy has been read from it.
            parcel.recycle();
            copy.searchType = type;
            return copy;
        }

        public SearchParam withType(SearchParam param, int type) {
            return buildNewOne(param, type);
        }

        /** The v2 search's tab (or the in-room message search) named by title. */
        public SearchParam create(Context context, String title, String groupId, String keyword) {
            // 200 is the fallback for a title matching none of the four strings, including null.
            // Titles are compared with the current locale's strings; for example, the contacts
            // string gives 201.
            int type = 200;
            if (TextUtils.equals(title, context.getString(R.string.contacts))) {
                type = 201;
            } else if (TextUtils.equals(title, context.getString(R.string.message_record))) {
                type = 202;
            } else if (TextUtils.equals(title, context.getString(R.string.file))) {
                type = 203;
            } else if (TextUtils.equals(title, context.getString(R.string.message))) {
                type = 204;
            }
            SearchParam param = of(type, 0);
            param.title = title;
            param.groupId = groupId;
            param.keyword = keyword;
            // A non-null groupId also becomes the only entry of groupIds; otherwise groupIds stays
            // null.
            if (groupId != null) {
                param.groupIds = new ArrayList<>();
                param.groupIds.add(groupId);
            }
            return param;
        }

        public SearchParam buildSearchMessage(int count) {
            return of(0, count);
        }

        public SearchParam buildSearchContracts(int count) {
            return of(6, count);
        }

        public SearchParam buildSearchContracts(int count, boolean singleChoice) {
            SearchParam param = of(6, count);
            param.selectMode = true;
            param.singleMode = singleChoice;
            return param;
        }

        /**
         * Same type as buildSearchContracts, but singleMode stays false.
         */
        public SearchParam withLimit(int count, boolean selectMode) {
            SearchParam param = of(6, count);
            param.selectMode = selectMode;
            return param;
        }

        public SearchParam buildSearchMulti(int count, int[] types) {
            // The types array is stored as passed, not copied.
            SearchParam param = of(100, count);
            param.multiType = types;
            return param;
        }

        public SearchParam withTypes(int count, int[] types) {
            return buildSearchMulti(count, types);
        }

        public SearchParam buildSearchMulti(int count, int[] types, String keyword) {
            SearchParam param = buildSearchMulti(count, types);
            param.keyword = keyword;
            return param;
        }

        public SearchParam buildSearchMulti(int count, int[] types, boolean selectMode) {
            SearchParam param = buildSearchMulti(count, types);
            param.selectMode = selectMode;
            return param;
        }

        public SearchParam forMode(int mode) {
            // Works for any mode, with a fixed page size of 100.
            return of(mode, 100);
        }

        public SearchParam forMultiType(int mode, int[] types, boolean onlyReturnData) {
            SearchParam param = of(mode, 100);
            param.multiType = types;
            param.selectMode = onlyReturnData;
            return param;
        }

        /** The messages of one chat: type 2, titled with the chat's name. */
        public SearchParam buildSearchMessageInGroup(String groupId, String groupName, String keyword, int count) {
            SearchParam param = of(2, count);
            param.groupId = groupId;
            param.title = groupName;
            param.keyword = keyword;
            return param;
        }

        /**
         * forGroup is overloaded. This four-argument form gives a message search in a chat (type
         * 2); the three-argument form below gives a member search (type 3).
         */
        public SearchParam forGroup(String groupId, String groupName, String keyword, int count) {
            return buildSearchMessageInGroup(groupId, groupName, keyword, count);
        }

        public SearchParam buildSearchTeamMessage(int teamId, int count) {
            // Only teamId is set; groupId stays null.
            SearchParam param = of(205, count);
            param.teamId = teamId;
            return param;
        }

        /** The members of a chat: type 3. */
        public SearchParam buildSearchGroupMember(String groupId, int count, boolean selectMode) {
            return buildSearchGroupMember(groupId, count, selectMode, false, false);
        }

        public SearchParam forGroup(String groupId, int count, boolean selectMode) {
            return buildSearchGroupMember(groupId, count, selectMode, false, false);
        }

        /**
         * The full form behind the shorter buildSearchGroupMember, the three-argument forGroup and
         * forGroupMembers, which pass singleMode and showDelete as false where they lack them.
         */
        public SearchParam buildSearchGroupMember(String groupId, int count, boolean selectMode, boolean singleMode, boolean showDelete) {
            SearchParam param = of(3, count);
            param.groupId = groupId;
            param.selectMode = selectMode;
            param.singleMode = singleMode;
            param.showDelete = showDelete;
            return param;
        }

        public SearchParam forGroupMembers(String groupId, int count, boolean selectMode, boolean singleMode, boolean showDelete) {
            return buildSearchGroupMember(groupId, count, selectMode, singleMode, showDelete);
        }

        /** The members of a team: type 9. */
        public SearchParam buildSearchTeamMember(int teamId, boolean selectMode) {
            // The team, conversation and channel member searches take no count and always use a
            // page size of 100.
            SearchParam param = of(9, 100);
            param.teamId = teamId;
            param.selectMode = selectMode;
            return param;
        }

        public SearchParam forTeam(int teamId, boolean selectMode) {
            return buildSearchTeamMember(teamId, selectMode);
        }

        /** The members of a team's conversation (the topic mention): type 10. */
        public SearchParam buildSearchConversationMember(int teamId, int conversationId, boolean selectMode) {
            SearchParam param = of(10, 100);
            param.teamId = teamId;
            param.conversationId = conversationId;
            param.selectMode = selectMode;
            return param;
        }

        public SearchParam forTeam(int teamId, int conversationId, boolean selectMode) {
            return buildSearchConversationMember(teamId, conversationId, selectMode);
        }

        /** The members of a channel: type 11. */
        public SearchParam buildSearchChannelMember(String channelId, boolean selectMode) {
            SearchParam param = of(11, 100);
            param.channelId = channelId;
            param.selectMode = selectMode;
            return param;
        }

        public SearchParam forChannel(String channelId, boolean selectMode) {
            return buildSearchChannelMember(channelId, selectMode);
        }
    }

    public int getSearchType() { return searchType; }

    public int getMode() { return mode; }

    public int getCount() { return count; }

    public int getOffset() { return offset; }

    /**
     * offset and startTime are the only int or long fields with setters.
     */
    public void setOffset(int offset) { this.offset = offset; }

    public String getKeyword() { return keyword; }

    public String getTitle() { return title; }

    public String getGroupId() { return groupId; }

    public String getDepartmentId() { return departmentId; }

    public String getChannelId() { return channelId; }

    public int getTeamId() { return teamId; }

    public int getConversationId() { return conversationId; }

    /**
     * Returns the stored array itself, so changes to it show in this param and its parcelled form.
     */
    public int[] getMultiType() { return multiType; }

    public long getStartTime() { return startTime; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public List<String> getGroupIds() { return groupIds; }

    public void setGroupIds(List<String> groupIds) { this.groupIds = groupIds; }

    public List<String> getUserIds() { return userIds; }

    public void setUserIds(List<String> userIds) { this.userIds = userIds; }

    public boolean isSelectMode() { return selectMode; }

    public boolean isSingleMode() { return singleMode; }

    public boolean isShowDelete() { return showDelete; }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one must go in
     * the same place in the other, or every later field is read wrong.
     */
    protected SearchParam(Parcel in) {
        searchType = in.readInt();
        mode = in.readInt();
        count = in.readInt();
        offset = in.readInt();
        keyword = in.readString();
        title = in.readString();
        groupId = in.readString();
        departmentId = in.readString();
        channelId = in.readString();
        teamId = in.readInt();
        conversationId = in.readInt();
        multiType = in.createIntArray();
        startTime = in.readLong();
        // createStringArrayList and createIntArray return null where null was written, so unset
        // lists and arrays stay null after a copy.
        groupIds = in.createStringArrayList();
        userIds = in.createStringArrayList();
        // Each boolean is stored as one byte: 1 for true and 0 for false.
        selectMode = in.readByte() != 0;
        singleMode = in.readByte() != 0;
        showDelete = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(searchType);
        dest.writeInt(mode);
        dest.writeInt(count);
        dest.writeInt(offset);
        dest.writeString(keyword);
        dest.writeString(title);
        dest.writeString(groupId);
        dest.writeString(departmentId);
        dest.writeString(channelId);
        dest.writeInt(teamId);
        dest.writeInt(conversationId);
        dest.writeIntArray(multiType);
        dest.writeLong(startTime);
        dest.writeStringList(groupIds);
        dest.writeStringList(userIds);
        dest.writeByte((byte) (selectMode ? 1 : 0));
        dest.writeByte((byte) (singleMode ? 1 : 0));
        dest.writeByte((byte) (showDelete ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Intent.getParcelableExtra and other Parcel reads use CREATOR to rebuild a SearchParam, for
     * example when a screen reads "key_search_param".
     */
    public static final Creator<SearchParam> CREATOR = new Creator<SearchParam>() {
        @Override
        public SearchParam createFromParcel(Parcel in) {
            return new SearchParam(in);
        }

        @Override
        public SearchParam[] newArray(int size) {
            return new SearchParam[size];
        }
    };
}
