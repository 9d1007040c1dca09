/*
 * Shows a year-month-day picker set up by the page and returns the chosen date as a yyyyMMdd
 * string. onAction parses the start, end and default dates and the three colours, then builds the
 * picker with TimePickerBuilder. On selection it sends {"date": ...} through the callback, and
 * cancelling only dismisses. stringToCalendar and date2String use the same yyyyMMdd format for
 * dates in and out.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.DialogHelper;

@FeAction(name = "showDatePicker")
public class SoulTalkShowDatePickerAction extends WebAction {

    DialogHelper mDialogUtil = new DialogHelper();

    @Override
    public void onAction(Activity activity, JSONObject data,
                         HybridWebView.ReturnCallback returnCallback) throws JSONException {
        String title = data.optString("title");
        String titleColor = data.optString("titleColor");
        String cancelText = data.optString("cancelText");
        String cancelColor = data.optString("cancelColor");
        String submitText = data.optString("submitText");
        String submitColor = data.optString("submitColor");

        String startDate = data.optString("startDate");
        String endDate = data.optString("endDate");
        String defaultDate = data.optString("defaultDate");

        try {
            Calendar startDateCal = stringToCalendar(startDate);
            Calendar endDateCal = stringToCalendar(endDate);
            // A missing date arrives as "" from optString, and format.parse rejects that with
            // ParseException. All three dates must therefore be eight-digit year-month-day
            // strings.
            Calendar defaultDateCal = stringToCalendar(defaultDate);

            TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    mDialogUtil.dismissDialog();
                    JSONObject dataObj = new JSONObject();
                    try {
                        dataObj.put("date",date2String(date));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If the put fails, the object is still sent, without a date.
                    returnCallback.call(dataObj);
                }
            });
            // The six flags stand for year, month, day, hour, minute and second, so only the date
            // columns show. Color.parseColor throws IllegalArgumentException for an empty or
            // malformed colour, such as a missing titleColor, which ends in the catch below.
            builder.setType(new boolean[]{true, true, true, false, false, false})
            .setTitleText(title)
            .setTitleColor(Color.parseColor(titleColor))
            .setCancelText(cancelText)
                    .setCancelColor(Color.parseColor(cancelColor))
                    .setSubmitText(submitText)
                    .setSubmitColor(Color.parseColor(submitColor))
                    .setDate(defaultDateCal)
                    .setRangeDate(startDateCal,endDateCal)
                    .setCancelable(true).setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogUtil.dismissDialog();
                }
            });
            builder.build().show();
        } catch (ParseException | IllegalArgumentException | IndexOutOfBoundsException e) {
            // A parse or colour error only prints the trace. No picker appears and the page gets
            // no reply.
            e.printStackTrace();
        }
    }

    String date2String(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return  sdf.format(date);

    }

    Calendar stringToCalendar(String str) throws ParseException {
        // SimpleDateFormat is lenient by default, so an out-of-range value such as month 13 rolls
        // over into the next year instead of failing.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = format.parse(str);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
}
