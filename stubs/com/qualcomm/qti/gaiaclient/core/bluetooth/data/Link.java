// Stand-in for the GAIA client library (not served here): the RFCOMM link to one device, which is the stand-in headphones registered for its address.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;

import java.util.function.Consumer;
import java.util.function.Function;

import standin.Headphones;

/**
 * Host to device, a write or a plain call reaches the device at once. Device to host, bytes and answers come back
 * as tasks on the main looper, and only while the link is open. A silent device gets nothing and answers nothing.
 */
public class Link {
    public interface Listener {
        void onReceive(byte[] data);

        void onLost(Link link);
    }

    private final String mAddress;
    private Headphones mDevice;
    /** Set while the link is open. */
    private Listener mListener;

    public Link(String address) {
        mAddress = address;
    }

    public String getAddress() {
        return mAddress;
    }

    /** @return false when no device is registered for the address or it is switched off. */
    public boolean open(Listener listener) {
        Headphones device = Headphones.find(mAddress);
        if (device == null || !device.connect(this)) {
            return false;
        }
        mDevice = device;
        mListener = listener;
        return true;
    }

    public void close() {
        if (mListener != null) {
            mListener = null;
            mDevice.disconnect(this);
        }
    }

    private boolean answers() {
        return mListener != null && !mDevice.silent;
    }

    /** @return false when the link is closed. */
    public boolean write(byte[] data) {
        if (mListener == null) {
            return false;
        }
        if (!mDevice.silent) {
            mDevice.receive(data);
        }
        return true;
    }

    /** The device works the question out at once; the answer is handed over on the main thread. */
    public <T> void ask(Function<Headphones, T> question, Consumer<T> answer) {
        if (answers()) {
            T value = question.apply(mDevice);
            post(() -> answer.accept(value));
        }
    }

    /** The device sends bytes to the host. */
    public void deliver(byte[] data) {
        if (answers()) {
            post(() -> mListener.onReceive(data));
        }
    }

    /** The device has gone (switched off). */
    public void lost() {
        post(() -> {
            Listener listener = mListener;
            mListener = null;
            listener.onLost(this);
        });
    }

    /** A device was switched on: the host may reconnect to it. */
    public static void deviceOn(String address) {
        GaiaClientService.onDeviceOn(address);
    }

    private void post(Runnable task) {
        GaiaClientService.getTaskManager().schedule(() -> {
            if (mListener != null) {
                task.run();
            }
        }, 0);
    }
}
