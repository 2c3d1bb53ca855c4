package obvivex.android.stats;

import android.content.Context;

/**
 * Stand-in for the maker's analytics service (not rebuilt): page resumes and pauses are dropped.
 */
public class StatisticsAgent {

	public static void statisticsResume(Context context) {
	}

	public static void statisticsPause(Context context) {
	}
}
