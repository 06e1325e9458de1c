// Stand-in for the Facebook SDK 3.x web dialog (com.facebook.widget.WebDialog): no Facebook server is reachable here.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

import java.util.ArrayList;

/**
 * Nothing is drawn: show takes the post at once, keeps its params in posztok, where a test reads
 * them, and calls onComplete on the calling thread.
 */
public class WebDialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static final ArrayList<Bundle> posztok = new ArrayList<Bundle>();

	Bundle parameterek;
	OnCompleteListener listener;

	public void show() {
		posztok.add(parameterek);
		// The listener gets an empty Bundle, whereas the SDK's feed dialog answers a successful
		// post with its post_id.
		if (listener != null)
			listener.onComplete(new Bundle(), null);
	}

	public static class FeedDialogBuilder {

		WebDialog dialog = new WebDialog();

		public FeedDialogBuilder(Context context, Session session, Bundle parameterek) {
			dialog.parameterek = parameterek;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			dialog.listener = listener;
			return this;
		}

		public WebDialog build() {
			return dialog;
		}
	}
}
