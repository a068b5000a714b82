package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Wraps the adapter for the declared type. On write it may switch to an adapter for the value's
 * actual class, while reading always uses the declared-type delegate.
 */
public final class RuntimeTypeAdapter extends TypeAdapter<Object> {

    public final Gson gson;
    public final TypeAdapter delegate;
    public final Type runtimeType;

    public RuntimeTypeAdapter(
            Gson gson, TypeAdapter delegate, Type runtimeType) {
        this.gson = gson;
        this.delegate = delegate;
        this.runtimeType = runtimeType;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Order of preference for choosing type adapters
        // First preference: a type adapter registered for the runtime type
        // Second preference: a type adapter registered for the declared type
        // Third preference: reflective type adapter for the runtime type
        // Fourth preference: reflective type adapter for the declared type
        TypeAdapter chosen = delegate;
        // For a null value this returns runtimeType itself, so the identity check below keeps the
        // delegate.
        Type runtime = resolveType(runtimeType, value);

        // This is an identity comparison. When the value's class is the declared Class object
        // itself, no second adapter lookup happens.
        if (runtime != runtimeType) {
            TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtime));
            // The delegate wins only when the runtime adapter is a reflective adapter and the delegate is
            // not.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for the runtime type, so respect that
                chosen = runtimeTypeAdapter;
            } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for the declared type, so we will use that
                chosen = delegate;
            } else {
                // Use the type adapter for runtime
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    /**
     * Finds a compatible runtime type if it is more specific
     */
    public final Type resolveType(Type runtimeType, Object value) {
        // Any Class, type variable or Object declared type is replaced by the value's class. Other
        // Type kinds, such as parameterized types, are kept as they are.
        if (value != null &&
                (runtimeType == Object.class || runtimeType instanceof TypeVariable<?> || runtimeType instanceof Class<?>)) {
            return value.getClass();
        } else {
            return runtimeType;
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // No value exists yet when reading, so there is no runtime class to consult.
        return delegate.read(in);
    }
}
