/*
 * Configures a large note widget much as Config does, but besides the four colors and done it
 * offers only an old-large style button and an image button, and its refresh broadcast uses the
 * large action. The chosen style and image path wait in the package-private fields until
 * saveSettings writes them under the widget id. onActivityResult saves a picked image as the
 * custom style and finishes.
 */
package com.lanlalin.simplenotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

public class ConfigLarge extends Activity {
	String style;
	String imagePath;
	Button oldLargeStyleButton;
	Button imageStyleButton;
	ImageButton yellowButton;
	ImageButton redButton;
	ImageButton blueButton;
	ImageButton greenButton;
	private NoteUtils settings = new NoteUtils();
	private Button doneButton;
	private int widgetId;

	/**
	 * The refresh_notes_large action differs from the one in Config and ConfigMini, so only
	 * receivers of that string redraw. Then RESULT_OK is returned with the widget id.
	 */
	final void finishWithRefresh() {
		Intent it = new Intent();

		it.putExtra("appWidgetId", this.widgetId);
		it.setAction("com.lanlalin.simplenotes.refresh_notes_large");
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
	 * Both values share one key, widgetId, which is -1 if the launching intent had none.
	 */
	final void saveSettings() {
		this.settings.saveNoteStyle(this, this.widgetId, this.style);
		this.settings.saveNoteColor(this, this.widgetId, this.imagePath);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK acts, whatever the request code; otherwise the activity stays open.
		if (resultCode == RESULT_OK) {
			String imageFile = data.getExtras().getString("imageFile");

			// A picked image always overrides any style chosen with the buttons.
			this.style = "custom";

			this.imagePath = imageFile;

			saveSettings();
			finishWithRefresh();
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		// This must come before setContentView; the icon drawable is set after the layout.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		super.onCreate(icicle);

		setContentView(2130903069);

		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, 2130837666);

		this.doneButton = ((Button) findViewById(2131296356));
		this.doneButton.setOnClickListener(new ConfigLargeDoneListener(this));

		this.yellowButton = ((ImageButton) findViewById(2131296352));
		this.yellowButton.setOnClickListener(new SetYellowListener(this));

		this.redButton = ((ImageButton) findViewById(2131296353));
		this.redButton.setOnClickListener(new ConfigLargeRedListener(this));

		this.blueButton = ((ImageButton) findViewById(2131296354));
		this.blueButton.setOnClickListener(new ConfigLargeBlueListener(this));

		this.greenButton = ((ImageButton) findViewById(2131296355));
		this.greenButton.setOnClickListener(new ConfigLargeGreenListener(this));

		this.oldLargeStyleButton = ((Button) findViewById(2131296357));
		this.oldLargeStyleButton.setOnClickListener(new ShowOldLargeListener(this));

		this.imageStyleButton = ((Button) findViewById(2131296358));
		this.imageStyleButton.setOnClickListener(new ConfigLargeImagePickListener(this));

		Intent intent = getIntent();
		// Read last in onCreate, but still before any click can reach saveSettings or
		// finishWithRefresh.
		this.widgetId = intent.getIntExtra("appWidgetId", -1);
		System.out.println("config--->" + this.widgetId);
	}
}
