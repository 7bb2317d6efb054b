/*
 * Shows saved creations in a single horizontal row. onCreateView only inflates the layout.
 * onViewCreated finds the empty-state text and the list, then waits 5 seconds before listing the
 * Glimmerly output folder. It sorts the files newest first, builds one IdNamePair per file and
 * hands them to a StickerGalleryAdapter whose listener is a GalleryAdapterListener. If the folder
 * cannot be listed, only the empty-state text is shown.
 */
package app.clicks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class GalleryFragment extends Fragment {

    public final ArrayList frames = new ArrayList();
    public TextView noCreationsText;
    public File outputDir;
    /**
     * Contents of the output folder, sorted newest first. This stays null until the delayed task
     * runs.
     */
    public File[] files;
    public StickerGalleryAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Runs parallel to files: index i holds the absolute path of files[i], and fileNames holds its
     * name.
     */
    public String[] filePaths;
    public String[] fileNames;
    /**
     * One IdNamePair per file, with the id equal to the file's position after sorting.
     */
    public ArrayList fileItems;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.list, container, false);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        noCreationsText = view.findViewById(R.id.nocre);


        recyclerView = view.findViewById(R.id.recycler_view);

        ProgressDialog progressDialog = null;
        progressDialog = new ProgressDialog(getActivity());
        SharedPreferences sp = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);


        fileItems = new ArrayList<IdNamePair>();


        // Handler() binds the current thread's looper, which is the UI thread here, so the view
        // updates inside run() are allowed after the 5000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();


                // API 29 and above use a folder under public DCIM. Older versions use a folder at
                // the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    String menu_item = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            + File.separator + "Glimmerly";
                    outputDir = new File(menu_item);
                } else {
                    outputDir = new File(ExternalStorageDirectoryPath, "Glimmerly");
                }

                // listFiles returns null for a missing or unreadable folder. An empty folder gives
                // an empty array, which still hides the text and leaves the list empty.
                files = outputDir.listFiles();

                if (files != null) {
                    noCreationsText.setVisibility(View.GONE);

                    filePaths = new String[files.length];
                    fileNames = new String[files.length];

                    Log.i("i: " + files.length, "this.listFile.length " + files.length);

                    // The sort happens before the loop so that ids and array indexes follow
                    // newest-first order.
                    Arrays.sort(files, new FileModifiedComparator());


                    for (int i = 0; i < files.length; i++) {
                        Log.d("FilePathStrings[i]: " + i, "i: " + i);

                        long lastModified = files[i].lastModified();
                        Log.i("Pre sorted", "File last modified @ : " + new Date(lastModified).toString());

                        String name = files[i].getName();
                        String pathOfThumbnail = files[i].getAbsolutePath();
                        // For example, three files give ids 0, 1 and 2, with id 0 being the newest
                        // file.
                        IdNamePair idNamePair = new IdNamePair(i, pathOfThumbnail);
                        fileItems.add(idNamePair);

                        filePaths[i] = files[i].getAbsolutePath();
                        fileNames[i] = files[i].getName();
                    }

                    // One span in horizontal orientation gives a single row that scrolls sideways.
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                    // With no item animator, changes to the adapter's items are not animated.
                    recyclerView.setItemAnimator(null);

                    System.out.println("frames" + frames.size());
                    adapter = new StickerGalleryAdapter(getActivity(), fileItems);
                    recyclerView.setAdapter(adapter);

                    adapter.listener = new GalleryAdapterListener(GalleryFragment.this);


                } else {
                    noCreationsText.setVisibility(View.VISIBLE);
                }


            }
        }, 5000);

    }
}
