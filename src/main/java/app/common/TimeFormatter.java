/*
 * Formats a message time relative to now. The same day gives hour and zero-padded minute, and the
 * previous day of the same year adds a string resource prefix. Anything else gives year/month/day
 * plus the time, followed by a trailing space.
 */
package app.common;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class TimeFormatter {
    public static String formatMessageTime(Context context, Date time) {
        if (time == null)
            return null;
        Calendar currentTime = Calendar.getInstance();
        Calendar messageTime = Calendar.getInstance();
        int currentDayOfyear = currentTime.get(Calendar.DAY_OF_YEAR);
        int currentYear = currentTime.get(Calendar.YEAR);
        messageTime.setTime(time);
        int messageYear = messageTime.get(Calendar.YEAR);
        int messageDayOfyear = messageTime.get(Calendar.DAY_OF_YEAR);
        int minute = messageTime.get(Calendar.MINUTE);
        // The hour is unpadded and the minute padded, as in 9:05.
        String messageTimeStr = messageTime.get(Calendar.HOUR_OF_DAY)+":"+(minute<10 ? "0"+minute : minute);
        int messageDayofWeek = messageTime.get(Calendar.DAY_OF_WEEK);
        if (currentDayOfyear == messageDayOfyear && currentYear == messageYear) {
            return messageTimeStr;
        } else if(currentDayOfyear - messageDayOfyear == 1 && currentYear == messageYear) {// 昨天
            return  context.getString(2131952552) + messageTimeStr;
        } else {
            // MONTH is zero-based, hence the +1.
            return messageYear + "/" + (messageTime.get(Calendar.MONTH)+1) + "/" + messageTime.get(Calendar.DATE) + " " + messageTimeStr + " ";
        }
    }
}
