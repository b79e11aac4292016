/*
 * Formats durations as clock strings and timestamps relative to the device's local calendar day.
 * formatRelativeTime finds the local midnights of yesterday, today and tomorrow and passes the
 * timestamp to one of four RelativeTimeFormat methods. Two such strategies are built when the
 * class loads, and both prefix today and yesterday with labels read from app resources through
 * AppSession. So the application context must be available before this class is first touched.
 */
package app.ui;

import app.session.AppSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatter {
   public static final String todayLabel;
   public static final String yesterdayLabel;
   public static final RelativeTimeFormat listTimeFormatter;
   public static final RelativeTimeFormat chatTimeFormatter;

   /**
    * The GMT zone makes the value read as elapsed time: 65000 becomes "01:05" and 3725000 becomes
    * "01:02:05". HH is hour of day, so 25 hours (90000000) wraps to "01:00:00".
    */
   public static String formatDuration(long durationMillis) {
      if (durationMillis <= 0L) {
         return "00:00";
      } else {
         SimpleDateFormat formatter;
         if (durationMillis < 3600000L) {
            formatter = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
         } else {
            formatter = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
         }

         formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
         return formatter.format(durationMillis);
      }
   }

   public static String formatRelativeTime(long messageTime, RelativeTimeFormat relativeFormatter) {
      // A null strategy gives an empty string instead of throwing.
      if (relativeFormatter == null) {
         return "";
      } else {
         Calendar today = Calendar.getInstance();
         // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; zeroing them
         // gives today's local midnight.
         today.set(11, 0);
         today.set(12, 0);
         today.set(13, 0);
         today.set(14, 0);
         long todayZeroMillis = today.getTimeInMillis();
         if (messageTime < todayZeroMillis) {
            Calendar yesterday = Calendar.getInstance();
            // Field 5 is DAY_OF_MONTH, and add rolls across month and year boundaries before the
            // time is truncated.
            yesterday.add(5, -1);
            yesterday.set(11, 0);
            yesterday.set(12, 0);
            yesterday.set(13, 0);
            yesterday.set(14, 0);
            long yesterdayZeroMillis = yesterday.getTimeInMillis();
            // A strict comparison, so a timestamp exactly at yesterday's midnight falls through to
            // formatOlderDate.
            if (messageTime > yesterdayZeroMillis) {
               return relativeFormatter.formatYesterdayTime(messageTime);
            } else {
               return relativeFormatter.formatOlderDate(messageTime);
            }
         } else {
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(5, 1);
            tomorrow.set(11, 0);
            tomorrow.set(12, 0);
            tomorrow.set(13, 0);
            tomorrow.set(14, 0);
            long tomorrowZeroMillis = tomorrow.getTimeInMillis();
            // Only timestamps at or after tomorrow's midnight, which lie in the future, reach
            // formatDateTime.
            if (messageTime < tomorrowZeroMillis) {
               return relativeFormatter.formatTodayTime(messageTime);
            } else {
               return relativeFormatter.formatDateTime(messageTime);
            }
         }
      }
   }

   static {
      // Resolved once when the class loads; the labels keep that value for the life of the
      // process.
      todayLabel = AppSession.getAppContext().getString(2131952349);
      yesterdayLabel = AppSession.getAppContext().getString(2131952552);
      // Each SimpleDateFormat here uses the default locale and time zone, and a new one is made
      // per call. The list and chat strategies return the same text in all four cases.
      listTimeFormatter = new RelativeTimeFormat() {
         @Override
         public String formatTodayTime(long timeMillis) {
            return TimeFormatter.todayLabel + " " + (new SimpleDateFormat("HH:mm")).format(new Date(timeMillis));
         }

         @Override
         public String formatYesterdayTime(long timeMillis) {
            return TimeFormatter.yesterdayLabel + " " + (new SimpleDateFormat("HH:mm")).format(new Date(timeMillis));
         }

         @Override
         public String formatDateTime(long timeMillis) {
            return (new SimpleDateFormat("MM/dd/yyyy HH:mm")).format(new Date(timeMillis));
         }

         @Override
         public String formatOlderDate(long timeMillis) {
            return (new SimpleDateFormat("MM/dd/yyyy HH:mm")).format(new Date(timeMillis));
         }
      };
      chatTimeFormatter = new RelativeTimeFormat() {
         @Override
         public String formatTodayTime(long timeMillis) {
            return TimeFormatter.todayLabel + " " + (new SimpleDateFormat("HH:mm")).format(new Date(timeMillis));
         }

         @Override
         public String formatYesterdayTime(long timeMillis) {
            return TimeFormatter.yesterdayLabel + " " + (new SimpleDateFormat("HH:mm")).format(new Date(timeMillis));
         }

         @Override
         public String formatDateTime(long timeMillis) {
            return (new SimpleDateFormat("MM/dd/yyyy HH:mm")).format(new Date(timeMillis));
         }

         @Override
         public String formatOlderDate(long timeMillis) {
            return (new SimpleDateFormat("MM/dd/yyyy HH:mm")).format(new Date(timeMillis));
         }
      };
   }

   /**
    * The strategy formatRelativeTime picks from: today, yesterday, future (formatDateTime) and
    * before yesterday (formatOlderDate).
    */
   public interface RelativeTimeFormat {
      String formatTodayTime(long timeMillis);

      String formatYesterdayTime(long timeMillis);

      String formatDateTime(long timeMillis);

      String formatOlderDate(long timeMillis);
   }
}
