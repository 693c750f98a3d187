/*
 * Closes the archived-note screen when its back button is tapped, with no call to noteStore.
 */
package com.lanlalin.simplenotes;

import android.view.View;

public final class ArchiveCloseListener implements View.OnClickListener
{
	private archiveView activity;
	public ArchiveCloseListener(archiveView activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(View buttonView)
	{
		activity.finish();
	}
}
