package com.lanlalin.simplenotes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;

public class RecoverFromBackup extends Activity {
	
    private ArrayList items = new ArrayList();

    NoteBackup storage = new NoteBackup(this);
    private ListView fileList;
    private TextView emptyView;

    String[] fileNames;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.recover);

        /* Gather Views */
        fileList = (ListView) findViewById(R.id.file_list);
        emptyView = (TextView) findViewById(R.id.recover_empty_display);

        /* Load the Data */
        
        String targetPath = storage.path + storage.folder;

        File target = new File(targetPath);

        // listFiles returns null when the path is not a readable directory. That case and a folder
        // with no backup files show emptyView instead of the list. Only files are listed, so
        // fileNames holds no gaps and lines up with the rows.
        File[] files = (target).listFiles(new FileFilter() {
            public boolean accept(File file) { return file.isFile(); }
        });

        if (files != null && files.length > 0) {
            fileNames = new String[files.length];

            for (int i = 0; i < files.length; ++i) {
                fileNames[i] = files[i].getName();
            }
        } else {
            fileNames = null;
        }

        if (fileNames != null) {
            for (int i = 0; i < fileNames.length; i++) {
                System.out.println(fileNames[i]);
                HashMap item = new HashMap();
                // The "filename" key must match the from-array passed to SimpleAdapter below.
                item.put("filename", fileNames[i]);
                items.add(item);
            }
        }
        
                
        if (fileNames != null) {
            
            SimpleAdapter adapter = new SimpleAdapter(this, items,
                    R.layout.recover_row, new String[] { 
                        "filename" },
                    new int[] { R.id.filename });

            fileList.setAdapter(adapter);
            
            fileList.setOnItemClickListener(new BackupItemClickListener(this));
        } else if (fileNames == null) {
            fileList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
