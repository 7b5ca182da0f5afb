/*
 * Turns a "day/month/year" birth date string into an age measured against the device clock. The
 * age comes back either as whole years or as text such as "2 years 3 months". calculate parses the
 * string and reads today's date from Calendar, with the month shifted to 1-based. It then hands
 * off to one of two helpers that subtract the dates the way column subtraction borrows.
 */
package com.quanodex.healthiertogether.Utilities;

import android.text.TextUtils;

import java.util.Calendar;

public class AgeCalculator {
    static String findAge(int current_date, int current_month, int current_year, int birth_date, int birth_month, int birth_year) {
        // Days per month, with February fixed at 28. It is indexed by birth_month - 1, so
        // birth_month must be 1 to 12.
        int month[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        // Borrows a month when the birth day hasn't come yet. For today 5/3/2024 and birth
        // 20/1/2000: 5 < 20, so the month becomes 2 and the date becomes 5 + 31 = 36.
        if (birth_date > current_date) {
            current_month = current_month - 1;
            current_date = current_date + month[birth_month - 1];
        }
        // Continuing the example: 1 > 2 is false, so the result is date 16, month 1, year 24,
        // giving "24 years 1 month".
        if (birth_month > current_month) {
            current_year = current_year - 1;
            current_month = current_month + 12;
        }

        int calculated_date = current_date - birth_date;
        int calculated_month = current_month - birth_month;
        int calculated_year = current_year - birth_year;
        StringBuilder ageStringBuilder = new StringBuilder();
        if (calculated_year > 0) {
            ageStringBuilder.append(calculated_year).append((calculated_year == 1) ? " year" : " years");
        }
        // Returns right away once months are present, so days never appear alongside months.
        if (calculated_month > 0) {
            if (!TextUtils.isEmpty(ageStringBuilder))
                ageStringBuilder.append(" ");
            ageStringBuilder.append(calculated_month).append((calculated_month == 1) ? " month" : " months");
            return ageStringBuilder.toString();
        }
        // Days are written only when both years and months are zero, for example "0 day", "1 day"
        // or "5 days". With years but no months, the text is just "N years".
        if (ageStringBuilder.length() == 0)
            ageStringBuilder.append(calculated_date == 0 || calculated_date == 1 ? calculated_date + " day" :
                    calculated_date + " days");
        return ageStringBuilder.toString();
    }

    public static String calculate(String dob, boolean isYear) {
        // Expects exactly three integer parts: day, month, year. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] dobArr = dob.split("/");
        String dayStr = dobArr[0];
        String monthStr = dobArr[1];
        String yearStr = dobArr[2];
        Integer[] dobParts = new Integer[]{Integer.valueOf(dayStr), Integer.valueOf(monthStr), Integer.valueOf(yearStr)};


        long current_time = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(current_time);

        int date = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is 0-based, so it is raised to match the 1-based birth month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        int birth_date = dobParts[0];
        int birth_month = dobParts[1];
        int birth_year = dobParts[2];

        if (isYear) {
            return findAgeInExactYears(date, month, year, birth_date, birth_month, birth_year);
        } else
            return findAge(date, month, year, birth_date, birth_month, birth_year);
    }

    /**
     * Decrements without adding days. For today 5/3/2024 and birth 20/3/2000: the month becomes 2,
     * then 3 > 2 lowers the year to 2023, which returns "23".
     */
    static String findAgeInExactYears(int current_date, int current_month, int current_year, int birth_date, int birth_month, int birth_year) {
        if (birth_date > current_date) {
            current_month--;
        }
        if (birth_month > current_month) {
            current_year--;
        }
        int calculated_year = current_year - birth_year;
        return String.valueOf(calculated_year);
    }
}
