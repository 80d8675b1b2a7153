// Stand-in for the Huawei HMS ML Kit SDK (com.huawei.hms:ml-computer-*): served only by Huawei's own
// repository, not here, and it needs HMS Core and native code, so it cannot run on a JVM.
// On-device recognition runs Debian's tesseract (stub.backend.Ocr) with the setting's language;
// without tesseract the task fails: the model is not available.
package com.huawei.hms.mlsdk.text;

import android.graphics.Rect;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.mlsdk.common.MLFrame;
import stub.backend.Ocr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MLTextAnalyzer {
    private final MLLocalTextSetting setting;

    public MLTextAnalyzer(MLLocalTextSetting setting) {
        this.setting = setting;
    }

    public Task<MLText> asyncAnalyseFrame(MLFrame frame) {
        String language = String.valueOf(setting.language);
        long type = language.startsWith("zh") ? 0 : language.equals("ja") ? 2 : language.equals("ko") ? 9 : 1;
        return Tasks.callInBackground(() -> {
            List<List<Ocr.Line>> found;
            try {
                found = Ocr.recognise(frame.getImage(), type);
            } catch (IOException e) {
                throw new IOException("The text recognition model is not available", e);
            }
            List<MLText.Block> blocks = new ArrayList<>();
            for (List<Ocr.Line> block : found) {
                List<MLText.TextLine> lines = new ArrayList<>();
                List<String> texts = new ArrayList<>();
                Rect border = null;
                for (Ocr.Line line : block) {
                    Rect rect = new Rect(line.left, line.top, line.left + line.width, line.top + line.height);
                    lines.add(new MLText.TextLine(line.text, rect));
                    texts.add(line.text);
                    if (border == null) {
                        border = new Rect(rect);
                    } else {
                        border.union(rect);
                    }
                }
                blocks.add(new MLText.Block(String.join("\n", texts), border, lines));
            }
            return new MLText(blocks);
        });
    }

    public void stop() {
    }
}
