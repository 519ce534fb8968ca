package com.dranolio.core.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the backend's ISO 8601 dates: a date alone ("2020-05-31", midnight UTC) or a date and time
 * with its zone ("2020-05-31T10:15:30Z", "2020-05-31T10:15:30+02:00"). An empty string is null.
 * Dates that the app stored itself with its Gson (Gson's default US form) read back too.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String text = json.getAsString();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return ISO8601Utils.parse(text, new ParsePosition(0));
        } catch (ParseException e) {
            try {
                return DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US).parse(text);
            } catch (ParseException ignored) {
                throw new JsonParseException("Unparseable date: " + text, e);
            }
        }
    }
}
