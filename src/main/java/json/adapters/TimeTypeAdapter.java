/*
 * A Gson adapter that reads and writes java.sql.Time as a 12-hour clock string with an AM/PM
 * marker. FACTORY hands it out only for exactly the Time class, and read and writeTime share one
 * formatter.
 */
package json.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Raw types are compared exactly, so subclasses of Time get no adapter from this
            // factory. Returning null lets Gson try other factories.
            return typeToken.getRawType() == Time.class
                    ? (TypeAdapter<T>) new TimeTypeAdapter()
                    : null;
        }
    };

    /**
     * SimpleDateFormat is not thread-safe, so read and writeTime both synchronize on this adapter
     * before they use it.
     */
    public final DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a" );

    @Override
    public synchronized Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // A string such as "01:30:00 PM" parses to a Date, and that Date's millisecond value
            // becomes the Time.
            Date date = timeFormat.parse(in.nextString());
            return new Time(date.getTime());
        } catch (ParseException e) {
            // Text that cannot be parsed surfaces as Gson's JsonSyntaxException, wrapping the
            // ParseException.
            throw new JsonSyntaxException(e);
        }
    }

    public synchronized void writeTime(JsonWriter out, Time time) throws IOException {
        // A null Time is written as a JSON null.
        out.value(time == null ? null : timeFormat.format(time));
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        writeTime(out, value);
    }
}
