/*
 * Activity for editing one widget's note. onCreate reads the widget id and style from the
 * launching intent, loads the note's text, color and alarm time from its preferences file, and
 * wires each button to a listener that works through this activity's package-visible fields and
 * saveNote. saveNote writes the editor's HTML back and broadcasts a refresh for the widget's size
 * style. Leaving the screen by any route goes through onPause, which saves.
 */
package com.lanlalin.simplenotes;

import android.TextEdit.RichTextEdit;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Edit extends Activity{
	private Button saveButton;
	private Button clearButton;
	private Button listButton;
	private ImageButton shareButton;
	/**
	 * Last HTML taken from the editor; saveNote and ClearNoteListener write it.
	 */
	String currentText;
	private String savedText;
	RichTextEdit noteEditor;
	private String style;
	/**
	 * Id of the widget whose note is edited, or -1 if the launching intent lacks it; it names the
	 * preferences file, e.g. 7 gives "notes7".
	 */
	int widgetId;
	NoteUtils noteHelper;
	ImageButton alarmAddButton;
	ImageButton alarmCancelButton;
	TextView alarmTimeView;
	String noteColor;
	private AdView adView;
	
	private LinearLayout adContainer;
	private LinearLayout closeArea;

	public Edit() {
		noteHelper = new NoteUtils();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data intent makes getStringExtra throw; the empty catch then leaves the editor
		// unchanged.
		try{
			String s=data.getStringExtra("Symbol");
			System.out.println("s-->"+s);
			
			noteEditor.insertText(s);
			
		}catch(Exception e){}
	}
	protected final void saveNote(){
		currentText=noteEditor.getHtml().toString();
		NoteUtils noteHelper = new NoteUtils();
		noteHelper.saveNoteText(Edit.this, widgetId, currentText);

		Intent callUpdate = new Intent();
		callUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// The action selects which widget size refreshes; a style other than these three sends the
		// broadcast with no action set.
		if (style.equals("mini"))
			callUpdate.setAction("com.lanlalin.simplenotes.refresh_notes_mini");
		else if (style.equals("normal"))
			callUpdate.setAction("com.lanlalin.simplenotes.refresh_notes");
		else if (style.equals("large"))
			callUpdate.setAction("com.lanlalin.simplenotes.refresh_notes_large");
		sendBroadcast(callUpdate);
	}
	/**
	 * Only moves the controls into the alarm-set state; hiding them again is done by
	 * CancelAlarmListener.
	 */
	private void refreshAlarmView(){
		String AlarmTime=noteHelper.getAlarmTextTime(Edit.this, widgetId);
		if (AlarmTime != null && AlarmTime.length() != 0) {
			alarmTimeView.setVisibility(View.VISIBLE);
			alarmCancelButton.setVisibility(View.VISIBLE);
			alarmTimeView.setText(AlarmTime);
			alarmAddButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.position_edit_2);
		noteEditor = (RichTextEdit) findViewById(R.id.note_content);
		saveButton = (Button) findViewById(R.id.edit_save_button);
		clearButton = (Button) findViewById(R.id.clearbutton);
		alarmAddButton=(ImageButton)findViewById(R.id.alarmAdd);
		alarmCancelButton=(ImageButton)findViewById(R.id.alarmCancel);
		alarmTimeView=(TextView)findViewById(R.id.alarmTime);
		listButton=(Button)findViewById(R.id.listButton);
		shareButton=(ImageButton)findViewById(R.id.share);
		adContainer=(LinearLayout)findViewById(R.id.adContainer);
		closeArea=(LinearLayout)findViewById(R.id.closeArea);
		
		// Extras must be read before loading, since widgetId picks the preferences file that the
		// text, color and alarm come from.
		Intent intent = getIntent();
		widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				-1);
		style=intent.getStringExtra("style");
		
		savedText = noteHelper.getNoteText(Edit.this, widgetId);
		noteEditor.setHtml(savedText, Edit.this);
		noteColor=noteHelper.getNoteColor(Edit.this, widgetId);
		noteHelper.setEditBackground(noteColor, noteEditor);
		refreshAlarmView();

		saveButton.setOnClickListener(new SaveAndCloseListener(this));
		clearButton.setOnClickListener(new ClearNoteListener(this));
		alarmAddButton.setOnClickListener(new OpenAlarmSetupListener(this));
		alarmCancelButton.setOnClickListener(new CancelAlarmListener(this));
		listButton.setOnClickListener(new SaveAndListListener(this));
		shareButton.setOnClickListener(new ShareNoteListener(this));
		closeArea.setOnClickListener(new CloseEditListener(this));
			adView=new AdView(this);
			adView.setAdUnitId("YOUR_AD_UNIT_ID");
			adView.setAdSize(AdSize.BANNER);
			adContainer.addView(adView);
			
			AdRequest adRequest=new AdRequest.Builder().build();
			adView.loadAd(adRequest);
}
	@Override
	protected void onDestroy() {
	super.onDestroy();
		adView.destroy();
	}
	@Override
	protected void onPause() {
	super.onPause();
	// Saving on every pause stores the note whenever the screen leaves the foreground, including
	// after finish().
	saveNote();
		adView.pause();
	}
	  @Override
	    protected void onResume() {
	    super.onResume();
	    // Re-checks the stored alarm, so an alarm set in the setup screen shows on return.
	    refreshAlarmView();
	    
	  }

}
