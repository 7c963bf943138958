/*
 * Turns a query model into interpretation text for answer cards. buildQueryText returns plain text
 * joined with '*' separators. bindInterpretation puts a SpannableString into a TextView and
 * records where each ' * ' separated segment ends and where attribute text runs, so span consumers
 * can style those ranges. Both walk the parts in the same order: the rank block, measures,
 * attributes, the sort order, and for bindInterpretation the period title. Both use
 * filtersToString and orderToString. The period, interval and period-title helpers fall back to
 * string resources when the model gives no text.
 */
package ai.cuddle.utils;

import ai.cuddle.AskApplication;
import ai.cuddle.ScheduleEventRunnable;
import ai.cuddle.custom.span.CustomForegroundColorSpan;
import ai.cuddle.custom.span.DottedUnderlineSpan;
import ai.cuddle.event.wrapper.NotificationEvent;
import ai.cuddle.models.AnswerDomain;
import ai.cuddle.models.answer.Answer;
import ai.cuddle.models.answer.Measure;
import ai.cuddle.models.answer.Order;
import ai.cuddle.models.answer.Query;
import ai.cuddle.models.answer.Response;
import ai.cuddle.models.query.interpretation.elements.measure.MeasureFilter;
import ai.cuddle.models.query.interpretation.elements.measure.MeasureFilterValues;
import ai.cuddle.models.query.interpretation.elements.period.PeriodElement;
import ai.cuddle.models.tracks.PeriodCrossover;
import ai.cuddle.sift.R;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AnswerInterpretationUtils {

    /**
     * Right margin of each interpretation view: 8 dp converted to pixels once when the class
     * loads, using AskApplication.context, so that context must exist before this class is first
     * used. createInterpretationView truncates the value to an int.
     */
    public static final float ITEM_MARGIN = Utility.dpToPx(AskApplication.context, 8.0F);

    static {
        Utility.dpToPx(AskApplication.context, 6.0F);
    }

    /**
     * Separator between segments in bindInterpretation. Its length of 3 is written out in the
     * replace calls that strip the last separator.
     */
    private static final String ASTERISK_DELIMITER = " * ";
    public static final String ON_LABEL = "On: ";
    public static final String BY_LABEL = "By: ";

    /**
     * Covers the range from integer through lastEndList.get(i) inclusive, which is why each
     * setSpan end is that value plus one; for example, integer 4 and lastEndList.get(i) 9 cover
     * characters 4 to 9. A tap posts a NotificationEvent on the default EventBus. The same range
     * also gets a dotted underline, which carries the covered text, and a foreground color, both
     * in partial_text_color.
     */
    public static void applyPartialSpans(SpannableString spannableString, List<Integer> lastEndList, int i, Integer integer) {
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                EventBus.getDefault().post(new NotificationEvent());
            }
        }, integer, lastEndList.get(i) + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new DottedUnderlineSpan(ContextCompat.getColor(AskApplication.context, R.color.partial_text_color), spannableString.subSequence(integer, lastEndList.get(i) + 1).toString()), integer, lastEndList.get(i) + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new CustomForegroundColorSpan(ContextCompat.getColor(AskApplication.context, R.color.partial_text_color)), integer, lastEndList.get(i) + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Builds a wrap-content TextView styled by the tracked or card style, showing the trimmed
     * text, top-aligned, with ITEM_MARGIN on its right side only. bindInterpretation also uses it
     * to read a measure's trimmed label back through getText.
     */
    public static TextView createInterpretationView(String text, boolean isTracked) {
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        Context context = new ContextThemeWrapper(AskApplication.context, isTracked ? R.style.TrackboardTrackedItemStyle : R.style.CardInterpretationBoldWithoutSpacing);
        TextView textView = new TextView(context, null, 0);
        textView.setText(text.trim());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams.setMargins(0, 0, (int) ITEM_MARGIN, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Plain-text counterpart of bindInterpretation with the same part order. Each part is followed
     * by a space, '*' and a space, and no offsets are recorded.
     */
    public static String buildQueryText(Query question) {
        Map<String, String> entityMap = new HashMap<>();
        StringBuilder cardText = new StringBuilder();

        if (question.getRank() != null) {
            // The entity label map is filled only when the query has attributes; without
            // attributes the rank entities are joined against an empty map.
            if (question.getAttributes() != null) {
                if (question.getRank().getEntities() != null) {
                    Stream.of(question.getRank().getEntities())
                            .forEach(new ai.cuddle.data.source.local.EntityMapConsumer(entityMap, 4));
                }

                if (question.getRank().getGroupEntities() != null) {
                    Stream.of(question.getRank().getGroupEntities())
                            .forEach(new ai.cuddle.data.source.local.EntityMapConsumer(entityMap, 5));
                }

                Stream.of(question.getAttributes())
                        .forEach(new ai.cuddle.data.source.local.EntityMapConsumer(entityMap, 6));
            }

            // appending rank type (Top/Bottom)
            cardText.append(Utility.formatRankType(question.getRank().getType()));

            // appending rank limit (e.g., 10 in Top 10 : [...])
            cardText.append(" ");
            cardText.append(question.getRank().getLimit());
            cardText.append(" ");

            cardText.append("(");
            // appending entities with labels
            if (question.getRank().getEntities() != null && !question.getRank().getEntities().isEmpty()) {
                Stream.of(question.getRank().getEntities())
                        .forEachIndexed(new JoinConsumer(entityMap, cardText, ", ", 2));
                // Cuts the last ', ' in the text, which is expected to follow the final joined
                // entity, so the list reads 'A, B' rather than 'A, B, '.
                cardText.replace(cardText.lastIndexOf(", "), cardText.lastIndexOf(", ") + 2, "");
            }

            // The 'On:' part needs both the rank's measure names and the query's measures, and it
            // lists only the measures that pass SegmentTypeMapFilter.
            if (question.getRank().getMeasures() != null && question.getMeasures() != null) {
                cardText.append(" ");

                cardText.append("*");
                cardText.append(" ");

                cardText.append("On: ");

                Stream.of(question.getMeasures())
                        .filter(new SegmentTypeMapFilter(question, 1))
                        .forEach(new AskCompletionAction(cardText, ", ", 1));

                cardText.replace(cardText.lastIndexOf(", "), cardText.lastIndexOf(", ") + 2, "");
            }

            if (question.getRank().getGroupEntities() != null && !question.getRank().getGroupEntities().isEmpty()) {
                cardText.append(" ");

                cardText.append("*");
                cardText.append(" ");

                cardText.append("By: ");


                Stream.of(question.getRank().getGroupEntities())
                        .forEach(new JoinConsumer(entityMap, cardText, ", ", 3));

                cardText.replace(cardText.lastIndexOf(", "), cardText.lastIndexOf(", ") + 2, "");
            }

            cardText.append(")");
            cardText.append(" ");
            cardText.append("*");
            cardText.append(" ");
        }

        if (question.getMeasures() != null && question.getMeasures().size() > 0) {
            // appending measures with label
            for (Measure measure : question.getMeasures()) {
                // Measures already listed under the rank's 'On:' part are skipped, matched by
                // name. A label is preferred over the name, and a measure with neither still
                // contributes its filters.
                if (question.getRank() != null && question.getRank().getMeasures() != null && question.getRank().getMeasures().contains(measure.getName())) {
                    continue;
                }

                // measure.label < measure.name
                if (measure.getLabel() != null) {
                    cardText.append(measure.getLabel());
                    cardText.append(" ");

                    cardText.append("*");
                    cardText.append(" ");
                }
                // measure.name
                else if (measure.getName() != null) {
                    cardText.append(measure.getName());
                    cardText.append(" ");

                    cardText.append("*");
                    cardText.append(" ");

                }

                // measure filters with label
                if (measure.getFilters() != null && measure.getFilters().size() > 0) {
                    cardText.append(filtersToString(measure.getFilters()));
                }
            }
        }

        if (question.getAttributes() != null && question.getAttributes().size() > 0) {
            // appending attributes label < attribute measures
            Stream.of(question.getAttributes())
                    .forEach(new JoinConsumer(entityMap, cardText, "*", 4));
        }


        // appending order type (Sort By) ( e.g., Sort By: Most recent )
        if (question.getOrder() != null) {
            cardText.append(orderToString(question.getOrder()));
            cardText.append(" ");
            cardText.append("*");
        }

        // Drops a final '*', such as the one the order part appends, and leaves the space before
        // it. Text ending in '* ' from the measure loop does not end with '*' and stays unchanged.
        if(cardText.toString().endsWith("*")) {
            cardText.deleteCharAt(cardText.lastIndexOf("*"));
        }

        return cardText.toString();
    }

    /**
     * Writes filters as ' label value op value ... ', starting and ending with a space. The
     * operator follows every value except the last value of the last filter, so each filter's own
     * operator also joins it to the next filter. For example, filter A with value x and operator
     * 'and', followed by filter B with value y, gives ' A x and B y '. A filter with no values
     * adds only its label.
     */
    public static String filtersToString(List<MeasureFilter> filters) {
        StringBuilder text = new StringBuilder(" ");

        int stepPosition = 0;
        int numberOfSteps = filters.size();

        for (MeasureFilter filter : filters) {
            // appending label (e.g., Ratings)
            text.append(filter.getLabel());

            int position = 0;
            int numberOfValues = filter.getValues() != null ? filter.getValues().size() : 0;

            if (filter.getValues() != null && numberOfValues > 0) {
                for (MeasureFilterValues filterValue : filter.getValues()) {
                    // appending label (e.g., 9 , is, 8, and, 7 )
                    text.append(" ");
                    text.append(filterValue.getLabel());

                    if (position != numberOfValues - 1 || stepPosition != numberOfSteps - 1) {
                        text.append(" ");
                        text.append(filter.getOperator().toString());
                        text.append(" ");
                    }

                    position++;
                }
            }

            stepPosition++;
        }

        text.append(" ");

        return text.toString();
    }

    /**
     * Sort order written as type, ' : ', then limit; for example, type Most recent with limit 5
     * gives 'Most recent : 5'.
     */
    public static String orderToString(Order order) {
        return order.getType() + " : " + order.getLimit();
    }

    /**
     * Joins the period's temporals through TemporalAppendConsumer, then deletes the comma
     * character of the last ', ' if one exists. With no period, no temporals or nothing appended,
     * it returns the select-period prompt string.
     */
    public static String getPeriodText(Context context, Query question) {
        StringBuilder periodText = new StringBuilder();
        PeriodElement period = question.getPeriod();

        if (period != null && period.getTemporals() != null) {
            Stream.of(period.getTemporals()).forEach(new TemporalAppendConsumer(periodText, 0));
            if (periodText.indexOf(", ") != -1) {
                periodText.deleteCharAt(periodText.lastIndexOf(", "));
            }
        }

        if (periodText.length() == 0) {
            periodText.append(context.getResources().getString(R.string.ASK_CARD_CTA_SELECT_PERIOD_TITLE));
        }

        return periodText.toString();
    }

    /**
     * Returns the formatted periodicity of the query's period. A null query, period or
     * periodicity, or an empty formatted result, gives the select-interval prompt instead.
     */
    public static String getIntervalText(Context context, Query question) {
        StringBuilder intervalText = new StringBuilder();

        if (question != null && question.getPeriod() != null) {
            PeriodElement period = question.getPeriod();

            if (period.getPeriodicity() != null) {
                intervalText.append(Utility.formatPeriodicity(period.getPeriodicity()));
            }
        }

        if (intervalText.length() == 0) {
            intervalText.append(context.getResources().getString(R.string.ASK_CARD_CTA_SELECT_INTERVAL_TITLE));
        }

        return intervalText.toString();
    }

    /**
     * Finds the Response in priority order: first the latest answer of an AnswerDomain or Answer,
     * then their own response, then a PeriodCrossover's answer or a Response itself. Any other
     * input, including null, and any response without a period display title give the
     * PERIOD_SELECTOR_TITLE string.
     */
    public static String getPeriodTitle(Object answer) {
        Response response = null;

        if (answer instanceof AnswerDomain && ((AnswerDomain) answer).getLatestAnswer() != null) {
            response = ((AnswerDomain) answer).getLatestAnswer().getAnswer();
        } else if (answer instanceof Answer && ((Answer) answer).getLatestAnswer() != null) {
            response = ((Answer) answer).getLatestAnswer().getAnswer();
        } else if (answer instanceof AnswerDomain) {
            response = ((AnswerDomain) answer).getResponse();
        } else if (answer instanceof Answer) {
            response = ((Answer) answer).getAnswer();
        } else if (answer instanceof PeriodCrossover) {
            response = ((PeriodCrossover) answer).getAnswer();
        } else if (answer instanceof Response) {
            response = (Response) answer;
        }

        StringBuilder text = new StringBuilder();

        if (response != null && response.getPeriodDisplayTitle() != null) {
            text.append(response.getPeriodDisplayTitle());
        } else {
            text.append(AskApplication.context.getString(R.string.PERIOD_SELECTOR_TITLE));
        }

        return text.toString();
    }

    /**
     * Rebuilds the interpretation for an AnswerDomain, Answer or Query and sets it on textView
     * with spans; for any other input the view is left unchanged. Each segment's end offset is
     * stored before ' * ' is appended, and at the end the trailing separator and its offset are
     * removed. The remaining offsets therefore mark where each separator starts. For example, with
     * only the measures Sales and Profit and the period off, 'Sales * Profit * ' with offsets [5,
     * 14] becomes 'Sales * Profit' with [5].
     */
    public static void bindInterpretation(Object answer, TextView textView, boolean isTracked, boolean isPeriodEnabled) {
        Query question = null;
        if (answer instanceof AnswerDomain) {
            question = ((AnswerDomain)answer).getQuery();
        } else if (answer instanceof Answer) {
            question = ((Answer)answer).getQuery();
        } else if (answer instanceof Query) {
            question = (Query) answer;
        }

        StringBuilder text = new StringBuilder();
        // Attribute start and end offsets are handed to AttributeConsumer to fill, then passed
        // with each start's index to AskResultConsumer when spans are applied.
        List<Integer> attributesStart = new ArrayList<>();
        List<Integer> attributesEnd = new ArrayList<>();
        List<Integer> segmentEndPositions = new ArrayList<>();
        Map<String, String> entityMap = new HashMap<>();
        List<String> measuresToHideList = new ArrayList<>();

        if (question != null) {
            if (question.getRank() != null) {
                if (question.getAttributes() != null) {
                    if (question.getRank().getEntities() != null) {
                        Stream.of(question.getRank().getEntities())
                                .forEach(new ai.cuddle.data.source.local.EntityMapConsumer(entityMap, 1));
                    }

                    if (question.getRank().getGroupEntities() != null) {
                        Stream.of(question.getRank().getGroupEntities())
                                .forEach(new ai.cuddle.data.source.local.EntityMapConsumer(entityMap, 2));
                    }

                    Stream.of(question.getAttributes())
                            .forEach(new ai.cuddle.data.source.local.EntityMapConsumer(entityMap, 3));
                }

                // appending rank type (Top/Bottom)
                text.append(Utility.formatRankType(question.getRank().getType()));

                // appending rank limit (e.g., 10 in Top 10 : [...])
                text.append(" ");
                text.append(question.getRank().getLimit());
                text.append(" ");

                text.append("(");

                // appending entities with labels
                if (question.getRank().getEntities() != null && !question.getRank().getEntities().isEmpty()) {
                    question.getRank().getEntities().size();
                    Stream.of(question.getRank().getEntities())
                            .forEachIndexed(new JoinConsumer(entityMap, text, ", ", 0));
                    text.replace(text.lastIndexOf(", "), text.lastIndexOf(", ") + 2, "");
                    segmentEndPositions.add(text.length());
                    text.append(ASTERISK_DELIMITER);
                }

                if (question.getRank().getMeasures() != null && question.getMeasures() != null) {
                    // Measure names shown under 'On:'. The measures loop below skips them so they
                    // do not appear twice.
                    measuresToHideList = question.getRank().getMeasures();

                    text.append(ON_LABEL);

                    Stream.of(question.getMeasures())
                            .filter(new SegmentTypeMapFilter(question, 0))
                            .forEach(new AskCompletionAction(text, ", ", 0));

                    text.replace(text.lastIndexOf(", "), text.lastIndexOf(", ") + 2, "");

                    segmentEndPositions.add(text.length());
                    text.append(ASTERISK_DELIMITER);
                }

                if (question.getRank().getGroupEntities() != null && !question.getRank().getGroupEntities().isEmpty()) {
                    text.append(BY_LABEL);

                    Stream.of(question.getRank().getGroupEntities())
                            .forEach(new JoinConsumer(entityMap, text, ", ", 1));

                    text.replace(text.lastIndexOf(", "), text.lastIndexOf(", ") + 2, "");
                    segmentEndPositions.add(text.length());
                    text.append(ASTERISK_DELIMITER);
                }

                // Inside the rank parentheses, the last part's separator and its offset are
                // dropped. Then ')' closes the block and its end is recorded like any other
                // segment.
                segmentEndPositions.remove(segmentEndPositions.size() - 1);
                text.replace(text.lastIndexOf(ASTERISK_DELIMITER), text.lastIndexOf(ASTERISK_DELIMITER) + 3, "");
                text.append(")");
                segmentEndPositions.add(text.length());
                text.append(ASTERISK_DELIMITER);
            }

            if (question.getMeasures() != null && question.getMeasures().size() > 0) {
                TextView measureTextView;

                // appending measures with label
                for (Measure measure : question.getMeasures()) {
                    if (measuresToHideList != null && !measuresToHideList.isEmpty() && measuresToHideList.contains(measure.getName())) {
                        continue;
                    }

                    measureTextView = null;

                    // creating textView
                    if (measure.getLabel() != null) {
                        measureTextView = createInterpretationView(measure.getLabel(), false);
                    }
                    // creating textView
                    else if (measure.getName() != null) {
                        measureTextView = createInterpretationView(measure.getName(), false);
                    }

                    if (measureTextView != null) {
                        if (measure.getFilters() != null && measure.getFilters().size() > 0) {
                            // A filtered measure shows as its label, a space and the filter text,
                            // which itself starts and ends with a space.
                            String filterString = measureTextView.getText() + " " + filtersToString(measure.getFilters());
                            measureTextView.setText(filterString);
                            text.append(filterString);
                            segmentEndPositions.add(text.length());
                            text.append(ASTERISK_DELIMITER);
                        }
                        // appending measures without filters
                        else {
                            text.append(measureTextView.getText());
                            segmentEndPositions.add(text.length());
                            text.append(ASTERISK_DELIMITER);
                        }
                    }
                }
            }

            // The shared builder, all three offset lists and the separator are passed to
            // AttributeConsumer, so attribute text continues the same string and bookkeeping.
            if (question.getAttributes() != null && question.getAttributes().size() > 0) {
                // appending attributes label < attribute measures
                Stream.of(question.getAttributes())
                        .forEach(new AttributeConsumer(
                                entityMap,
                                isTracked,
                                text,
                                attributesStart,
                                attributesEnd,
                                question,
                                segmentEndPositions,
                                ASTERISK_DELIMITER));
            }

            // appending order type (Sort By) ( e.g., Sort By: Most recent )
            if (question.getOrder() != null) {
                text.append(orderToString(question.getOrder()));
                segmentEndPositions.add(text.length());
                text.append(ASTERISK_DELIMITER);
            }

            // The period title is looked up on the original answer object through getPeriodTitle.
            if(isPeriodEnabled) { // whether to show or not
                text.append(getPeriodTitle(answer));
                segmentEndPositions.add(text.length());
                text.append(ASTERISK_DELIMITER);
            }

            // Removes the final ' * ' and its recorded offset; the size check keeps remove from
            // running on an empty list.
            if (text.lastIndexOf(ASTERISK_DELIMITER) != -1) {
                text.replace(text.lastIndexOf(ASTERISK_DELIMITER), text.lastIndexOf(ASTERISK_DELIMITER) + 3, "");
                if (segmentEndPositions.size() > 0) {
                    segmentEndPositions.remove(segmentEndPositions.size() - 1);
                }
            }
            // Spans are added only once the text is final, because every recorded offset refers to
            // this exact string.
            SpannableString spannableString = new SpannableString(text.toString());

            Stream.of(segmentEndPositions).forEach(new ScheduleEventRunnable(spannableString, ASTERISK_DELIMITER, textView));
            Stream.of(attributesStart).forEachIndexed(new spans.AskResultConsumer(spannableString, attributesEnd));

            textView.setText(spannableString);

            // The touch listener gets the same spannable, so it sees the spans just set.
            textView.setOnTouchListener(new TouchTextView(spannableString));
        }
    }

    /**
     * Like getPeriodTitle for an Answer, but it does not consult the latest answer and returns an
     * empty string instead of the selector title.
     */
    public static String getPeriodDisplayTitleOrEmpty(Answer answer) {
        String title = "";
        Response response = answer.getAnswer();

        if (response != null && response.getPeriodDisplayTitle() != null) {
            title = response.getPeriodDisplayTitle();
        }

        return title;
    }

}
