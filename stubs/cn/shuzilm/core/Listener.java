package cn.shuzilm.core;

/** Stand-in for the device-id SDK's result listener: receives the device id. */
public interface Listener {
    void handler(String id);
}
