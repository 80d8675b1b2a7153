// Stand-in for the Baidu speech recognition SDK (com.baidu.speech): a vendor download (aar + native
// libraries), not served by any registry here. The recogniser's events reach this listener.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
