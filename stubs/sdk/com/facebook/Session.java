// Stand-in for the Facebook SDK 3.x session (com.facebook.Session): no Facebook server is reachable here.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Login is answered on the main thread's next turn, as the SDK answers after its login screen
 * (AndroidFBKapcsolat.belepes gives its callback after starting the login): the session opens for
 * the named user, else it is refused (closed). The user is "id,first name,name,friend id,friend id,..." from
 * tesztFelhasznalo; none: refused.
 */
public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	static String tesztFelhasznalo;
	static Session aktiv;

	String[] felhasznalo;
	SessionState allapot;

	/**
	 * Only for tests: names the user that logs in from now on; null: login is refused.
	 */
	public static void tesztFelhasznalo(String felhasznalo) {
		tesztFelhasznalo = felhasznalo;
	}

	public static Session getActiveSession() {
		return aktiv;
	}

	/**
	 * ablakkal and engedelyek are ignored here; with ablakkal false, the SDK shows no login
	 * screen.
	 */
	public static void openActiveSession(Activity activity, boolean ablakkal, List<String> engedelyek, final StatusCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				belep(callback);
			}
		});
	}

	static void belep(StatusCallback callback) {
		aktiv = new Session();
		if (tesztFelhasznalo != null) {
			aktiv.felhasznalo = tesztFelhasznalo.split(",");
			aktiv.allapot = SessionState.OPENED;
			callback.call(aktiv, aktiv.allapot, null);
		} else {
			aktiv.allapot = SessionState.CLOSED_LOGIN_FAILED;
			callback.call(aktiv, aktiv.allapot, new FacebookException("login refused"));
		}
	}

	public boolean isOpened() {
		return allapot == SessionState.OPENED;
	}

	public boolean isClosed() {
		return allapot == SessionState.CLOSED_LOGIN_FAILED;
	}

	/**
	 * The body is empty here; the SDK's Session finishes a pending login from this result.
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
