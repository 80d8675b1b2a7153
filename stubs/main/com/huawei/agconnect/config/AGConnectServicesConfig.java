// Stand-in for Huawei AppGallery Connect's config reader (com.huawei.agconnect:agconnect-core):
// served only by Huawei's own repository, not here.
// Reads a value from assets/agconnect-services.json by its path ("client/api_key"); null when the
// file or the value is absent (the app has no such file), never an exception.
package com.huawei.agconnect.config;

import android.content.Context;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class AGConnectServicesConfig {
    private final Context context;

    private AGConnectServicesConfig(Context context) {
        this.context = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    public String getString(String path) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("agconnect-services.json"), StandardCharsets.UTF_8)) {
            JsonElement value = JsonParser.parseReader(reader);
            for (String name : path.split("/")) {
                value = value.getAsJsonObject().get(name);
            }
            return value.getAsString();
        } catch (Exception e) {
            return null;
        }
    }
}
