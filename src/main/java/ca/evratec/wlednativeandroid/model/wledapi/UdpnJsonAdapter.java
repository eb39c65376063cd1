/*
 * Converts between JSON objects and Udpn values through Moshi, reading and writing one optional
 * boolean field, "send". Reading builds a bit mask of which fields appeared. It then calls either
 * Udpn's plain constructor or a defaults constructor that is looked up by reflection once and
 * cached.
 */
package ca.evratec.wlednativeandroid.model.wledapi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class UdpnJsonAdapter extends JsonAdapter<Udpn> {
    /**
     * Only "send" is matched, so selectName gives 0 for it and -1 for any other name.
     */
    public final JsonReader.Options options = JsonReader.Options.of("send");
    public final JsonAdapter<Boolean> booleanAdapter;
    public volatile Constructor<Udpn> constructorRef;

    public UdpnJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.booleanAdapter = moshi.adapter(Boolean.class, Collections.emptySet(), "send");
    }

    @Override
    public final Udpn fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Boolean send = null;
            // All bits set means no field has been seen yet. Bit 0 stands for "send".
            int mask = -1;
            while (reader.hasNext()) {

                int index = reader.selectName(this.options);
                // Unknown keys are skipped along with their values, so extra fields in the payload
                // are ignored.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    send = this.booleanAdapter.fromJson(reader);
                    // Bit 0 is cleared, giving -2. A repeated "send" key just overwrites, so the
                    // last value wins.
                    mask = -1 & -2;
                }
            }

            reader.endObject();
            // -2 means "send" was present, even if its value decoded to null, so the direct
            // constructor gets it as is.
            if (mask == -2) {
                return new Udpn(send);
            } else {
                // Fall back to the synthetic defaults constructor when "send" was absent
                Constructor<Udpn> constructor = this.constructorRef;
                if (constructor == null) {
                    // The first call without "send" pays for this lookup. Two threads racing here
                    // may each do it, and the later write replaces the earlier.
                    constructor = Udpn.class.getDeclaredConstructor(Boolean.class, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }

                // The mask here is -1, with bit 0 still set, marking "send" as absent. send is
                // still null.
                Udpn newInstance = constructor.newInstance(send, mask, null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
                return newInstance;
            }
        } catch (Throwable thrown) {
            // Checked reflection exceptions pass through unwrapped, without a throws clause on
            // fromJson.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Udpn value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Udpn is rejected rather than written as JSON null.
        if (value != null) {
            writer.beginObject();

            writer.name("send");
            this.booleanAdapter.toJson(writer, value.getSend());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(" + "Udpn)";
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
