/*
 * Feeds note rows to the main list, each item being a HashMap with the keys "_id", "content",
 * "datetime" and "noteColor". getView reuses row views through NoteViewHolder, renders the content
 * as HTML, and colours the side view through NoteUtils. As a side effect it records each drawn
 * row's note id in SimpleNotesActivity.noteIdByPosition for NoteItemClickListener.
 */
package com.lanlalin.simplenotes;

import android.TextEdit.ResourceImageGetter;
import android.TextEdit.SpanTagHandler;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class NoteListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    
    private SimpleNotesActivity activity;
    
    private String noteId;
    
    private ArrayList items;
    private NoteUtils noteStore = new NoteUtils();
    
    public NoteListAdapter(SimpleNotesActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {

        NoteViewHolder holder;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is attached as the tag. Otherwise the tag already holds the three views.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.note_row, null);
            holder = new NoteViewHolder(this);
            holder.colorView = (TextView) convertView.findViewById(R.id.color_view);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_view);
            holder.dateView = (TextView) convertView.findViewById(R.id.date_view);
            convertView.setTag(holder);
        } else {
            holder = ((NoteViewHolder) convertView.getTag());
        }
        
        noteId = (String) ((HashMap) this.items.get(position)).get("_id");
        
        // The stored content first passes through SpanTagHandler.markSizeSpans. Html.fromHtml then
        // parses it, with ResourceImageGetter for images and a SpanTagHandler for tags it does not
        // know.
        holder.contentView.setText(Html.fromHtml(
                SpanTagHandler.markSizeSpans(
                        (String) ((HashMap) this.items.get(position)).get("content")
                   ), 
                   new ResourceImageGetter(activity), 
                   new SpanTagHandler()),
                   TextView.BufferType.SPANNABLE);
        
        holder.dateView.setText((CharSequence) ((HashMap) this.items.get(position)).get("datetime"));

        String colorValue = (String) ((HashMap) this.items.get(position)).get("noteColor");
        
        noteStore.setViewBackground(colorValue, holder.colorView);
        
        // Only rows that have been drawn get an entry, and redrawing a position overwrites its old
        // entry.
        activity.noteIdByPosition.put(Integer.toString(position), noteId);
        
        return convertView;

    }

}
