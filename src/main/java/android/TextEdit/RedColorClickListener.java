/*
 * Click handler for the red toggle: hands "red" and the red button to RichTextEdit.applyColor,
 * then clears the yellow and blue toggles so only one color stays selected among the three.
 */
package android.TextEdit;

import android.view.View;
import android.widget.ToggleButton;

final class RedColorClickListener implements View.OnClickListener {
	private RichTextEdit editor;
	private final ToggleButton redButton;
	private final ToggleButton yellowButton;
	private final ToggleButton blueButton;

	RedColorClickListener(RichTextEdit editor, ToggleButton redButton,
			ToggleButton yellowButton, ToggleButton blueButton) {
		this.editor = editor;
		this.redButton = redButton;
		this.yellowButton = yellowButton;
		this.blueButton = blueButton;
	}

	@Override
	public final void onClick(View v) {
		this.editor.applyColor("red", this.redButton);
		// The other two are cleared only after applyColor returns, so applyColor sees their prior
		// states.
		this.yellowButton.setChecked(false);
		this.blueButton.setChecked(false);
	}
}
