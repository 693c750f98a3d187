/*
 * Adapter that shows each file of an ImageGallery as a grid cell, using a placeholder for images
 * larger than the style's limit.
 */
package com.lanlalin.simplenotes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class ImageGridAdapter extends BaseAdapter {
	private ImageGallery gallery;

	 ImageGridAdapter(ImageGallery imageGallery) {

		gallery = imageGallery;
	}

	@Override
	public final int getCount() {
		// Assumes imageFiles is non-null; hasImages reports whether the listing found any files.
		return gallery.imageFiles.length;
	}


	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A fresh layout is inflated on every call, and its inner single_image layout is what gets
		// returned.
		View grid = View.inflate(gallery.context, R.layout.single_image_list,
				null);
		LinearLayout singleImage = (LinearLayout) grid
				.findViewById(R.id.single_image);
		ImageView item = (ImageView) singleImage.findViewById(R.id.item_image);
	
		// folderPath already ends with a separator, so appending the name gives the file's path.
		// Example: a 300x60 image in mini style exceeds the 250 width limit.
		int[] size=gallery.getImageSize(gallery.folderPath+ gallery.imageFiles[position].getName());
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap bm1 = BitmapFactory.decodeFile(gallery.folderPath
				+ gallery.imageFiles[position].getName(), options);
		int[] maxSize = gallery.getMaxSize(gallery.style);
		// images larger than the widget's maximum size get a placeholder
		if(size[0]>maxSize[0]||size[1]>maxSize[1])
			item.setImageResource(R.drawable.bom_03);
		else
			item.setImageBitmap(bm1);
		System.out.println(size[0]+"*"+size[1]);
		return singleImage;
	}

}
