package ca.evratec.wlednativeandroid.model.wledapi;

import i9.i_2;

import j8.k_2;
import j8.o_2;
import j8.r_2;
import j8.y_2;

import java.lang.reflect.Constructor;

import k8.e_2;

import unnamed.b_2;

import v8.t_2;

public final class UdpnJsonAdapter extends k_2 {
    /**
     * The position in this list is the index checked below, so "send" must stay first.
     */
    public final b_2 options = b_2.A("send");
    public final k_2 booleanAdapter;
    public volatile Constructor constructorRef;

    public UdpnJsonAdapter(y_2 moshi) {
        i_2.f(moshi, "moshi");
        this.booleanAdapter = moshi.b(Boolean.class, t_2.e, "send");
    }

    @Override
    public final Object a(o_2 reader) {
        try {
            i_2.f(reader, "reader");
            reader.g();
            Boolean toDevice = null;
            int mask = -1;
            while (reader.r()) {

                int index = reader.W(this.options);
                if (index == -1) {
                    reader.X();
                    reader.Y();
                } else if (index == 0) {
                    toDevice = (Boolean) this.booleanAdapter.a(reader);
                    // Clears bit 0 of the all-ones mask, so -1 & -2 = -2. A cleared bit marks a
                    // field that was read.
                    mask = -1 & -2;
                }
            }

            reader.o();
            // The mask is -2 only when "send" was present, so the plain constructor is used; any
            // other mask goes to the constructor below.
            if (mask == -2) {
                return new Udpn(toDevice);
            } else {
                // Fall back to the synthetic defaults constructor when "send" was absent
                Constructor constructor = this.constructorRef;
                // The lookup runs only until a result is cached. The field is volatile, so a race
                // only repeats the lookup.
                if (constructor == null) {
                    Class[] clsArr = {Boolean.class, Integer.TYPE, e_2.c};
                    Constructor declaredConstructor = Udpn.class.getDeclaredConstructor(clsArr);
                    this.constructorRef = declaredConstructor;
                    i_2.e(declaredConstructor, "also(...)");
                    constructor = declaredConstructor;
                }

                // The mask is always -1 here, because bit 0 was never cleared.
                Object newInstance = constructor.newInstance(toDevice, Integer.valueOf(mask), null);
                i_2.e(newInstance, "newInstance(...)");
                return (Udpn) newInstance;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void d(r_2 writer, Object _value) {
        Udpn value = (Udpn) _value;
        i_2.f(writer, "writer");
        // A null value throws rather than being written.
        if (value != null) {
            writer.g();

            writer.q("send");
            this.booleanAdapter.d(writer, value.send);
            writer.j();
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
