package in.obvetix.filechooser.model;

import java.io.Serializable;

/**
 * A photo (type 501) or video (type 502) file picked on the device.
 */
public class MediaItem implements Serializable {

    private final String path;
    private final String name;
    private final String size;
    private final int fileType;
    private final boolean remote;

    public MediaItem(String path, String name, String size, int fileType, boolean remote) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.fileType = fileType;
        this.remote = remote;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /**
     * Size in bytes, as text.
     */
    public String getSize() {
        return size;
    }

    public int getFileType() {
        return fileType;
    }

    public int getType() {
        return fileType;
    }

    /**
     * True for a file already on the server, whose path is its address.
     */
    public boolean isRemote() {
        return remote;
    }
}
