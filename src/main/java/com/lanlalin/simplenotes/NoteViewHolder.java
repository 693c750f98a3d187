/*
 * Caches a note row's three TextViews so getView skips findViewById on recycled rows.
 */
package com.lanlalin.simplenotes;

import android.widget.TextView;

final class NoteViewHolder {
    
    TextView colorView;
    TextView contentView;
    TextView dateView;

    NoteViewHolder(NoteListAdapter noteListAdapter) {
        
    }

}
