/*
 * Hosts a fragment-based picker for photo and video items, keeps the running selection and returns
 * it to the caller as an activity result. The selection comes first from saved state, else from
 * the intent's "files" extra, else it starts empty, so every later method can rely on a non-null
 * list. Selection changes go through toggleFile, which enforces per-type limits against the
 * selection plus a caller-supplied count of files already held elsewhere. returnSelectedFiles
 * delivers the list under "selected_files" and closes the activity.
 */
package in.obvetix.filechooser;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import in.obvetix.filechooser.model.FileSelectionHost;
import in.obvetix.filechooser.model.MediaItem;

public class FileChooseHelperActivity extends AppCompatActivity implements FileSelectionHost {

    /**
     * Count of files the caller already holds, read from the "allFilesCount" extra and added to
     * the selection size in every limit check.
     */
    private int allFilesCount = 0;
    private int fileType;

    /**
     * Items are matched by path only, so two items with the same path count as one.
     */
    private ArrayList<MediaItem> selectedFiles;
    private boolean hasVideoSelected() {
        for (MediaItem i : selectedFiles) {
            if (i.getFileType() == 502)
                return true;
        }
        return false;
    }

    /**
     * Only the first match is removed, and the break ends the for-each loop right after the
     * removal, before its iterator can throw ConcurrentModificationException.
     */
    private void removeFileByPath(String file) {
        for (MediaItem i : selectedFiles) {
            if (i.getPath().contentEquals(file)) {
                selectedFiles.remove(i);
                break;
            }
        }
    }

    @Override
    public ArrayList<MediaItem> getSelectedFiles() {
        return selectedFiles;
    }

    @Override
    public boolean toggleFile(MediaItem item) {
        int itemType = item.getFileType();
        int result = 0;

        // 501 = photo, 502 = video; at most one video and a limited total of files
        switch (itemType) {
            case 501: {
                if (isFileSelected(item)) {
                    removeFileByPath(item.getPath());
                    result = 1;
                }
                else {
                    // With a video selected, photos may bring the total to 6, otherwise only to 5.
                    // For example, with allFilesCount 2 and three photos selected, 2+3=5 rejects a
                    // new photo; with a video among those three, 5<6 lets it through.
                    if ((hasVideoSelected() && allFilesCount + selectedFiles.size() >= 6)) {
                        Toast.makeText(this, getString(R.string.premiere_add_opinion_too_many_photos), Toast.LENGTH_SHORT).show();
                        result = -1;
                    }
                    else if (!hasVideoSelected() && allFilesCount + selectedFiles.size() >= 5) {
                        Toast.makeText(this, getString(R.string.premiere_add_opinion_too_many_photos), Toast.LENGTH_SHORT).show();
                        result = -1;
                    }
                    else {
                        selectedFiles.add(item);
                        result = 1;
                    }
                }

                break;
            }
            case 502: {
                // A second video is refused outright. A video that is already selected falls
                // through to the next branch and is removed.
                if  (hasVideoSelected() && !isFileSelected(item)) {
                    Toast.makeText(this, getString(R.string.premiere_add_opinion_too_many_videos), Toast.LENGTH_SHORT).show();
                    result = -1;
                }
                else if (isFileSelected(item)) {
                    removeFileByPath(item.getPath());
                    result = 1;
                }
                else if (allFilesCount + selectedFiles.size() >= 6) {
                        Toast.makeText(this, getString(R.string.premiere_add_opinion_too_many_videos), Toast.LENGTH_SHORT).show();
                        result = -1;
                }
                else {
                    selectedFiles.add(item);
                    result = 1;
                }

                break;
            }
        }

        return result == 1 ? true : false;
    }

    @Override
    public void returnSelectedFiles() {
        Intent data = new Intent();
        data.putExtra("selected_files", selectedFiles);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "files" key as the intent extra, and read back first in onCreate.
        outState.putSerializable("files", selectedFiles);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files_choose_helper);
        // Defaults to 501 when the extra is absent. The value is passed on unchanged to the bucket
        // list fragment.
        fileType = getIntent().getIntExtra("in.arj.fileselectionlib.FILE_TYPE_TO_CHOOSE", 501);

        allFilesCount = getIntent().getIntExtra("allFilesCount", 0);

        if (savedInstanceState != null)
            selectedFiles = (ArrayList<MediaItem>) savedInstanceState.getSerializable("files");
        else
            selectedFiles = (ArrayList<MediaItem>) getIntent().getSerializableExtra("files");
        if (selectedFiles == null)
            selectedFiles = new ArrayList<>();

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FileBucketsListFragment fileBucketsListFragment = new FileBucketsListFragment();
            Bundle args = new Bundle();
            args.putInt("in.arj.fileselectionlib.FILE_TYPE_TO_CHOOSE",fileType);
            fileBucketsListFragment.setArguments(args);

            if (selectedFiles == null)
                selectedFiles = new ArrayList<>();

            getSupportFragmentManager().beginTransaction().add(R.id.files_selection_container, fileBucketsListFragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button follows the same path as back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public boolean isFileSelected(MediaItem file) {
        for (MediaItem item : selectedFiles) {
            if  (item.getPath().contentEquals(file.getPath()))
                return true;
        }
        return false;
    }
}
