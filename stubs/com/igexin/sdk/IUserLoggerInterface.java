// Stand-in for Getui push: the logger the SDK writes its log lines to.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
