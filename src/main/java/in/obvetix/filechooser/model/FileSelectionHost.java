package in.obvetix.filechooser.model;

import java.util.ArrayList;

/**
 * The screen that keeps the selection while its fragments list the files.
 */
public interface FileSelectionHost {

    ArrayList<MediaItem> getSelectedFiles();

    /**
     * Selects or deselects the file; false when the selection did not change.
     */
    boolean toggleFile(MediaItem item);

    void returnSelectedFiles();
}
