/*
 * Serializable holder of four long timestamps for topic data: reply updates, topic count updates,
 * topic updates and a general update time, each with a plain getter and setter. Nothing here
 * checks or orders the values, and each stays 0 until set.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

import java.io.Serializable;

public class TopicUpdateTime implements Serializable {

    /**
     * The fields are public, so code can read or write them directly as well as through the
     * accessors.
     */
    public long updateReplyTopicTime;
    public long updateTopicCountTime;
    public long updateTopicTime;
    public long updateTime;

    public long getUpdateReplyTopicTime() {
        return updateReplyTopicTime;
    }

    public void setUpdateReplyTopicTime(long updateReplyTopicTime) {
        this.updateReplyTopicTime = updateReplyTopicTime;
    }

    public long getUpdateTopicCountTime() {
        return updateTopicCountTime;
    }

    public void setUpdateTopicCountTime(long updateTopicCountTime) {
        this.updateTopicCountTime = updateTopicCountTime;
    }

    public long getUpdateTopicTime() {
        return updateTopicTime;
    }

    public void setUpdateTopicTime(long updateTopicTime) {
        this.updateTopicTime = updateTopicTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
