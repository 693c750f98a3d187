/*
 * Shows the alarm reminder for one widget. It reads the widget id from the launching intent, loads
 * that note's text and colour through NoteUtils, and renders the text as HTML. The OK button is
 * wired to DisableAlarmListener and the other button to SetAlarmListener.
 */
package com.lanlalin.simplenotes;

import android.TextEdit.SpanTagHandler;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/** 
 * 定时提醒警告窗口
 */
public class alarmWarn extends Activity {

	private Button okButton;			//确定按钮
	private Button cancelButton;			//取消按钮
	private TextView messageView;			//显示文本
	private String message;				//提示信息
	NoteUtils noteStore = new NoteUtils();
    /**
     * Read from the intent in onCreate; the listeners receive this activity and can reach it from
     * there.
     */
    int widgetId;						//当前用户点击的Widgetid 
	/** 
	 * 创建界面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // Window features must be requested before content is set, so this call comes first, ahead
	    // of setContentView.
	    requestWindowFeature(Window.FEATURE_LEFT_ICON);
		super.onCreate(savedInstanceState);
		setContentView(2130903064);
		//设置窗口图标
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, 2130837666);
		
		//实例化按钮
		okButton = (Button)findViewById(R.id.AlarmWarn_OK);
		cancelButton = (Button)findViewById(R.id.AlarmWarn_Cancel);
		messageView = (TextView)findViewById(R.id.AlarmMessage);
		//为按钮添加监听器
		okButton.setOnClickListener(new DisableAlarmListener(this));				//关闭提醒
		cancelButton.setOnClickListener(new SetAlarmListener(this));				//重设提醒
		
		// -1 is the fallback when the intent carries no widget id. It is passed unchanged to
		// getNoteText and getNoteColor.
		widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,                                 //获得当前用户点击的Widgetid
		                -1); 
		message=noteStore.getNoteText(this, widgetId);
		//显示消息
		message=SpanTagHandler.markSizeSpans(message);
		messageView.setText(Html.fromHtml(message, null, new  SpanTagHandler()));
               String noteBackground=noteStore.getNoteColor(this, widgetId);
                  noteStore.setViewBackground(noteBackground,messageView);	
	}
}
