/*
 * Displays one stored note, chosen by the archiveId intent extra and rendered from HTML, with
 * buttons to close, delete, share, edit and save. Its package-visible fields are read and changed
 * directly by the Archive*Listener classes: the text view, editor, edit and save buttons,
 * noteStore, archiveId and noteColor. ArchiveEditListener enters edit mode by swapping views, and
 * ArchiveUpdateListener then saves the editor's HTML.
 */
package com.lanlalin.simplenotes;

import android.TextEdit.ResourceImageGetter;
import android.TextEdit.RichTextEdit;
import android.TextEdit.SpanTagHandler;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Html.ImageGetter;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/** 
 * 归档笔记查看界面：
 *编辑
 *删除
 *发送
 *返回
 */

public class archiveView extends Activity{;

	private Button deleteButton;		//删除按钮
	private ImageButton shareButton;			//发送按钮
	private Button backButton;			//返回主界面按钮
	Button editButton;			//编辑按钮
	Button saveButton;
	TextView contentView;			//显示笔记内容
	NoteUtils noteStore=new NoteUtils();
	int archiveId;		//传入活动的id
	/**
	 * Kept so that ArchiveEditListener can give the editor the same background as the view.
	 */
	String noteColor;
	RichTextEdit contentEditor; //编辑
	private ArrayList notes = new ArrayList();  //用来获取数据数组
	/** 
	 * 创建界面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		super.onCreate(savedInstanceState);
		setContentView(2130903066);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, 2130837666);
		
		Intent intent=getIntent();
		// 0 is used when the intent has no archiveId extra.
		archiveId=intent.getIntExtra("archiveId", 0);
		System.out.println("id--->"+archiveId);
		// The result is used as a list of maps, and only the first entry's content and noteColor
		// are read below. On an empty list, get(0) throws IndexOutOfBoundsException.
		notes=noteStore.queryNotes(this, archiveId);
		System.out.println(notes);
		//按钮获取
		backButton = (Button)findViewById(R.id.archiveviewBack);
		deleteButton = (Button)findViewById(R.id.archiveviewDelete);
		//显示内容
		contentView = (TextView)findViewById(R.id.archiveviewTitleView);
		shareButton=(ImageButton)findViewById(R.id.archiveviewImageButton);
		editButton=(Button)findViewById(R.id.archiveviewEdit);
		saveButton=(Button)findViewById(R.id.archiveviewSave);
		contentEditor=(RichTextEdit)findViewById(R.id.archiveviewContentEditor);
		
		// Resolves image sources in the stored HTML for Html.fromHtml.
		ImageGetter imgGetter = new ResourceImageGetter(this);
		// The SPANNABLE buffer keeps the parsed styling in the view's text, which
		// ArchiveEditListener later copies into the editor through getText.
		contentView.setText(Html.fromHtml(SpanTagHandler.markSizeSpans((String)((HashMap) notes.get(0)).get("content")), imgGetter, new SpanTagHandler()), TextView.BufferType.SPANNABLE);
		noteColor=(String) ((HashMap) notes.get(0)).get("noteColor");
		noteStore.setViewBackground(noteColor, contentView);
		
		//为按钮添加监听器
		backButton.setOnClickListener(new ArchiveCloseListener(this));				//关闭
		deleteButton.setOnClickListener(new ArchiveDeleteListener(this));				//删除
		shareButton.setOnClickListener(new ArchiveShareListener(this));			//发送
		editButton.setOnClickListener(new ArchiveEditListener(this));			//编辑
		saveButton.setOnClickListener(new ArchiveUpdateListener(this));			//保存
		
	}
	
}
