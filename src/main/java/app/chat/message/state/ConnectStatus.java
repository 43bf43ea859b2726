/*
 * Carries a connection state code together with flags saying whether data should be fetched and
 * whether that fetch has finished.
 */
package app.chat.message.state;

// 连接状态
public class ConnectStatus {
    public int connectStatus;
    public boolean needFetchData;
    /**
     * Neither constructor sets this, so it stays false until the public field is assigned.
     */
    public boolean fetchDone;

    public ConnectStatus(int connectStatus, boolean needFetchData) {
        this.connectStatus = connectStatus;
        this.needFetchData = needFetchData;
    }

    public ConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public boolean isNeedFetchData() {
        return needFetchData;
    }

    public boolean isFetchDone() {
        return fetchDone;
    }
}
