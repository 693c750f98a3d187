/*
 * Italic button handler: on a non-empty selection it removes the italic spans overlapping it or,
 * when there are none, italicizes the selection, and it sets the anchor that StyleApplyWatcher
 * styles typed text from.
 */
package android.TextEdit;

import android.text.Editable;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ToggleButton;

final class ItalicToggleListener implements View.OnClickListener {
	private RichTextEdit editor;
	private final ToggleButton toggle;

	ItalicToggleListener(RichTextEdit pedit, ToggleButton t){
		editor = pedit;
		toggle = t;
	}

	@Override
	public final void onClick(final View v) {
		int selstart = editor.editText.getSelectionStart();
		editor.selectionAnchor = selstart;
		int selend = editor.editText.getSelectionEnd();
		// A backwards drag gives a start greater than the end, so the two are swapped; the anchor
		// stored above keeps the unswapped start.
		if (selstart > selend) {
			int temp = selstart;
			selstart = selend;
			selend = temp;
		}
		Editable edit = editor.editText.getText();
		boolean made = false;
		if (selend > selstart) {
			StyleSpan[] ss=edit.getSpans(selstart, selend, StyleSpan.class);
			for (int i=0;i<ss.length;i++) {
				// Bold-italic spans have a different style value, so they are neither removed nor
				// counted; only plain italic spans are.
				if(ss[i].getStyle()==android.graphics.Typeface.ITALIC) {	
					edit.removeSpan(ss[i]);
					made = true;
				}
			}
			if (! made) {
				edit.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), selstart, selend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// Unchecked after acting on a selection; with an empty selection the button keeps the
			// checked state from its click, so the watcher italicizes typed text.
			toggle.setChecked(false);
		}
	}
}
