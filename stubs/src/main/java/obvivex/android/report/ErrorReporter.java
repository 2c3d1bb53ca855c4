package obvivex.android.report;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the maker's error reporting service (not rebuilt): the report is only logged.
 */
public class ErrorReporter {

	public static void reportError(Context context, String message) {
		Log.w("ErrorReporter", message);
	}
}
