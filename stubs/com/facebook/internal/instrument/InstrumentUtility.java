// Stand-in for the Facebook SDK's InstrumentUtility: writes an SDK report file to the app's cache ("instrument" folder); nothing uploads it here.
package com.facebook.internal.instrument;

import com.facebook.FacebookSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class InstrumentUtility {
    private InstrumentUtility() {
    }

    public static void writeFile(String filename, String content) {
        File dir = new File(FacebookSdk.getApplicationContext().getCacheDir(), "instrument");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, filename))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // a report that cannot be written is dropped, as in the SDK
        }
    }
}
