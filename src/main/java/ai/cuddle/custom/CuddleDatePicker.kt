/*
 * Click listener for a TextView that opens a themed DatePickerDialog set to today, or to the date
 * already shown, with optional minimum and maximum dates. The picked date is written back in "MMM
 * dd, yyyy" form and passed to onDateSelected as that string plus its epoch milliseconds.
 */
package ai.cuddle.custom

import ai.cuddle.sift.R
import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

@Suppress("KDocUnresolvedReference")
class CuddleDatePicker(

    var context: Context,
    var mView: TextView,
    var onDateSelected: (selectedDateMilliSecs: String, selectedDate: Long) -> Unit,
    var minDate: Long = 0L,
    var maxDate: Long = 0L
): View.OnClickListener,DatePickerDialog.OnDateSetListener
{
    var datePickerDialog: DatePickerDialog? = null
    val dateFormat: SimpleDateFormat = SimpleDateFormat("MMM dd, yyyy")
    init {

        mView.setOnClickListener(this)
        // Not focusable, so a tap goes straight to onClick instead of first taking focus.
        mView.isFocusable = false
    }

    override fun onClick(v: View?) {

        // Get Current Date
        val c = Calendar.getInstance(TimeZone.getDefault())
        val mYear = c[Calendar.YEAR]
        val mMonth = c[Calendar.MONTH]
        val mDay = c[Calendar.DAY_OF_MONTH]
        datePickerDialog = DatePickerDialog(context, R.style.DialogTheme, this, mYear, mMonth, mDay)
        if(mView.text.isNotEmpty())
        {
            // The text must be in dateFormat's pattern; SimpleDateFormat.parse throws
            // ParseException for text it cannot read.
            c.time = dateFormat.parse(mView.text.toString())

            datePickerDialog?.updateDate(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
        }
        // Zero means no bound, so epoch 0 itself can never be set as a limit.
        if(minDate != 0L)
        {
            datePickerDialog?.datePicker?.minDate = minDate
        }
        if(maxDate != 0L)
        {
            datePickerDialog?.datePicker?.maxDate = maxDate
        }
        datePickerDialog?.show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        // Only the date fields are set, so the time of day stays at now; picking a day at 14:30
        // yields that day's 14:30 in milliseconds.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

        val dateInMillis = calendar.time

        mView.text = dateFormat.format(dateInMillis)

        onDateSelected.invoke(mView.text.toString(),dateInMillis.time)

    }

}
