/*
 * Holds shared constants for the team module. They cover member roles, paging directions, open and
 * closed flag strings, permission codes, and the event names posted by Service. They also cover
 * endpoint path suffixes, attachment limits, and the intent extra keys for team, conversation and
 * folder ids.
 */
package ai.ralnerel.eachchat.android.team.android;

public class Constant {
    /**
     * These are member role codes; Service.addMember and addConversationMember send TEAM_MEMBER as
     * the memberType of every chosen user.
     */
    public static final int TEAM_OWNER = 1;
    public static final int TEAM_MEMBER = 2;
    /**
     * This is the display flag, where 1 means shown and 0 means hidden.
     */
    public static final int DISPLAY_TYPE = 1;
    public static final int HIDE_TYPE = 0;
    //上拉加载更多
    public static final int BEFORE_DIRECTION = 0;
    //下拉刷新
    public static final int AFTER_DIRECTION = 1;
    //开放
    public static final String OPEN_VALUE = "1";
    //关闭
    public static final String CLOSE_VALUE = "0";
    //创建会话权限
    public static final String CAN_CREATE_CONVERSATION = "1001";
    //删除会话权限
    public static final String CAN_DELETE_CONVERSATION = "1002";

    //更新团队接口
    public static final String UPDATE_TEAM = "updateTeam";
    //更新会话接口
    public static final String UPDATE_CONVERSATION = "updateConversation";
    //更新文件接口
    public static final String UPDATE_FILE = "updateFile";
    //主题发布权限(0仅团队管理员可以发布)
    public static final String POST_PERMISSION_OWNER = "0";
    //主题发布权限(2001所有成员可发布)
    public static final String POST_PERMISSION_MEMBER = "2001";

    //更换会话展示位置接口
    public static final String SET_CONVERSATION_DISPLAY = "/displayConversation";
    //会话置顶接口
    public static final String SET_CONVERSATION_TOP = "/top";
    //主题通知接口
    public static final String SET_CONVERSATION_REMIND = "/remind";
    //用户修改团队展示位置接口
    public static final String SET_TEAM_DISPLAY = "/displayTeam";
    /**
     * This path suffix, like the ones above it, is appended to a request path, here for changing a
     * member's type.
     */
    public static final String SET_TEAM_MEMBER_TYPE = "/teamMemberType";

    public static final int DEL = 1;

    //团队类型(通用团队或者默认团队)
    public static final int TEAM_TYPE_COMMON = 1;
    /**
     * 0 marks the default team, 1 marks a common team and 2 marks a private team.
     */
    public static final int TEAM_TYPE_COMMON_DEFAULT = 0;
    public static final int TEAM_TYPE_PRIVATE = 2;
    /**
     * This flag is 1 when the team can be found and 0 when it cannot.
     */
    public static final int TEAM_CAN_FOUND = 1;
    public static final int TEAM_CAN_NOT_FOUND = 0;

    //主题发送限制最大文件个数
    public static final int MAX_FILE_COUNT = 10;
    /**
     * Images are limited to 9 per topic, one fewer than the general file limit.
     */
    public static final int MAX_IMAGE_COUNT = 9;

    /**
     * These are keys for intent extras that carry team, conversation and folder ids between
     * screens.
     */
    public static final String KEY_TEAM_ID = "key_team_id";
    public static final String KEY_CONVERSATION_ID = "key_conversation_id";
    public static final String KEY_FOLDER_ID = "key_folder_id";
    /**
     * These are values for the request type field; addMember and addConversationMember always send
     * TEAM_PASSIVE.
     */
    public static final String TEAM_PASSIVE = "passive";
    public static final String TEAM_INITIATIVE = "initiative";
}
