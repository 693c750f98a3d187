package android.TextEdit;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Handles the tags that Html.fromHtml does not process itself:
 * "strike"/"s" become strikethrough spans and "size6" becomes
 * an absolute size span.
 */
public final class SpanTagHandler implements Html.TagHandler {
	private static final Pattern SPAN_TAG = Pattern.compile("<span\\b[^>]*>|</span>");

	/**
	 * Html.toHtml writes a size span as a font-size span, which Html.fromHtml drops. Each such
	 * span and the </span> that closes it become <size6> and </size6>, which this handler reads;
	 * everything else is left as it is.
	 */
	public static String markSizeSpans(String html) {
		StringBuilder out = new StringBuilder();
		Deque<Boolean> open = new ArrayDeque<Boolean>();
		Matcher m = SPAN_TAG.matcher(html);
		int last = 0;
		while (m.find()) {
			out.append(html, last, m.start());
			String tag = m.group();
			if (tag.startsWith("</")) {
				out.append(Boolean.TRUE.equals(open.poll()) ? "</size6>" : tag);
			} else {
				boolean size = tag.contains("font-size");
				open.push(size);
				out.append(size ? "<size6>" : tag);
			}
			last = m.end();
		}
		return out.append(html.substring(last)).toString();
	}

	/*
	 * Returns the last span of the given kind that is still a zero-length
	 * mark set by an opening tag, or null if there is none.
	 */
	private static Object findLastSpan(Editable text, Class<?> kind ) {
		Object[] objs = text.getSpans(0, text.length(), kind );

		if( objs.length == 0 ) {
			return null;	
		} else {
			// The search runs backwards so a closing tag pairs with the most recent unclosed
			// opening tag, which keeps nested tags correct.
			for(int i = objs.length;i>0;i--) {
				// Only zero-length markers from opening tags carry SPAN_MARK_MARK; spans already
				// closed are exclusive and skipped.
				if(text.getSpanFlags(objs[i-1]) == Spannable.SPAN_MARK_MARK) {
					return objs[i-1];
				}
			}
			return null;
		}	
	}

	@Override
	public final void handleTag( boolean opening, String tag, Editable output, XMLReader xmlReader) {
		// "strike" matches in any case; "s" matches lowercase only.
		if(tag.equalsIgnoreCase( "strike" ) || tag.equals( "s")) {	
			int len = output.length();
			if( opening ) {
				// A zero-length marker at the current end records where the element began.
				output.setSpan(new StrikethroughSpan(), len, len, Spannable.SPAN_MARK_MARK);
			} else {
				Object obj = findLastSpan(output, StrikethroughSpan.class );
				int where = output.getSpanStart( obj );
				// The marker is removed before the real span is set, so findLastSpan cannot pick
				// it up again.
				output.removeSpan(obj);
				// An empty element gets no span.
				if( where != len ) {
					output.setSpan(new StrikethroughSpan(), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		if(tag.equalsIgnoreCase( "size6" )) {	
			System.out.println("output--->"+output);
			int len = output.length();
			if( opening ) {
				// Same fixed size of 40 as applySize and the size toggle use.
				output.setSpan(new AbsoluteSizeSpan(40), len, len, Spannable.SPAN_MARK_MARK);
			} else {
				Object obj = findLastSpan(output, AbsoluteSizeSpan.class );
				int where = output.getSpanStart( obj );
				output.removeSpan(obj);
				if( where != len ) {
					
					output.setSpan(new AbsoluteSizeSpan(40), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
	}
}
