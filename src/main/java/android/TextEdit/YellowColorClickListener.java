/*
 * Click handler for the yellow toggle: calls RichTextEdit.applyColor with "yellow" and the yellow
 * button, then unchecks the red and blue toggles so the three behave as a mutually exclusive set.
 */
package android.TextEdit;

import android.view.View;
import android.widget.ToggleButton;

final class YellowColorClickListener implements View.OnClickListener {
	private RichTextEdit editor;
	private final ToggleButton yellowButton;
	private final ToggleButton redButton;
	private final ToggleButton blueButton;

	YellowColorClickListener(RichTextEdit editor, ToggleButton yellowButton,
			ToggleButton redButton, ToggleButton blueButton) {
		this.editor = editor;
		this.yellowButton = yellowButton;
		this.redButton = redButton;
		this.blueButton = blueButton;
	}

	@Override
	public final void onClick(View v) {
		this.editor.applyColor("yellow", this.yellowButton);
		// The unchecking comes after applyColor, which therefore runs while the other two keep
		// their old states.
		this.redButton.setChecked(false);
		this.blueButton.setChecked(false);
	}
}
