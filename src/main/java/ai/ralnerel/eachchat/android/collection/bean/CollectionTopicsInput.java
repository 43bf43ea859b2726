package ai.ralnerel.eachchat.android.collection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Request body naming topics to collect or delete. Gson writes the list under the field name topicIds.
 */
public class CollectionTopicsInput implements Serializable {
    public List<String> topicIds;

    public List<String> getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(List<String> topicIds) {
        this.topicIds = topicIds;
    }
}
