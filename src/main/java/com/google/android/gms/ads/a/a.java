package com.google.android.gms.ads.a;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Logging, the main-thread check, and the step that readies a stored note's HTML for
 * Html.fromHtml.
 */
public final class a {
	private static final String TAG = "Ads";
	private static final Pattern SPAN_TAG = Pattern.compile("<span\\b[^>]*>|</span>");

	/**
	 * Throws with the given message unless called on the main thread.
	 */
	public static void j(String message) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException(message);
		}
	}

	public static void e(String message) {
		Log.d(TAG, message);
	}

	public static void b(String message, Throwable t) {
		Log.w(TAG, message, t);
	}

	/**
	 * Html.toHtml writes a size span as a font-size span, which Html.fromHtml drops. Each such
	 * span and the </span> that closes it become <size6> and </size6>, which SpanTagHandler reads;
	 * everything else is left as it is.
	 */
	public static String a(String html) {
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
}
