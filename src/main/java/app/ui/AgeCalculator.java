package app.ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Age from a birthday, and date formatting.
 */
public final class AgeCalculator {
   private static final String DEFAULT_PATTERN = "yyyy-MM-dd";

   private AgeCalculator() {
   }

   /**
    * Whole years from birthday to today; a null birthday gives 0. A birthday later this year is
    * not counted yet, so 2000-12-31 gives 24 on 2025-06-01.
    */
   public static int calculateAge(Date birthday) {
      if (birthday == null) {
         return 0;
      }
      Calendar now = Calendar.getInstance();
      Calendar birth = Calendar.getInstance();
      birth.setTime(birthday);
      int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
      if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
         age--;
      }
      return age;
   }

   public static int getAge(Date birthday) {
      return calculateAge(birthday);
   }

   // A null pattern means yyyy-MM-dd.
   public static String formatDate(long millis, String pattern) {
      return format(new Date(millis), pattern);
   }

   public static String formatDate(Date date, String pattern) {
      return format(date, pattern);
   }

   public static String format(Date date, String pattern) {
      return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.getDefault()).format(date);
   }
}
