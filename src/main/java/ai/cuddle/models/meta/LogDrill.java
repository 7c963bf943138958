/*
 * Types of drill-down actions, each paired with a lower-case label that getSections returns.
 */
package ai.cuddle.models.meta;

public enum LogDrill {

	ANSWER_DETAILS("answer detail"),
	CLICKTHROUGH("clickthrough"),
	BENCHMARK("benchmark"),
	BREAKDOWN("breakdown"),
	INTERVAL_CHANGE("interval"),
	PERIOD_CHANGE("date range"),
	EXPLORE_ANSWER_DETAIL("explore-answer-detail"),
	EXPLORE("explore");

	/**
	 * The label can differ from the constant: PERIOD_CHANGE gives "date range" and ANSWER_DETAILS
	 * gives "answer detail".
	 */
	private final String Sections;

	LogDrill(String Sections) {
		this.Sections = Sections;
	}

	public String getSections() {
		return Sections;
	}
}
