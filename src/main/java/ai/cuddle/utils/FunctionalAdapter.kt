/*
 * Bundles many small callbacks into one class, where an integer kind picks the behaviour each
 * interface method runs, so one instance can serve as a stream predicate, mapper or consumer, an
 * RxJava function or consumer, or a Compose visual transformation. The companion instances fix the
 * kind for each use. Each method then switches on that kind: test filters map entries, elements,
 * files and WorkInfo records, apply casts or wraps values, and accept deletes files or logs
 * errors. A kind with no branch in a method falls through to that method's default, and filter
 * ignores kind entirely.
 */
package ai.cuddle.utils

import ai.cuddle.StringBuilderFactory
import ai.cuddle.data.source.remote.ErrorLogUtils
import ai.cuddle.models.answer.Query
import ai.cuddle.models.query.interpretation.elements.AbstractElement
import ai.cuddle.models.query.interpretation.elements.measure.MeasureElement
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.work.WorkInfo
import com.annimon.stream.function.Consumer
import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate
import io.reactivex.internal.operators.observable.ObservableJust
import java.io.File

// Shared implementation of several functional interfaces; the behaviour is selected by kind.
class FunctionalAdapter(val kind: Int) : Predicate<Any>, Function<Any, Any>, Consumer<Any>, io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Function<Any, Any>, VisualTransformation, androidx.core.util.Predicate<Any> {

  companion object {
    @JvmField
    val benchmarkAcrossEntryFilter = FunctionalAdapter(0)

    @JvmField
    val benchmarkAcrossQueryFilter = FunctionalAdapter(1)

    @JvmField
    val byPillEntryFilter = FunctionalAdapter(2)

    @JvmField
    val byPillQueryFilter = FunctionalAdapter(3)

    @JvmField
    val periodElementFilter = FunctionalAdapter(4)

    @JvmField
    val periodCategoryFilter = FunctionalAdapter(5)

    @JvmField
    val measureElementMapper = FunctionalAdapter(6)

    @JvmField
    val measureCategoryFilter = FunctionalAdapter(7)

    @JvmField
    val measureElementCaster = FunctionalAdapter(8)

    @JvmField
    val businessObjectCategoryFilter = FunctionalAdapter(9)

    @JvmField
    val attributeCategoryFilter = FunctionalAdapter(10)

    @JvmField
    val wavFileFilter = FunctionalAdapter(11)

    @JvmField
    val enqueuedWorkFilter = FunctionalAdapter(13)

    @JvmField
    val updateTokenErrorLogger = FunctionalAdapter(14)

    @JvmField
    val registerTokenErrorLogger = FunctionalAdapter(15)

    @JvmField
    val finishedWorkFilter = FunctionalAdapter(16)

    @JvmField
    val enqueuedWorkFilterTwo = FunctionalAdapter(17)

    @JvmField
    val enqueuedWorkFilterThree = FunctionalAdapter(18)

    @JvmField
    val enqueuedWorkFilterFour = FunctionalAdapter(19)

    @JvmField
    val enqueuedWorkFilterFive = FunctionalAdapter(20)

    @JvmField
    val throwableIgnorer = FunctionalAdapter(21)

    @JvmField
    val observableJustWrapper = FunctionalAdapter(22)

    @JvmField
    val nullStringFilter = FunctionalAdapter(23)

    @JvmField
    val nullUriFilter = FunctionalAdapter(24)
  }

  override fun test(value: Any): Boolean {
    return when (kind) {
      // Kinds 0 to 3 expect a Map.Entry whose value is a Query, and they compare its type ignoring
      // case, so "benchmark_across" also matches. Any other input throws ClassCastException.
      0 -> ((value as Map.Entry<*, *>).value as Query).type.equals(
        "BENCHMARK_ACROSS", true
      )
      1 -> ((value as Map.Entry<*, *>).value as Query).type.equals(
        "BENCHMARK_ACROSS", true
      )
      2 -> ((value as Map.Entry<*, *>).value as Query).type.equals(
        "BY_PILL", true
      )
      3 -> ((value as Map.Entry<*, *>).value as Query).type.equals("BY_PILL", true)
      // The !! makes an element with a null category throw NullPointerException rather than being
      // filtered out, and the same holds for kinds 5, 7, 9 and 10.
      4 -> (value as AbstractElement).category!! == AbstractElement.CategoryType.PERIOD
      5 -> (value as AbstractElement).category!! == AbstractElement.CategoryType.PERIOD

      7 -> (value as AbstractElement).category!! == AbstractElement.CategoryType.MEASURE

      9 -> (value as AbstractElement).category!! == AbstractElement.CategoryType.BUSINESS_OBJECT

      10 -> (value as AbstractElement).category!! == AbstractElement.CategoryType.ATTRIBUTE

      // Directories are rejected even when their name ends in .wav. The suffix check is
      // case-sensitive, so "a.WAV" fails.
      11 -> (value as File).run { !isDirectory && name.endsWith(".wav") }
      13 -> (value as WorkInfo).run { state == WorkInfo.State.ENQUEUED }
      // Only SUCCEEDED or CANCELLED pass here, so FAILED, RUNNING and BLOCKED work is filtered
      // out.
      16 -> (value as WorkInfo).run { state == WorkInfo.State.SUCCEEDED || state == WorkInfo.State.CANCELLED }
      17 -> (value as WorkInfo).run { state == WorkInfo.State.ENQUEUED }
      18 -> (value as WorkInfo).run { state == WorkInfo.State.ENQUEUED }
      19 -> (value as WorkInfo).run { state == WorkInfo.State.ENQUEUED }
      20 -> (value as WorkInfo).run { state == WorkInfo.State.ENQUEUED }
      else -> false
    }
  }

  override fun apply(value: Any): Any {
    return when (kind) {
      // Kinds 6 and 8 only cast, throwing ClassCastException for anything that is not a
      // MeasureElement. Every other kind, not just 22, wraps the value in a single-item
      // ObservableJust.
      6 -> value as MeasureElement
      8 -> value as MeasureElement
      else -> ObservableJust(value)
    }
  }

  override fun accept(value: Any) {
    when (kind) {
      12 -> (value as File).delete()
      // Both logger kinds pass the throwable with a message builder whose prefix names the token
      // call that failed. A non-Throwable value throws ClassCastException.
      14 -> ErrorLogUtils.logError(value as Throwable, StringBuilderFactory.newBuilder("UpdateToken -> service failed "), "RegisterToken")
      15 -> ErrorLogUtils.logError(value as Throwable, StringBuilderFactory.newBuilder("RegisterToken -> service failed "), "RegisterToken")
      // Kind 21 and any kind without a branch here ignore the value.
      21 -> return
      else -> return
    }
  }

  override fun filter(text: AnnotatedString): TransformedText {
    // Returns the text unchanged with identity offsets for every kind, so cursor positions map one
    // to one.
    return TransformedText(text, OffsetMapping.Identity)
  }
}
