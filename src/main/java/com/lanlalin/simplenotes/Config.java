/*
 * Lets the user configure one note widget. onCreate reads the widget id and attaches a listener to
 * each style, color and done button, and the chosen style and image path wait in the
 * package-private fields style and imagePath. saveSettings stores both under the widget id through
 * NoteUtils; finishWithRefresh broadcasts refresh_notes and closes with RESULT_OK, while cancel
 * closes with RESULT_CANCELED. A picked image returns through onActivityResult, which saves it as
 * the custom style and finishes at once.
 */
package com.lanlalin.simplenotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

public class Config extends Activity {
	/**
	 * Package-private, so listener classes in the same package can read and write it; it stays
	 * null until assigned.
	 */
	String style;
	String imagePath;
	Button normalStyleButton;
	Button classicStyleButton;
	Button blackglassStyleButton;
	Button imageStyleButton;
	ImageButton yellowButton;
	ImageButton redButton;
	ImageButton blueButton;
	ImageButton greenButton;
	private NoteUtils settings = new NoteUtils();
	private Button doneButton;
	private int widgetId;

	/**
	 * Broadcasts refresh_notes so the widget redraws with the saved settings, then returns
	 * RESULT_OK carrying the widget id.
	 */
	final void finishWithRefresh() {
		Intent it = new Intent();

		it.putExtra("appWidgetId", this.widgetId);
		it.setAction("com.lanlalin.simplenotes.refresh_notes");
		sendBroadcast(it);

		setResult(RESULT_OK, it);
		finish();
	}

	/**
	 * Returns RESULT_CANCELED with the widget id and saves nothing.
	 */
	final void cancel() {
		Intent it = new Intent();

		it.putExtra("appWidgetId", this.widgetId);

		setResult(RESULT_CANCELED, it);
		finish();
	}

	/**
	 * Writes style first, then imagePath as the note color, both keyed by widgetId; either may
	 * still be null if nothing assigned it.
	 */
	final void saveSettings() {
		this.settings.saveNoteStyle(this, this.widgetId, this.style);
		this.settings.saveNoteColor(this, this.widgetId, this.imagePath);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any request code is accepted; a canceled picker leaves the screen open and saves
		// nothing.
		if (resultCode == RESULT_OK) {
			String imageFile = data.getExtras().getString("imageFile");

			this.style = "custom";

			this.imagePath = imageFile;
			// Saving comes first, so the settings are stored before the refresh broadcast goes
			// out.
			saveSettings();
			finishWithRefresh();
		}
	}

	@Override
	protected void onCreate(Bundle state) {
		// Window features must be requested before content is set; the left icon's drawable is set
		// below.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		super.onCreate(state);

		setContentView(2130903068);

		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, 2130837666);

		this.doneButton = ((Button) findViewById(2131296356));
		this.doneButton.setOnClickListener(new ConfigDoneListener(this));

		this.yellowButton = ((ImageButton) findViewById(2131296352));
		this.yellowButton.setOnClickListener(new ConfigYellowListener(this));

		this.redButton = ((ImageButton) findViewById(2131296353));
		this.redButton.setOnClickListener(new ConfigRedListener(this));

		this.blueButton = ((ImageButton) findViewById(2131296354));
		this.blueButton.setOnClickListener(new ConfigBlueListener(this));

		this.greenButton = ((ImageButton) findViewById(2131296355));
		this.greenButton.setOnClickListener(new ConfigGreenListener(this));

		this.normalStyleButton = ((Button) findViewById(2131296348));
		this.normalStyleButton.setOnClickListener(new ConfigNormalListener(this));

		this.classicStyleButton = ((Button) findViewById(2131296349));
		this.classicStyleButton.setOnClickListener(new ConfigClassicListener(this));

		this.blackglassStyleButton = ((Button) findViewById(2131296350));
		this.blackglassStyleButton.setOnClickListener(new ConfigBlackglassListener(this));

		this.imageStyleButton = ((Button) findViewById(2131296351));
		this.imageStyleButton.setOnClickListener(new ConfigImagePickListener(this));

		Intent intent = getIntent();
		// This is -1 if the launching intent carries no appWidgetId; every later save and result
		// uses this value.
		this.widgetId = intent.getIntExtra("appWidgetId", -1);
		System.out.println("config--->" + this.widgetId);
	}
}
