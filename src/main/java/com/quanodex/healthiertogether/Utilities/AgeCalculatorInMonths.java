/*
 * Counts the whole months between a birth date and today's device date. It uses the same parsing
 * and day/month borrowing as AgeCalculator.findAge, but adds years × 12 to the leftover months
 * instead of building text.
 */
package com.quanodex.healthiertogether.Utilities;

import java.util.Calendar;

public class AgeCalculatorInMonths {

    /**
     * dob uses the same "day/month/year" format as AgeCalculator.calculate. Returns the whole months
     * elapsed.
     */
    public static int calculate(String dob) {
        String[] dobArr = dob.split("/");
        String dayStr = dobArr[0];
        String monthStr = dobArr[1];
        String yearStr = dobArr[2];
        Integer[] dobParts = new Integer[]{Integer.valueOf(dayStr), Integer.valueOf(monthStr), Integer.valueOf(yearStr)};

        long current_time = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(current_time);

        int date = calendar.get(Calendar.DAY_OF_MONTH);
        // Shifted to 1-based so it lines up with birth_month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        int birth_date = dobParts[0];
        int birth_month = dobParts[1];
        int birth_year = dobParts[2];

        return (findAge(date, month, year, birth_date, birth_month, birth_year));
    }

    static int findAge(int current_date, int current_month, int current_year, int birth_date, int birth_month, int birth_year) {
        int month[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        // The day comparison decides whether the current month counts. For today 10/6/2024 and
        // birth 15/4/2023: 10 < 15 gives month 5, 4 > 5 is false, so months = 1 and years = 1, for
        // a total of 13.
        if (birth_date > current_date) {
            current_month = current_month - 1;
            current_date = current_date + month[birth_month - 1];
        }
        if (birth_month > current_month) {
            current_year = current_year - 1;
            current_month = current_month + 12;
        }

        int calculated_month = current_month - birth_month;
        int calculated_year = current_year - birth_year;
        int totalMonths = 0;
        // Negative years or months are skipped, so a birth date in the future yields 0 rather than
        // a negative count.
        if (calculated_year > 0)
            totalMonths = calculated_year * 12;
        if (calculated_month > 0)
            totalMonths += calculated_month;
        return totalMonths;
    }
}
