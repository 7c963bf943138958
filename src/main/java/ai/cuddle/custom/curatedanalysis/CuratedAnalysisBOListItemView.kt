/*
 * A LinearLayout that shows a title above a panel of clickable text rows built from whatever item
 * is set. The constructor inflates the layout into binding, reads the title from styled attributes
 * and calls initComponents. setItem, setItemEnabled and setTitle store a value and call
 * initComponents again, which clears the panel and rebuilds it. A String item becomes one row
 * whose '*' markers are drawn with AnswerQIDotSpan. An Attribute item becomes one row per labelled
 * business object, and its click reports a narrowed Attribute to boCallback. A List item becomes
 * one row per labelled Attribute, handed to AttributeClickListener.
 */
package ai.cuddle.custom.curatedanalysis

import ai.cuddle.ActionClickListener2
import ai.cuddle.AskApplication
import ai.cuddle.AttributeClickListener
import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.custom.span.AnswerQIDotSpan
import ai.cuddle.databinding.CuratedAnalysisBoDialogListItemsBinding
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.AttributeFilters
import ai.cuddle.sift.R
import ai.cuddle.utils.dpToPx
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class CuratedAnalysisBOListItemView : LinearLayout {

    /**
     * Only this four-argument constructor exists, and defStyleRes goes only to
     * obtainStyledAttributes, not to super. binding must be assigned before initComponents runs,
     * because initComponents dereferences it with !!.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {

        // Inflated with attachToRoot false, so the addView call below attaches it exactly once.
        val view = LayoutInflater.from(context).inflate(R.layout.curated_analysis_bo_dialog_list_items, this, false)

        val bind = CuratedAnalysisBoDialogListItemsBinding.bind(view)

        binding = bind
        addView(view)

        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.CuratedAnalysisBOListItemView,
            defStyleAttr,
            defStyleRes
        )

        // Index 0 is the first attribute of the CuratedAnalysisBOListItemView styleable and yields
        // null when it is not set; the typed array must be recycled only after this read.
        title = styledAttrs.getString(0)
        styledAttrs.recycle()

        initComponents()

    }

    private var binding: CuratedAnalysisBoDialogListItemsBinding? = null


    private var title: String ?= null

    private var item: Any? = null

    /**
     * Affects only the text colour of a String row: ink when true, text_04 when false.
     */
    internal var itemEnabled: Boolean = true

    /**
     * spanMarker is the character drawn as a dot; spanReplacement overwrites each handled marker
     * in the working copy so the search loop moves past it.
     */
    private val spanMarker : String = "*"
    private val spanReplacement : String  = "#"

    internal var callback: (() -> Unit) = {}

    /**
     * Receives the Attribute narrowed to the clicked business object; it is read at click time, so
     * setting it after setItem still takes effect.
     */
    private var boCallback: ((Attribute) -> Unit) = {}

    private var source: String = "ASK_FRAGMENT"

    /**
     * A null title leaves the current title text in place. A null item leaves the existing rows
     * untouched, since the panel is cleared only when item is non-null. Items that are not a
     * String, Attribute or List leave the panel empty.
     */
    fun initComponents() {

        if (title != null) {
            binding!!.titleText.text = title
        }

        if (item != null) {
            binding!!.itemListPanel.removeAllViews()
            if (item is String) {
                val titleVal = (item as String?)!!

                val itemTextview = TextView(context)
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                itemTextview.layoutParams = lp

                itemTextview.text = titleVal
                itemTextview.maxLines = 2
                itemTextview.ellipsize = TextUtils.TruncateAt.END
                itemTextview.minHeight = 32.dpToPx()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    itemTextview.setTextAppearance(R.style.BigDefaultBold)
                } else {
                    itemTextview.setTextAppearance(context, R.style.BigDefaultBold)
                }
                itemTextview.setTextColor(if (itemEnabled) ContextCompat.getColor(context, R.color.ink) else ContextCompat.getColor(context, R.color.text_04))

                var questionText = titleVal

                val markerIndex = questionText.lastIndexOf(spanMarker)

                if (markerIndex == -1) {
                    // do nothing
                } else {
                    // Keep the text before the last marker and draw the remaining markers as dots
                    val trimLength = titleVal.length - markerIndex
                    var renderStart = titleVal.length - trimLength
                    if (renderStart < 0) {
                        renderStart = 0
                    }
                    // renderStart works out to markerIndex itself. For example, "A*B*C" gives
                    // markerIndex 3, trimLength 2 and renderStart 3, so questionText becomes
                    // "A*B".
                    questionText = titleVal.take(renderStart)
                    val spans = SpannableString(questionText)

                    var searchIndex = questionText.indexOf(spanMarker)

                    while(searchIndex!= -1) {
                        val i= questionText.indexOf(spanMarker)
                        spans.setSpan(
                            AnswerQIDotSpan(
                                ContextCompat.getColor(
                                    AskApplication.context,
                                    R.color.ink
                                ), spanMarker, itemTextview.textSize.toInt()
                            ),
                            i,
                            i + spanMarker.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        // Swapping the handled '*' for '#' lets the next indexOf find the
                        // following marker; without it the loop would keep finding the same index.
                        // spans still holds the original '*', now covered by the dot span. For
                        // "A*B", one span covers index 1 to 2 and the loop then stops.
                        questionText = questionText.replaceFirst(spanMarker, spanReplacement)

                        searchIndex= questionText.indexOf(spanMarker)

                    }
                    // Replaces the plain text set earlier. A title whose only marker is trailing,
                    // such as "AB*", ends up as plain "AB".
                    itemTextview.text = spans
                }

                // The row click is routed through a DispatchingClickListener constructed with this
                // view.
                itemTextview.setOnClickListener(DispatchingClickListener(this))

                binding!!.itemListPanel.addView(itemTextview)
            } else if (item is Attribute) {
                val attribute = item as Attribute
                val attributeFilters: List<AttributeFilters>? = attribute.businessObjects

                var i = 0
                // total is 0 for a null or empty list, and in that case no rows are added.
                val total = if(attributeFilters.isNullOrEmpty()) 0 else attributeFilters.size
                if (!attributeFilters.isNullOrEmpty()) {
                    for (businessObject in attributeFilters) {
                        // The post-increment compares the index before stepping, so 3 filters get
                        // margins of 16dp, 16dp and 0. Filters skipped for a null label still
                        // count, so if the last filter has no label, the last visible row keeps
                        // its 16dp margin.
                        val lastItem = (i++) == total -1
                        val lp = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                        val bottomMargin = if (lastItem) 0 else 16.dpToPx()
                        lp.setMargins(0, 0, 0, bottomMargin)

                        val filterName = businessObject.label
                        // Sets the clicked filter's filterValue to its label, then passes
                        // boCallback a copy of the current item whose businessObjects holds only
                        // that filter. item and boCallback are read when the row is clicked, not
                        // when it is built.
                        var onClick : (AttributeFilters) -> Unit = {
                            it.filterValue = it.label
                            boCallback.invoke(
                                (item as Attribute).copy(
                                    businessObjects = listOf(it)
                                )
                            )
                        }

                        if(filterName != null) {
                            val itemTextview = TextView(context)
                            itemTextview.layoutParams = lp
                            itemTextview.text = filterName

                            itemTextview.minHeight = 32.dpToPx()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                itemTextview.setTextAppearance(R.style.BigDefaultBold)
                            } else {
                                itemTextview.setTextAppearance(context, R.style.BigDefaultBold)
                            }
                            itemTextview.setTextColor(ContextCompat.getColor(context, R.color.ink))
                            itemTextview.setOnClickListener(ActionClickListener2(this, onClick as (AttributeFilters?) -> Unit, businessObject))

                            binding!!.itemListPanel.addView(itemTextview)
                        }
                    }

                }

            } else if (item is List<*>) {

                val attrs = item as List<*>

                var i = 0
                val total = attrs.size

                for (attr in attrs) {
                    // Elements that are not Attributes add no row but still advance i, so the
                    // last-row margin follows list positions, not visible rows.
                    val lastItem = (i++) == total -1
                    if (attr is Attribute) {
                        val lp = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val bottomMargin = if (lastItem) 0 else 16.dpToPx()
                        lp.setMargins(0, 0, 0, bottomMargin)

                        val attributeDefinition = attr as Attribute
                        // The Attribute given to AttributeClickListener has no business objects,
                        // unlike the Attribute branch, which keeps the clicked one.
                        val attribute = attributeDefinition.copy(businessObjects = null)
                        attribute.businessObjects = null
                        val filterName = attributeDefinition.label

                        if(filterName != null) {
                            val itemTextview = TextView(context)
                            itemTextview.layoutParams = lp
                            itemTextview.text = filterName

                            itemTextview.minHeight = 32.dpToPx()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                itemTextview.setTextAppearance(R.style.BigDefaultBold)
                            } else {
                                itemTextview.setTextAppearance(context, R.style.BigDefaultBold)
                            }
                            itemTextview.setTextColor(ContextCompat.getColor(context, R.color.ink))
                            itemTextview.setOnClickListener(AttributeClickListener(this, attribute))

                            binding!!.itemListPanel.addView(itemTextview)
                        }
                    }
                }

            }

        }
    }

    fun getItem() : Any? {
        return item
    }

    /**
     * setItem, setItemEnabled and setTitle each rebuild the rows immediately through
     * initComponents.
     */
    fun setItem(envData: Any?) {
        item = envData
        initComponents()
    }

    fun setItemEnabled(envData: Boolean) {
        itemEnabled = envData
        initComponents()
    }

    fun getSource() : String {
        return source
    }

    /**
     * setSource, setCallback and setBoCallback only store the new value and do not rebuild any
     * rows.
     */
    fun setSource(envData: String) {
        source = envData
    }


    fun getTitle() : String? {
        return title
    }

    fun setTitle(envData: String?) {
        title = envData
        initComponents()
    }

    fun getCallback() : (() -> Unit) {
        return callback
    }

    fun setCallback(envData: (() -> Unit)) {
        callback = envData
    }

    fun getBoCallback() : ((Attribute) -> Unit) {
        return boCallback
    }

    fun setBoCallback(envData: ((Attribute) -> Unit)) {
        boCallback= envData
    }
}
