// Stand-in for the GAIA client library (not served here): sends a plugin's bytes, and its plain calls, over the link.
package com.qualcomm.qti.gaiaclient.core.gaia.core.sending;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.Link;

import java.util.function.Consumer;
import java.util.function.Function;

import standin.Headphones;

public class GaiaSender {
    private final Link mLink;

    public GaiaSender(Link link) {
        mLink = link;
    }

    /** @return false when the link is closed. */
    public boolean sendData(byte[] data) {
        return mLink.write(data);
    }

    /** A request outside the vendor protocol; see {@link Link#ask}. */
    public <T> void ask(Function<Headphones, T> question, Consumer<T> answer) {
        mLink.ask(question, answer);
    }
}
