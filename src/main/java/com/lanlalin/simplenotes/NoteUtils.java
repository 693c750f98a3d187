/*
 * Shared storage and display helpers for notes. Each widget's note lives in its own preferences
 * file named "notes" plus the id, holding the keys text, color, style and AlarmTime; the editor
 * and updateWidget read and write those keys. A separate SQLite table, reached through
 * NotesDatabaseHelper, keeps saved copies of notes for the list screen. updateWidget combines the
 * stored data with the widget's size style to build and push its RemoteViews.
 */
package com.lanlalin.simplenotes;

import android.TextEdit.ResourceImageGetter;
import android.TextEdit.RichTextEdit;
import android.TextEdit.SpanTagHandler;
import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Html;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class NoteUtils {
	/**
	 * Packed ARGB ints with an opaque 0xff alpha byte, as setBackgroundColor takes;
	 * setEditBackground and setViewBackground map color names to them.
	 */
	private static int colorYellow = 0xffffF200;
	private static int colorRed = 0xfff1592a;
	private static int colorBlue = 0xff25aae1;
	private static int colorGreen = 0xff2bb673;

	/**
	 * Returns "" when the note has never been saved, so callers can test length without a null
	 * check.
	 */
	static String getNoteText(Context context, int noteId) {
		SharedPreferences pref = context.getSharedPreferences("notes" + noteId,
				Context.MODE_PRIVATE);
		return pref.getString("text", "");
	}

	/**
	 * Adds a row to the notes table; noteId stores the widget id, while _id and datetime are
	 * filled by the table's autoincrement key and default.
	 */
	static void insertNote(int widgetId, String noteText, String noteColor,
			Context ctx) {
		ContentValues cv = new ContentValues();
		cv.put("noteId", widgetId);
		cv.put("content", noteText);
		cv.put("noteColor", noteColor);
		NotesDatabaseHelper dbHelper = new NotesDatabaseHelper(ctx,
				"simpleNotes_DB", null, 1);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.insert("notes", null, cv);
		dbHelper.close();
		Toast.makeText(ctx, R.string.addTolist, Toast.LENGTH_LONG).show();
	}

	/**
	 * commit writes synchronously on the calling thread, so the text is stored before saveNote's
	 * refresh broadcast goes out.
	 */
	static void saveNoteText(Context context, int noteId, String noteText) {
		SharedPreferences pref = context.getSharedPreferences("notes" + noteId,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("text", noteText);
		editor.commit();
	}

	/**
	 * Only the first id in the array is handled; the path is where getSharedPreferences("notes" +
	 * id) keeps its XML file, e.g. id 7 gives shared_prefs/notes7.xml. The toast shows only if
	 * that file existed.
	 */
	static void deleteNoteFile(Context ctx, int[] appWidgetIds) {
		File f = new File(ctx.getApplicationInfo().dataDir
				+ "/shared_prefs/notes" + appWidgetIds[0] + ".xml");
		if (f.exists()) {
			f.delete();
			Toast.makeText(ctx, R.string.toast_deleted, Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * A name outside the four, such as "" from getNoteColor or a custom image path, leaves the
	 * background unchanged.
	 */
	static void setEditBackground(String noteColor, RichTextEdit noteEditor) {
		if (noteColor.equals("yellow")) {
			noteEditor.setBackgroundColor(colorYellow);
		}
		if (noteColor.equals("red")) {
			noteEditor.setBackgroundColor(colorRed);
		}
		if (noteColor.equals("blue")) {
			noteEditor.setBackgroundColor(colorBlue);
		}
		if (noteColor.equals("green")) {
			noteEditor.setBackgroundColor(colorGreen);
		}
	}

	/**
	 * Sends the text as plain text through a chooser titled with the activity's title, adding a
	 * suffix that names the app.
	 */
	static void shareNote(String noteText, Activity activity) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				"share from SimpleNotes");
		shareIntent.putExtra(Intent.EXTRA_TEXT, noteText + " from "
				+ activity.getResources().getString(R.string.app_name)
				+ " http://notes.example/app");
		activity.startActivity(Intent.createChooser(shareIntent,
				activity.getTitle()));
	}

	/**
	 * Same name-to-color mapping as setEditBackground, applied to a TextView.
	 */
	static void setViewBackground(String noteColor, TextView noteContent) {
		if (noteColor.equals("yellow")) {
			noteContent.setBackgroundColor(colorYellow);
		}
		if (noteColor.equals("red")) {
			noteContent.setBackgroundColor(colorRed);
		}
		if (noteColor.equals("blue")) {
			noteContent.setBackgroundColor(colorBlue);
		}
		if (noteColor.equals("green")) {
			noteContent.setBackgroundColor(colorGreen);
		}
	}

	/**
	 * Holds a color name, or for the custom skin an image path (see updateWidget); "" if unset.
	 */
	static String getNoteColor(Context ctx, int noteId) {
		SharedPreferences pref = ctx.getSharedPreferences("notes" + noteId,
				Context.MODE_PRIVATE);
		return pref.getString("color", "");
	}

	/**
	 * Overwrites the color key; updateWidget reads it on the next refresh.
	 */
	static void saveNoteColor(Context ctx, int noteId, String color) {
		SharedPreferences pref = ctx.getSharedPreferences("notes" + noteId,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("color", color);
		editor.commit();
	}

	/**
	 * Returns "" after clearAlarmTime or if no alarm was saved; Edit.refreshAlarmView treats that
	 * as no alarm.
	 */
	static String getAlarmTextTime(Context ctx, int noteId) {
		SharedPreferences pref = ctx.getSharedPreferences("notes" + noteId,
				Context.MODE_PRIVATE);
		return pref.getString("AlarmTime", "");
	}

	/**
	 * Stores the widget's skin, such as "classic" or "miniNormal", which updateWidget reads back
	 * to pick a background.
	 */
	static void saveNoteStyle(Context ctx, int noteId, String style) {
		SharedPreferences pref = ctx.getSharedPreferences("notes" + noteId,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("style", style);
		editor.commit();
	}

	/**
	 * Removing the key makes getAlarmTextTime fall back to its default "".
	 */
	static void clearAlarmTime(Context ctx, int noteId) {
		SharedPreferences pref = ctx.getSharedPreferences("notes" + noteId,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.remove("AlarmTime");
		editor.commit();
	}

	/**
	 * Rebuilds a widget from its stored note: choose the layout for the size style, attach a click
	 * that opens Edit, set the text or an empty hint, then pick a background from the stored skin
	 * and color, and push it with updateAppWidget.
	 */
	static void updateWidget(Context ctx, int noteId, String style) {
		RemoteViews views=null;
		if (style.equals("normal"))
			views = new RemoteViews(ctx.getPackageName(),
					R.layout.note_widget2_2);
		else if (style.equals("mini"))
			views = new RemoteViews(ctx.getPackageName(),
					R.layout.note_widget_mini);
		else if (style.equals("large"))
			views = new RemoteViews(ctx.getPackageName(),
					R.layout.note_widget2_large);
		Intent startEdit = new Intent(ctx, Edit.class);
		startEdit.putExtra("style", style);
		startEdit.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, noteId);
		// Using noteId as request code keeps each widget's PendingIntent distinct; intents that
		// differ only in extras count as equal, so a shared code would reuse one PendingIntent.
		PendingIntent pendingEdit = PendingIntent.getActivity(ctx, noteId,
				startEdit, 0);
		views.setOnClickPendingIntent(R.id.widget_layout, pendingEdit);
		AppWidgetManager awm = AppWidgetManager.getInstance(ctx);
		// getNoteText is static; the instance here only serves as the call target.
		NoteUtils noteUtils = new NoteUtils();
		String noteText = noteUtils.getNoteText(ctx, noteId);
		if (noteText.length() != 0 && noteText != null) {
			// The stored HTML passes through SpanTagHandler.markSizeSpans, then Html.fromHtml
			// builds styled text using ResourceImageGetter for images and SpanTagHandler for tags
			// it does not know; setCharSequence keeps those spans.
			String thisText = SpanTagHandler.markSizeSpans(noteText);
			if (style.equals("normal")) {
				views.setCharSequence(
						R.id.widget_text, 
						"setText",
						Html.fromHtml(thisText, new ResourceImageGetter(ctx),
								new SpanTagHandler()));
			}
			if (style.equals("mini")) {
				views.setCharSequence(R.id.widget_text_mini, "setText",Html.fromHtml(thisText, new ResourceImageGetter(ctx), 
						new SpanTagHandler()));
			}
			if (style.equals("large")) {
				views.setCharSequence(
						R.id.widget_text_large, 
						"setText",
						Html.fromHtml(thisText, 
								new ResourceImageGetter(ctx), 
								new SpanTagHandler()));
			}
		} else {
			// empty note: show the hint text instead
			if (style.equals("normal")) {
				// noteText is empty here, so the text is cleared and setInt calls
				// TextView.setHint(int) with the string resource id.
				views.setTextViewText(R.id.widget_text, noteText);
				views.setInt(R.id.widget_text, "setHint", R.string.text_empty);
			}
			if (style.equals("mini")) {
				views.setTextViewText(R.id.widget_text_mini, noteText);
				views.setInt(R.id.widget_text_mini, "setHint", R.string.text_empty);
			}
			if (style.equals("large")) {
				views.setTextViewText(R.id.widget_text_large, noteText);
				views.setInt(R.id.widget_text_large, "setHint", R.string.text_empty);
			}
		}
		// For normal widgets the stored skin picks the background family and the color picks one
		// drawable in it; other skins change nothing. Example: skin "classic" with "red" gives
		// firework_focused.
		if(style.equals("normal")){SharedPreferences pref=ctx.getSharedPreferences("notes" + noteId, Context.MODE_PRIVATE);
		String color=pref.getString("color", "");
		String styleFormShareferences=pref.getString("style", "");
		if (styleFormShareferences.equals("normal")) {
			if (color.equals("yellow")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.givebacktoyou_focused);
			}
			if (color.equals("red")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.fall_focused);
			}
			if (color.equals("blue")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.escape_focused);
			}
			if (color.equals("green")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.oceaninred_focused);
			}
		}
		if (styleFormShareferences.equals("classic")) {
			if (color.equals("yellow")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.sunflower_focused);
			}
			if (color.equals("red")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.firework_focused);
			}
			if (color.equals("blue")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.blueofphotoog_focused);
			}
			if (color.equals("green")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.greeninphotoshare_focused);
			}
		}
		// This skin also sets the widget text to white, for each of the four colors.
		if (styleFormShareferences.equals("blackglass")) {
			if (color.equals("yellow")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.bub6_focused);
				views.setTextColor(R.id.widget_text, Color.WHITE);
			}
			if (color.equals("red")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.amaryllis_focused);
				views.setTextColor(R.id.widget_text, Color.WHITE);
			}
			if (color.equals("blue")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.blue_focused);
				views.setTextColor(R.id.widget_text, Color.WHITE);
			}
			if (color.equals("green")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.bubsmile_focused);
				views.setTextColor(R.id.widget_text, Color.WHITE);
			}
		}
		if (styleFormShareferences.equals("custom")) {
			// for custom style the "color" preference holds an image path
			views.setImageViewBitmap(R.id.widget_layout, BitmapFactory.decodeFile(color,new BitmapFactory.Options()));
		}
		}
		else if(style.equals("mini")){SharedPreferences pref=ctx.getSharedPreferences("notes" + noteId, Context.MODE_PRIVATE);
		// Mini widgets store the skins miniNormal, miniClassic and miniBlackglass, plus custom;
		// white text goes to widget_text_mini.
		String color=pref.getString("color", "");
		String styleFormShareferences=pref.getString("style", "");
		if (styleFormShareferences.equals("miniNormal")) {
			if (color.equals("yellow")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.microblog2_focused);
			}
			if (color.equals("red")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.microblog6_focused);
			}
			if (color.equals("blue")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.microblog3_focused);
			}
			if (color.equals("green")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.microblog7_focused);
			}
		}
		if (styleFormShareferences.equals("miniClassic")) {
			if (color.equals("yellow")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.microblog1_focused);
			}
			if (color.equals("red")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.microblog5_focused);
			}
			if (color.equals("blue")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.microblog4_focused);
			}
			if (color.equals("green")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.microblog8_focused);
			}
		}
		if (styleFormShareferences.equals("miniBlackglass")) {
			if (color.equals("yellow")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.bubm1_focused);
				views.setTextColor(R.id.widget_text_mini, Color.WHITE);
			}
			if (color.equals("red")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.bubm2_focused);
				views.setTextColor(R.id.widget_text_mini, Color.WHITE);
			}
			if (color.equals("blue")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.bubm3_focused);
				views.setTextColor(R.id.widget_text_mini, Color.WHITE);
			}
			if (color.equals("green")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.bubm4_focused);
				views.setTextColor(R.id.widget_text_mini, Color.WHITE);
			}
		}
		if (styleFormShareferences.equals("custom")) {
			views.setImageViewBitmap(R.id.widget_layout, BitmapFactory.decodeFile(color,new BitmapFactory.Options()));
		}
		}
		else if(style.equals("large")){SharedPreferences pref=ctx.getSharedPreferences("notes" + noteId, Context.MODE_PRIVATE);
		String color=pref.getString("color", "");
		String styleFormShareferences=pref.getString("style", "");
		// Large widgets have one named skin, oldLarge, plus custom, and never change the text
		// color.
		if (styleFormShareferences.equals("oldLarge")) {
			if (color.equals("yellow")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.bubmb4_focused);
			}
			if (color.equals("red")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.bubmb3_focused);
			}
			if (color.equals("blue")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.bubmb1_focused);
			}
			if (color.equals("green")) {
				views.setImageViewResource(R.id.widget_layout,
						R.drawable.bubmb2_focused);
			}
		}
		if (styleFormShareferences.equals("custom")) {
			views.setImageViewBitmap(R.id.widget_layout, BitmapFactory.decodeFile(color,new BitmapFactory.Options()));
		}
		}
		// updateAppWidget replaces the widget's whole view with this RemoteViews, so every field
		// the layout needs is set above.
		awm.updateAppWidget(noteId, views);

	}

	/**
	 * Reads saved note rows into maps keyed by column name, each value as a string; a non-negative
	 * argument is matched against the row key _id, not the noteId column, so it returns at most
	 * one row.
	 */
	static ArrayList<Map<String, String>> queryNotes(Context ctx, int noteId) {
		ArrayList<Map<String, String>> arrayList = new ArrayList<Map<String, String>>();
		NotesDatabaseHelper dbHelper = new NotesDatabaseHelper(ctx,
				"simpleNotes_DB", null, 1);	
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// a negative id selects all notes
		String sql;
		if(noteId<0){
		sql = "select * from notes;";
		}
		else {
		sql = "select * from notes where _id =" + noteId;}

		Cursor cursor = db.rawQuery(sql, null);
		// An empty table or no match yields an empty list, never null.
		while (cursor.moveToNext()) {
			String _id = cursor.getString(cursor.getColumnIndex("_id"));
			String noteId_ = cursor.getString(cursor.getColumnIndex("noteId"));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			String noteColor = cursor.getString(cursor
					.getColumnIndex("noteColor"));
			String datetime = cursor.getString(cursor.getColumnIndex("datetime"));
			Map<String, String> map = new HashMap<String, String>();
			map.put("_id", _id);
			map.put("noteId", noteId_);
			map.put("noteColor", noteColor);
			map.put("content", content);
			map.put("datetime", datetime);
			arrayList.add(map);
		}
		dbHelper.close();
		cursor.close();
		return arrayList;
	}

	/**
	 * Stores the alarm's display text under AlarmTime, which Edit shows as given and uses to
	 * decide the controls' state.
	 */
	static void saveAlarmTime(Context ctx, int noteId, String alarmTime) {
		SharedPreferences pref = ctx.getSharedPreferences("notes" + noteId,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		System.out.println("alarmTime--->"+alarmTime+"|"+noteId);
		editor.putString("AlarmTime", alarmTime);
		editor.commit();
	}



	/**
	 * Deletes by row key _id, e.g. rowId 5 binds "5" to the ? placeholder.
	 */
	static void deleteNote(Context c, int rowId) {
		NotesDatabaseHelper dbHelper = new NotesDatabaseHelper(c,
				"simpleNotes_DB", null, 1);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("notes", "_id=?", new String[] { String.valueOf(rowId) });
		db.close();
		}

	/**
	 * Replaces only the content column of the row with this _id; noteId, noteColor and datetime
	 * keep their values.
	 */
	static void updateNoteContent(Context c, int rowId, String newContent) {
		NotesDatabaseHelper dbHelper = new NotesDatabaseHelper(c,
				"simpleNotes_DB", null, 1);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values=new ContentValues();
		values.put("content", newContent);
		db.update("notes",values,"_id=?", new String[] { String.valueOf(rowId) });
		db.close();

	}

}
