/*
 * Compound view that wraps an EditText with formatting buttons. Its constructor inflates the
 * layout, wires the style, size, symbol and colour buttons to listeners that hold this view, and
 * attaches StyleApplyWatcher to the text field. A button acts at once on a selection; with no
 * selection it stays checked, and the watcher styles new text starting at selectionAnchor.
 * selectionAnchor and lastCursor are shared package state, written by the listeners, applySize,
 * applyColor and the watcher. setHtml and getHtml convert between spans and HTML.
 */
package android.TextEdit;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

public class RichTextEdit extends LinearLayout {
	EditText editText;
	/**
	 * selectionAnchor is where styled typing starts and is -1 until something sets it; lastCursor
	 * is the cursor position after the last text change.
	 */
	int selectionAnchor = -1, lastCursor = 0;

	/**
	 * Nothing is inflated here, so editText stays null; the methods below that use it need the
	 * two-argument constructor.
	 */
	public RichTextEdit(Context context) {
		super(context);
	}

	public RichTextEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflator.inflate(R.layout.richtextedit, this, true);

		editText = (EditText)findViewById(R.id.edittext_html);
		findViewById(R.id.button_camera);
		
		ToggleButton btnBold = (ToggleButton)findViewById(R.id.btn_bold);
		btnBold.setOnClickListener(new BoldToggleListener(this, btnBold));
		
		ToggleButton btnItalic = (ToggleButton)findViewById(R.id.btn_italic);
		btnItalic.setOnClickListener(new ItalicToggleListener(this, btnItalic));

		ToggleButton btnUnderline = (ToggleButton)findViewById(R.id.btn_underline);
		btnUnderline.setOnClickListener(new UnderlineToggleListener(this, btnUnderline));
		
		ToggleButton btnStrike = (ToggleButton)findViewById(R.id.btn_strike);
		btnStrike.setOnClickListener(new StrikeToggleListener(this, btnStrike));
		
		ToggleButton btnSize = (ToggleButton)findViewById(R.id.btn_size);
		btnSize.setOnClickListener(new SizeClickListener(this));

		final Button btnSymbol = (Button)findViewById(R.id.btn_symbol);
		btnSymbol.setOnClickListener(new SymbolPickerListener(this));
		
		final ToggleButton btnRed = (ToggleButton)findViewById(R.id.btn_red);
		final ToggleButton btnYellow = (ToggleButton)findViewById(R.id.btn_yellow);
		final ToggleButton btnBlue = (ToggleButton)findViewById(R.id.btn_blue);
		// Each colour listener gets its own button first, then the other two.
		btnRed.setOnClickListener(new RedColorClickListener(this, btnRed, btnYellow, btnBlue));
		btnYellow.setOnClickListener(new YellowColorClickListener(this, btnYellow, btnRed, btnBlue));
		btnBlue.setOnClickListener(new BlueColorClickListener(this, btnBlue, btnRed, btnYellow));
		
		EditText t1 = (EditText)findViewById(R.id.edittext_html);
		// The watcher receives the blue button directly; it looks up the other buttons by id on
		// each change.
		t1.addTextChangedListener(new StyleApplyWatcher(this, t1, btnBlue));
	}

	// get the html from the text
	public final CharSequence getHtml() {
		return Html.toHtml(editText.getText());
	}
	// the span size is fixed at 40; the parameter is not used
	public final void applySize(int size) {
		int selstart = editText.getSelectionStart();
		int selend = editText.getSelectionEnd();
		// Set before the empty check, so an empty selection still moves the anchor that the
		// watcher sizes typed text from.
		selectionAnchor = selstart;
		if(selstart == selend) {
			return;
		}
		if (selstart > selend) {
			int temp = selstart;
			selstart = selend;
			selend = temp;
		}
		Editable edit = editText.getText();
		// Like the other toggles: size spans in the selection are removed if any exist, otherwise
		// the size is applied.
		AbsoluteSizeSpan[] ss=edit.getSpans(selstart, selend, AbsoluteSizeSpan.class);
		for (int i=0;i<ss.length;i++) {
			edit.removeSpan(ss[i]);
        }
		if (ss.length == 0) {
			edit.setSpan(new AbsoluteSizeSpan(40), selstart, selend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Unchecked after acting on a selection, so the watcher does not also size later typing.
		((ToggleButton)findViewById(R.id.btn_size)).setChecked(false);
	}
	 

	// set the text to display html. we set the text to a spanned obj
	public final void setRichText(CharSequence source) {
		editText.setText(source, TextView.BufferType.SPANNABLE);
	}

	// insert some arbitrary text.
	public final void insertText(String source) {
		EditText t1 = (EditText)findViewById(R.id.edittext_html);
		// Inserts at the selection start and leaves any selected text in place; with no cursor the
		// start is -1, which Editable.insert rejects.
		int offset = t1.getSelectionStart();
		Editable edit = t1.getText();

		edit.insert(offset, source);
	}

	// set the text to display html. we set html src to a spanned obj. Must be used
	// to display pictures.
	public final void setHtml(String source, Context act) {
		// markSizeSpans runs first because fromHtml would otherwise drop font-size spans;
		// SpanTagHandler then turns the size6 and strike tags back into spans.
		String safehtml = SpanTagHandler.markSizeSpans(source);
		editText.setText(Html.fromHtml(safehtml, new ResourceImageGetter(act), new SpanTagHandler()), TextView.BufferType.SPANNABLE);
	}

	// the background color is applied to the inner editor
	@Override
	public void setBackgroundColor(int color) {
		editText.setBackgroundColor(color);
	}

	/**
	 * Colour counterpart of the toggle listeners: every colour span overlapping the selection is
	 * removed whatever its colour, and the named colour is applied only when there was none.
	 * Pressing red over yellow text therefore first makes it plain, and a second press makes it
	 * red. A colour other than red, yellow or blue adds nothing.
	 */
	public final void applyColor(String color, final ToggleButton button) {
		EditText t1 = (EditText)findViewById(R.id.edittext_html);
		int selstart = t1.getSelectionStart();
		selectionAnchor = selstart;
		int selend = t1.getSelectionEnd();
		if (selstart > selend) {
			int temp = selstart;
			selstart = selend;
			selend = temp;
		}
		Editable edit = t1.getText();
		boolean made = false;
		if (selend > selstart) {
			ForegroundColorSpan[] ss=edit.getSpans(selstart, selend, ForegroundColorSpan.class);
			for (int i=0;i<ss.length;i++) {
				edit.removeSpan(ss[i]);
				made = true;
			}
			if (! made) {
				
				if (color.equals("red"))
					edit.setSpan(new ForegroundColorSpan(0xFFFF0000), selstart, selend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				if (color.equals("yellow"))
					edit.setSpan(new ForegroundColorSpan(0xFFFFFF00), selstart, selend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				if (color.equals("blue"))
					edit.setSpan(new ForegroundColorSpan(0xFF0000FF), selstart, selend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// Unchecked after a selection is handled; with an empty selection the button keeps the
			// state its click gave it, and the watcher colours typed text.
			button.setChecked(false);
		}
	}

	
}
