/*
 * Turns opening hours into a list of one-entry maps, each from a day name to its hours text. One
 * method converts a supplied list of OpeningHoursDTO. The other builds a fixed default week.
 */
package com.quanodex.healthiertogether.Object;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpeningHours {

  private static final String[] Days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

  public static ArrayList<HashMap<String, String>> getOpeningHoursMap(List<OpeningHoursDTO> openingHoursList) {
    ArrayList<HashMap<String, String>> timeList = new ArrayList<HashMap<String, String>>();

    for (OpeningHoursDTO ohr : openingHoursList) {
      HashMap<String, String> dayEntry = new HashMap<>();
      // Closed days show "Closed" instead of their timings, and entries keep the input order; an
      // empty input list gives an empty result.
      dayEntry.put(ohr.getDay(), ohr.isOpen() ? ohr.getTimings() : "Closed");
      timeList.add(dayEntry);
    }
    return timeList;
  }

  /**
   * Always returns seven entries in Monday-to-Sunday order: weekdays get "08:00 - 18:30", and
   * Saturday and Sunday get "Closed".
   */
  public static ArrayList<HashMap<String, String>> getOpeningHours() {
    ArrayList<HashMap<String, String>> timeList = new ArrayList<HashMap<String, String>>();
    int i = 0;
    // A do-while loop is safe here because Days is a non-empty constant, so the first pass always
    // has a valid index.
    do {
      HashMap<String, String> dayEntry = new HashMap<>();
      if (Days[i].contains("Saturday") || Days[i].contains("Sunday")) {
        dayEntry.put(Days[i], "Closed");
      } else {
        dayEntry.put(Days[i], "08:00 - 18:30");
      }
      timeList.add(dayEntry);
      i++;
    } while (i < Days.length);
    return timeList;
  }
}
