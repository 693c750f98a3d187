/*
 * Configures a mini note widget in two steps. onCreate wires four style buttons, four color
 * buttons, done and the widget id. A style click (MiniNormal, MiniClassic or MiniBlackglass)
 * records a mini style and swaps the style buttons for the color buttons; a color click such as
 * MiniYellowClickListener then sets imagePath and calls saveSettings and finishWithRefresh. The
 * image button instead opens SelectNoteImage for a result, which onActivityResult stores as the
 * custom style.
 */
package com.lanlalin.simplenotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

public class ConfigMini extends Activity {
	/**
	 * Set to miniNormal, miniClassic or miniBlackglass by the style listeners, or to custom after
	 * an image pick.
	 */
	String style;
	/**
	 * Holds either a color name such as yellow or, after an image pick, the returned imageFile
	 * value.
	 */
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
	 * The refresh_notes_mini action is distinct from the Config and ConfigLarge actions. Then
	 * RESULT_OK is returned with the widget id.
	 */
	final void finishWithRefresh() {
		Intent it = new Intent();
		it.putExtra("appWidgetId", this.widgetId);
		it.setAction("com.lanlalin.simplenotes.refresh_notes_mini");
		sendBroadcast(it);

		setResult(RESULT_OK, it);
		finish();
	}

	final void saveSettings() {
		this.settings.saveNoteStyle(this, this.widgetId, this.style);
		this.settings.saveNoteColor(this, this.widgetId, this.imagePath);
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 from MiniImageClickListener is not checked; any RESULT_OK result is
		// treated as an image pick.
		if (resultCode == RESULT_OK) {
			String imageFile = data.getExtras().getString("imageFile");

			this.style = "custom";

			this.imagePath = imageFile;
			saveSettings();
			finishWithRefresh();
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		super.onCreate(icicle);

		setContentView(2130903070);

		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, 2130837666);

		this.normalStyleButton = ((Button) findViewById(2131296359));
		this.normalStyleButton.setOnClickListener(new MiniNormalClickListener(this));

		this.classicStyleButton = ((Button) findViewById(2131296360));
		this.classicStyleButton.setOnClickListener(new MiniClassicClickListener(this));

		this.blackglassStyleButton = ((Button) findViewById(2131296361));
		this.blackglassStyleButton.setOnClickListener(new MiniBlackglassClickListener(this));

		this.imageStyleButton = ((Button) findViewById(2131296362));
		this.imageStyleButton.setOnClickListener(new MiniImageClickListener(this));

		this.doneButton = ((Button) findViewById(2131296356));
		this.doneButton.setOnClickListener(new ConfigMiniDoneListener(this));

		this.yellowButton = ((ImageButton) findViewById(2131296363));
		this.yellowButton.setOnClickListener(new MiniYellowClickListener(this));

		this.redButton = ((ImageButton) findViewById(2131296364));
		this.redButton.setOnClickListener(new SetRedMiniListener(this));

		this.blueButton = ((ImageButton) findViewById(2131296365));
		this.blueButton.setOnClickListener(new SetBlueMiniListener(this));

		this.greenButton = ((ImageButton) findViewById(2131296366));
		this.greenButton.setOnClickListener(new SetGreenMiniListener(this));

		Intent intent = getIntent();
		// This is -1 when the intent has no appWidgetId; saveSettings and both result intents key
		// on it.
		this.widgetId = intent.getIntExtra("appWidgetId", -1);
	}
}
