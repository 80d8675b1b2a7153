// Stand-in for the Huawei HMS ML Kit SDK (com.huawei.hms:ml-computer-*): served only by Huawei's own
// repository, not here, and it needs HMS Core and native code, so it cannot run on a JVM.
// No translation model can be had offline: preparedModel "downloads" at once, and asyncTranslate
// answers the text marked with the target language, e.g. "[zh] hello".
package com.huawei.hms.mlsdk.translate.local;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.model.download.MLModelDownloadListener;
import com.huawei.hms.mlsdk.model.download.MLModelDownloadStrategy;

public class MLLocalTranslator {
    private final MLLocalTranslateSetting setting;

    public MLLocalTranslator(MLLocalTranslateSetting setting) {
        this.setting = setting;
    }

    public Task<Void> preparedModel(MLModelDownloadStrategy strategy, MLModelDownloadListener listener) {
        return Tasks.callInBackground(() -> null);
    }

    public Task<String> asyncTranslate(String text) {
        return Tasks.callInBackground(() -> "[" + setting.targetLangCode + "] " + text);
    }

    public void stop() {
    }
}
