/*
 * Image getter for Html.fromHtml that treats each img source as a drawable resource id.
 */
package android.TextEdit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

public final class ResourceImageGetter implements Html.ImageGetter {
	private Context context;
	public ResourceImageGetter(Context c) {
		context = c;
	}
    
	// the image source is a drawable resource id
	@Override
	public final Drawable getDrawable(String source) {
		int id = Integer.parseInt(source);
		Drawable d = context.getResources().getDrawable(id);
		// Without bounds the drawable would have zero size in the text, so it gets its intrinsic
		// size; a non-numeric source makes parseInt throw NumberFormatException.
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());	
		System.out.println("drawable--->"+d);
		return d;
	}
}
