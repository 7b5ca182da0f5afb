// Stands in for the app's service search web service (GP practices, pharmacies and A&E departments near a place).
package com.quanodex.healthiertogether.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Answers the body Utilities.createRequestBody builds ({"serviceType": "general_practice",
 * "pharmacy" or "ae_hospital", "searchBy": "point" with "latitude" and "longitude", or "postcode"
 * with "postcode"}) with the services of that type in services.json, nearest first, as
 * {"value": [ValueDTO...]}. A postcode must be known to postcodes.json or be a service's own; an
 * unknown one gets an answer without "value", which the app shows as no results.
 */
class ServiceSearch {

    private static final double EARTH_RADIUS_MILES = 3958.8;
    /** The most the app shows (its largest count filter). */
    private static final int MAX_RESULTS = 50;

    private final Path data;

    ServiceSearch(Path data) {
        this.data = data;
    }

    void search(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        JsonObject body = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
        JsonObject services = read("services.json");
        String type = body.get("serviceType").getAsString();
        if (!services.has(type)) {
            StubServer.send(exchange, 400, StubServer.message("Unknown service type: " + type));
            return;
        }
        double[] place = body.get("searchBy").getAsString().equals("point")
                ? new double[]{body.get("latitude").getAsDouble(), body.get("longitude").getAsDouble()}
                : postcode(body.get("postcode").getAsString(), services);
        if (place == null) {
            StubServer.send(exchange, 200, StubServer.message("Postcode not found"));
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement service : services.getAsJsonArray(type)) {
            found.add(result(service.getAsJsonObject(), place));
        }
        found.sort(Comparator.comparingDouble(result -> result.get("distanceMiles").getAsDouble()));
        JsonArray value = new JsonArray();
        found.stream().limit(MAX_RESULTS).forEach(value::add);
        JsonObject answer = new JsonObject();
        answer.add("value", value);
        StubServer.send(exchange, 200, answer);
    }

    /**
     * The data entry in the shape ValueDTO reads: Contacts and Metrics as JSON text, the "Hours"
     * map ("Monday": "09:00-13:00,14:00-18:00") as OpeningTimesV2 entries, one per session, and
     * the distance from the place.
     */
    private static JsonObject result(JsonObject service, double[] place) {
        JsonObject result = service.deepCopy();
        result.remove("Hours");
        result.add("OpeningTimesV2", openingTimes(service.getAsJsonObject("Hours")));
        result.addProperty("Contacts", service.get("Contacts").toString());
        result.addProperty("Metrics", service.get("Metrics").toString());
        result.addProperty("distanceMiles", miles(place[0], place[1],
                service.get("Latitude").getAsDouble(), service.get("Longitude").getAsDouble()));
        return result;
    }

    private static JsonArray openingTimes(JsonObject hours) {
        JsonArray times = new JsonArray();
        for (String day : hours.keySet()) {
            for (String session : hours.get(day).getAsString().split(",")) {
                String[] range = session.split("-");
                JsonObject time = new JsonObject();
                time.addProperty("Weekday", day);
                time.addProperty("Times", session);
                time.addProperty("OffsetOpeningTime", minutes(range[0]));
                time.addProperty("OffsetClosingTime", minutes(range[1]));
                time.addProperty("OpeningTimeType", "General");
                time.addProperty("IsOpen", true);
                times.add(time);
            }
        }
        return times;
    }

    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Matches ignoring case and spaces, first in postcodes.json ("M1 1AE": [lat, lng]), then
     * among the services' own postcodes.
     */
    private double[] postcode(String query, JsonObject services) throws IOException {
        String wanted = normalise(query);
        for (Map.Entry<String, JsonElement> known : read("postcodes.json").entrySet()) {
            if (normalise(known.getKey()).equals(wanted)) {
                JsonArray latLng = known.getValue().getAsJsonArray();
                return new double[]{latLng.get(0).getAsDouble(), latLng.get(1).getAsDouble()};
            }
        }
        for (String type : services.keySet()) {
            for (JsonElement element : services.getAsJsonArray(type)) {
                JsonObject service = element.getAsJsonObject();
                if (normalise(service.get("Postcode").getAsString()).equals(wanted)) {
                    return new double[]{service.get("Latitude").getAsDouble(), service.get("Longitude").getAsDouble()};
                }
            }
        }
        return null;
    }

    private static String normalise(String postcode) {
        return postcode.replace(" ", "").toUpperCase();
    }

    /** Great-circle (haversine) distance. */
    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(a));
    }

    private JsonObject read(String file) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(file))).getAsJsonObject();
    }
}
