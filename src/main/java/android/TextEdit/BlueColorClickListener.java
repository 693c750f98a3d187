/*
 * Click handler for the blue toggle: passes "blue" and the blue button to RichTextEdit.applyColor,
 * then unchecks the red and yellow toggles so the three act as one exclusive group.
 */
package android.TextEdit;

import android.view.View;
import android.widget.ToggleButton;

final class BlueColorClickListener implements View.OnClickListener {
	private RichTextEdit editor;
	private final ToggleButton blueButton;
	private final ToggleButton redButton;
	private final ToggleButton yellowButton;

	BlueColorClickListener(RichTextEdit editor, ToggleButton blueButton,
			ToggleButton redButton, ToggleButton yellowButton) {
		this.editor = editor;
		this.blueButton = blueButton;
		this.redButton = redButton;
		this.yellowButton = yellowButton;
	}

	@Override
	public final void onClick(View v) {
		this.editor.applyColor("blue", this.blueButton);
		// This runs after applyColor, so applyColor still sees the other toggles' earlier states.
		this.redButton.setChecked(false);
		this.yellowButton.setChecked(false);
	}
}
