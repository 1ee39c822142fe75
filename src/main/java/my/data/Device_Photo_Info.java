package my.data;

import android.net.Uri;

/**
 * A photo of a device: its image id, its note and where its picture is (null until loaded).
 */
public class Device_Photo_Info {
    public String id;
    public String name;
    public Uri uri;

    public Device_Photo_Info(String id, String name, Uri uri) {
        this.id = id;
        this.name = name;
        this.uri = uri;
    }
}
