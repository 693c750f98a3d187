/*
 * Shows the images available for one widget style in a grid and lets the user pick one. The
 * "style" extra selects an ImageGallery and its size limits, which ImageItemClickListener checks
 * before returning the chosen path.
 */
package com.lanlalin.simplenotes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

public class SelectNoteImage extends Activity {
    
    private GridView gridView;
    private TextView emptyText;
    private Button backButton;
    
    ImageGallery adapter;
    
    int maxWidth;
    int maxHeight;
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.select);
        
        gridView = (GridView) findViewById(R.id.select_grid_view);
        
        emptyText = (TextView) findViewById(R.id.select_grid_empty);
        
        backButton = (Button) findViewById(R.id.select_back);
        
        backButton.setOnClickListener(new CloseSelectNoteListener(this));
        
        gridView.setOnItemClickListener(new ImageItemClickListener(this));

        String style = getIntent().getStringExtra("style");
        System.out.println("style-->"+style);

        adapter = new ImageGallery(style, this);
        
        
        // getMaxSize returns {width, height}; they are kept in fields because
        // ImageItemClickListener reads them on each tap.
        int[] sizes = adapter.getMaxSize(style);
        maxWidth = sizes[0];
        maxHeight = sizes[1];
        
        adapter.createImageDirs();
        
        if (adapter.hasImages()) {
            gridView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            adapter.setupGrid(gridView);
            System.out.println("Creat gridView");

        }
        
        // With no images, the grid keeps its layout state and the empty text is chosen by style. A
        // style other than normal, mini or large keeps the layout's own text.
        if(!adapter.hasImages()){
            if(style.equals("normal")) emptyText.setText(getString(R.string.you_must_add_photos_to_the) );
            if(style.equals("mini")) emptyText.setText(getString(R.string.you_must_add_photos_to_mini));
            if(style.equals("large")) emptyText.setText(getString(R.string.you_must_add_photos_to_large));

        }

        

    }
}
