// Stand-in for the Baidu speech recognition SDK (com.baidu.speech): a vendor download (aar + native
// libraries), not served by any registry here. The recogniser takes its commands through send().
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
