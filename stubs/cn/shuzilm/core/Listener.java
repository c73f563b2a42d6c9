// Stand-in for the device-id SDK's result listener: receives the device id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
