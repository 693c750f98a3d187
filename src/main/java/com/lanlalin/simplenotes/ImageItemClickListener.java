/*
 * Accepts a tapped image only if its size fits the picker's limits, and then returns its path to
 * the caller under the "imageFile" extra.
 */
package com.lanlalin.simplenotes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    
    private SelectNoteImage activity;
    
    public ImageItemClickListener(SelectNoteImage activity) {
       this.activity =activity;
        
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        
        int[] tempSize = activity.adapter.getImageSize(activity.adapter.imageFiles[position].getPath());
        
        // Both bounds are inclusive, so an image exactly maxWidth by maxHeight is accepted. A
        // larger one leaves the picker open with no feedback.
        if (tempSize[0] <= activity.maxWidth && tempSize[1] <= activity.maxHeight) {
            String selectedImage = activity.adapter.imageFiles[position].getPath();
            
            Intent intent = new Intent();
            intent.putExtra("imageFile", selectedImage);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();

        } 
    }


}
