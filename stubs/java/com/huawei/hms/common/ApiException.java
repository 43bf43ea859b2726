// Stand-in for ApiException of the Huawei HMS push SDK (com.huawei.hms), which no registry here serves:
// the failure of an HMS call, with its status code.
package com.huawei.hms.common;

public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
