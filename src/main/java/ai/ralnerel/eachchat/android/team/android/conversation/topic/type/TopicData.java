/*
 * Wraps a TopicBean as an adapter list item whose item type is fixed once, in the constructor, by
 * turning the bean's content into JSON and reading it back as a BaseTopic. Unsupported or
 * unreadable content gets type 0. Nearly every accessor delegates to the bean and answers 0, false
 * or null when the bean is null, and the setters then do nothing. Equality and hash code rest on
 * the topic id alone, while getContentObj parses the same JSON again into a concrete topic class.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.type;

import ai.ralnerel.eachchat.android.base.bean.team.TopicBean;
import ai.ralnerel.eachchat.android.base.bean.team.topic.BaseTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.RichTypeTopic;
import ai.ralnerel.eachchat.android.base.bean.team.topic.TextTypeTopic;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class TopicData implements Serializable, MultiItemEntity {
    private TopicBean topicBean;
    /**
     * Item type read from the content, where 0 marks content that cannot be shown; setContent does
     * not recompute it.
     */
    private int type;

    public TopicData(TopicBean topicBean) {
        this.topicBean = topicBean;
        try {
            Gson gson = new Gson();
            // The content can be of any runtime class, so it is serialized and parsed back to
            // reach its type and support flag through BaseTopic.
            BaseTopic baseTopic = gson.fromJson(gson.toJson(topicBean.getContent()), BaseTopic.class);
            this.type = baseTopic.getType();
            if (!baseTopic.isSupport()) {
                this.type = 0;//type为0 则暂不支持
            }
        } catch (Exception e) {
            // Any failure ends here, including a null bean or null content: Gson writes null as
            // "null" and parses that back to null, so getType throws.
            e.printStackTrace();
            this.type = 0;
        }
    }

    public int getTeamId() {
        if (null == topicBean) {
            return 0;
        }
        return topicBean.getTeamId();
    }

    public int getConversationId() {
        if (null == topicBean) {
            return 0;
        }
        return topicBean.getConversationId();
    }

    /**
     * Returns the content as a JSON string, or null when the bean or its content is null;
     * getContentObj parses this string.
     */
    public String getContent() {
        String content = null;
        if (null != topicBean) {
            if (topicBean.getContent() != null) {
                content = new Gson().toJson(topicBean.getContent());
            }
        }
        return content;
    }

    public void setContent(Object content) {
        if (null == topicBean) {
            return;
        }
        topicBean.setContent(content);
    }

    public long getTime() {
        if (null == topicBean) {
            return 0L;
        }
        return topicBean.getTimestamp();
    }

    public String getFromId() {
        if (null == topicBean) {
            return null;
        }
        return topicBean.getFromId();
    }

    public String getTopicId() {
        if (null == topicBean) {
            return null;
        }
        return topicBean.getTopicId();
    }

    public TopicBean getTopicBean() {
        return this.topicBean;
    }

    public List<TopicBean> getReply() {
        if (null == topicBean) {
            return null;
        }
        return topicBean.getReTopics();
    }

    public void setReply(List<TopicBean> replyList) {
        if (null == topicBean) {
            return;
        }
        topicBean.setReTopics(replyList);
    }

    /**
     * Two items match when their topic ids are equal, and also when both ids are null, since
     * TextUtils.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof TopicData)) {
            return false;
        }

        return TextUtils.equals(this.getTopicId(), ((TopicData) o).getTopicId());
    }

    /**
     * A null id hashes to 0, which keeps this consistent with equals.
     */
    @Override
    public int hashCode() {
        String topicId = getTopicId();
        return topicId == null ? 0 : topicId.hashCode();
    }

    /**
     * Lets the multi-type adapter pick a layout, using the value fixed at construction.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public boolean isUpFlag() {
        if (null == topicBean) {
            return false;
        }
        return topicBean.isUpFlag();
    }

    public int getReplyCount() {
        if (null == topicBean) {
            return 0;
        }
        return topicBean.getReplyCount();
    }

    public int getUpCount() {
        if (null == topicBean) {
            return 0;
        }
        return topicBean.getUpCount();
    }

    public void setUpFlag(boolean upFlag) {
        if (null == topicBean) {
            return;
        }
        topicBean.setUpFlag(upFlag);
    }

    public void setReplyCount(int replyCount) {
        if (null == topicBean) {
            return;
        }
        topicBean.setReplyCount(replyCount);
    }

    public void setUpCount(int upCount) {
        if (null == topicBean) {
            return;
        }
        topicBean.setUpCount(upCount);
    }

    public String getReTopicId() {
        if (null == topicBean) {
            return null;
        }
        return topicBean.getReTopicId();
    }

    /**
     * Same value as getTime.
     */
    public long getTimestamp() {
        if (null == topicBean) {
            return 0L;
        }
        return topicBean.getTimestamp();
    }

    /**
     * Only types 1 and 3 count, the same two that getContentObj can parse.
     */
    public boolean isSupportType() {
        return type == 1 || type == 3;
    }

    public boolean isDelFlag() {
        if (null == topicBean) {
            return false;
        }
        return topicBean.isDelFlag();
    }

    /**
     * Returns a TextTypeTopic for type 1, a RichTypeTopic for type 3 and null for any other type;
     * null content also yields null, because Gson returns null for a null string.
     */
    public Object getContentObj() {
        Object obj = null;
        Gson gson = new Gson();
        if (this.type == 1) {
            obj = gson.fromJson(getContent(), TextTypeTopic.class);
        } else if (this.type == 3) {
            obj = gson.fromJson(getContent(), RichTypeTopic.class);
        }
        return obj;
    }
}
