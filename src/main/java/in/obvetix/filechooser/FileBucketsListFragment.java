/*
 * Queries the MediaStore once when its view is built, groups photos or videos into folders
 * (buckets), and shows one ListView that switches between two modes. shownFiles is the mode flag:
 * null means the folder list is showing, non-null means that folder's files are. The selection
 * itself lives in the host activity, which must implement FileSelectionHost; this fragment only
 * asks it to toggle a file, reads its selection to set the checkmarks, and asks it to return the
 * result. Back steps from files to folders, then leaves the fragment.
 */
package in.obvetix.filechooser;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import in.obvetix.filechooser.model.FileSelectionHost;
import in.obvetix.filechooser.model.MediaItem;

/**
 * Lists the device's folders of photos or videos, then the files of the folder tapped; tapping a
 * file selects or deselects it, and the button hands the selection back.
 */
public class FileBucketsListFragment extends Fragment {

    /**
     * Folder name to its files; LinkedHashMap keeps first-seen order, the same order as
     * bucketNames.
     */
    private final Map<String, List<MediaItem>> buckets = new LinkedHashMap<>();
    /**
     * Folder names in query order, so a row position in folder mode indexes straight into this
     * list.
     */
    private final List<String> bucketNames = new ArrayList<>();
    /**
     * Null while folders are shown; otherwise the shown folder's files, whose positions match the
     * list rows.
     */
    private List<MediaItem> shownFiles;
    private ArrayAdapter<String> adapter;
    private ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments or the key the type is 501; any value other than 502 makes loadBuckets
        // query images.
        int fileType = getArguments() != null ? getArguments().getInt("in.arj.fileselectionlib.FILE_TYPE_TO_CHOOSE", 501) : 501;
        loadBuckets(fileType);

        // Throws ClassCastException if the activity does not implement FileSelectionHost.
        final FileSelectionHost host = (FileSelectionHost) requireActivity();
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In folder mode the position indexes bucketNames, for which showBuckets added
                // rows in the same order.
                if (shownFiles == null) {
                    showFiles(buckets.get(bucketNames.get(position)), host);
                } else {
                    // Redraws the folder after each toggle so the checks follow the host's
                    // selection, not the ListView's own toggle on click.
                    host.toggleFile(shownFiles.get(position));
                    showFiles(shownFiles, host);
                }
            }
        });
        // Height 0 with weight 1 lets the list take all the space left above the button.
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(requireContext());
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.returnSelectedFiles();
            }
        });
        layout.addView(done);

        // Bound to the view lifecycle, so the callback goes away when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (shownFiles != null) {
                    showBuckets();
                } else {
                    // Disabled before dispatching again, otherwise onBackPressed would call this
                    // same callback and back would never leave the fragment.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        // Needs adapter and list, so it runs only after both are created.
        showBuckets();
        return layout;
    }

    private void loadBuckets(int fileType) {
        buckets.clear();
        bucketNames.clear();
        // 502 picks the video collection, any other value the images.
        Uri uri = fileType == 502 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        // Sorted newest first by DATE_ADDED, so folders appear in the order of their newest file.
        // Try-with-resources closes the cursor; a null cursor from query is allowed and the loop
        // guard skips it.
        try (Cursor cursor = requireContext().getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 3 is BUCKET_DISPLAY_NAME in the projection; files with no folder name are
                // grouped under one key.
                String bucket = cursor.getString(3) != null ? cursor.getString(3) : "";
                if (!buckets.containsKey(bucket)) {
                    buckets.put(bucket, new ArrayList<MediaItem>());
                    bucketNames.add(bucket);
                }
                // Columns 0 to 2 are DATA (the path), DISPLAY_NAME and SIZE; the size is read as a
                // long and passed on as its decimal string.
                buckets.get(bucket).add(new MediaItem(cursor.getString(0), cursor.getString(1), String.valueOf(cursor.getLong(2)), fileType, false));
            }
        }
    }

    private void showBuckets() {
        // Clearing shownFiles switches the click and back handlers to folder mode.
        shownFiles = null;
        adapter.clear();
        for (String name : bucketNames) {
            // Row text is the name plus the file count, e.g. a folder with 12 photos shows "Camera
            // (12)".
            adapter.add(name + " (" + buckets.get(name).size() + ")");
        }
        // Drops checks left over from file mode before choice is turned off.
        list.clearChoices();
        list.setChoiceMode(ListView.CHOICE_MODE_NONE);
    }

    private void showFiles(List<MediaItem> files, FileSelectionHost host) {
        shownFiles = files;
        adapter.clear();
        // Set before setItemChecked, which does nothing while the mode is CHOICE_MODE_NONE.
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        for (int i = 0; i < files.size(); i++) {
            adapter.add(files.get(i).getName());
            boolean selected = false;
            // Matches by path against each selected file, so a row shows checked even when the
            // host holds a different MediaItem object for the same file.
            for (MediaItem item : host.getSelectedFiles()) {
                selected |= item.getPath().contentEquals(files.get(i).getPath());
            }
            // Every row is set explicitly, which also unchecks a row the ListView checked on its
            // own when it was clicked.
            list.setItemChecked(i, selected);
        }
    }
}
