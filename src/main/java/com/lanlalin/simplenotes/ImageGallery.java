/*
 * Manages per-widget-size image folders on external storage. The constructor picks the folder for
 * a style and lists its files once; ImageGridAdapter reads folderPath, imageFiles, style and
 * context to show them in a grid, while the static helpers create the folders and give size limits
 * and image dimensions.
 */
package com.lanlalin.simplenotes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;

public final class ImageGallery {
	private static String externalDir = Environment.getExternalStorageDirectory().getPath()+"//";
	private static String normalImageDir = "SimpleNotes//normalImage//";
	private static	String miniImageDir="SimpleNotes//miniImage//";
	private static String largeImageDir = "SimpleNotes//largeImage//";
	String folderPath;
	Context context;
	private File folder;
	File[] imageFiles;
	String style;
	
	ImageGallery(String style,Context ctx){
		context=ctx;
		this.style=style;
		if(style.equals("normal")){
			folderPath=externalDir+normalImageDir;
		}
		if(style.equals("mini")){
			folderPath=externalDir+miniImageDir;
		}
		if(style.equals("large")){
			folderPath=externalDir+largeImageDir;
		}
		folder=new File(folderPath);
		// listFiles returns null when the folder is missing or unreadable, which hasImages treats
		// like an empty folder.
		imageFiles=folder.listFiles();
	}
	/**
	 * Returns {maxWidth, maxHeight}; an unknown style falls back to the normal limits, and "mini"
	 * gives {250, 80}.
	 */
	public static int[] getMaxSize(String style){
		int[] size;
		System.out.println("maxSize");
		if(style.equals("normal")){
		size=new int[]{250,250};
		}else if(style.equals("mini")){
			size=new int[]{250,80};
		}else if(style.equals("large")){
			size=new int[]{320,170};
		}else{
			size=new int[]{250,250};
		}
		return size;
	}
	public static void createImageDirs() {
		File normal = new File(externalDir + normalImageDir);
		normal.mkdirs();
		File mini=new File(externalDir+miniImageDir);
		mini.mkdirs();
		File large = new File(externalDir + largeImageDir);
		large.mkdirs();
	}
	public static int[] getImageSize(String imagePath) { 
        int[] imageSize = new int[2];  
        BitmapFactory.Options options = new BitmapFactory.Options();  
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels; on decode
        // failure they are -1.
        options.inJustDecodeBounds = true;  
        BitmapFactory.decodeFile(imagePath, options);  
        int widthOriginal = options.outWidth;  
        int heightOriginal = options.outHeight;  
        imageSize[0] = widthOriginal; 
        imageSize[1] = heightOriginal;  
        return imageSize;  
    }  
	public final void setupGrid(GridView grid) {

		grid.setAdapter(new ImageGridAdapter(this));
	}
	public final boolean hasImages() {
		return !(imageFiles==null||imageFiles.length == 0);
	}
	
}
