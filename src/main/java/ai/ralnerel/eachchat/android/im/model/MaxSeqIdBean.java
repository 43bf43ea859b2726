/*
 * Holds the maxSequenceId carried by the sync and team-init responses in MessageService.
 */
package ai.ralnerel.eachchat.android.im.model;

public class MaxSeqIdBean {

    private long maxSequenceId;

    public long getMaxSequenceId() {
        return maxSequenceId;
    }

    public void setMaxSequenceId(long maxSequenceId) {
        this.maxSequenceId = maxSequenceId;
    }
}
