/*
 * Gathers the files from three fixed folders under external storage when the screen starts and
 * merges them into one list sorted newest first. Each row is given the file's name and full path,
 * and the list shows the names as plain text. No network request is made.
 */
package com.telritix.app.activity;

import android.os.Bundle;
import android.os.Environment;

import com.qqs888.xyz.R;
import com.telritix.app.adapter.ItemAdapter;
import com.telritix.app.base.ListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/** The pictures and videos the app has saved, newest first. */
public class DownloadActivity extends ListActivity {
    /**
     * Each folder path is relative to the external storage root and starts and ends with a slash.
     */
    static final String[] FOLDERS = {"/示例应用/图片/", "/示例工坊/图片/", "/示例工坊/视频/"};

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setUp("下载管理", "已保存的图片与视频", false);
        ArrayList<File> files = new ArrayList<>();
        for (String folder : FOLDERS) {
            File[] found = new File(Environment.getExternalStorageDirectory() + folder).listFiles();
            // listFiles returns null when a folder is missing or unreadable; such a folder simply
            // adds nothing.
            if (found != null) {
                java.util.Collections.addAll(files, found);
            }
        }
        // Comparing b before a gives descending order: a file modified at time 200 sorts ahead of
        // one modified at time 100.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", file.getName());
            map.put("path", file.getPath());
            listmap.add(map);
        }
        onList(listmap, false);
    }

    @Override
    protected void onList(ArrayList<HashMap<String, Object>> page, boolean appended) {
        show(new ItemAdapter(listmap, R.layout.item_text, "name", null, null));
    }
}
