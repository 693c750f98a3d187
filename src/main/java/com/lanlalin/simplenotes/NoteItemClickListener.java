/*
 * Opens archiveView for the tapped note, finding its id through the position-to-id map that
 * NoteListAdapter fills while drawing rows.
 */
package com.lanlalin.simplenotes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public final class NoteItemClickListener implements AdapterView.OnItemClickListener {

    private SimpleNotesActivity activity;
    
    public NoteItemClickListener(SimpleNotesActivity activity) {
        this.activity = activity;
        
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
       
        // Keys are position strings such as "3"; the id is stored as a string and parsed to an int
        // for the "archiveId" extra.
        String clickedNoteId = (String) activity.noteIdByPosition.get(Integer.toString(position));
        int noteId = Integer.parseInt(clickedNoteId);
        
        Intent openArchive = new Intent(activity, archiveView.class);
        openArchive.putExtra("archiveId", noteId);
        activity.startActivity(openArchive);
        
    }
}
