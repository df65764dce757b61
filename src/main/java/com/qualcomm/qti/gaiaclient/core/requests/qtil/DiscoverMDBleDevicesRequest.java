/*
 * Scans for Bluetooth Low Energy devices for a fixed time and reports each one whose advertised
 * service UUIDs match through onProgress. run starts the scan, and a task scheduled on the service
 * task manager stops it and completes the request after LE_SCAN_TIME. scanCallback filters results
 * and is the callback both started and stopped, while mIsScanning keeps start and stop paired.
 * parse and AdData decode raw advertising bytes into UUIDs, manufacturer data and name, and only
 * leScanCallback uses them, for logging.
 */
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener;
import com.qualcomm.qti.gaiaclient.core.utils.BluetoothUtils;
import com.qualcomm.qti.gaiaclient.core.utils.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class DiscoverMDBleDevicesRequest extends Request<Void, BluetoothDevice, BluetoothStatus> {
    /**
     * Passed to every Logger call here along with TAG.
     */
    private static final boolean LOGGABLE = false;
    private static final String TAG = "DiscoverBLEDevicesRequest";
    /**
     * Delay given to the task manager between starting the scan and stopping it.
     */
    private static final long LE_SCAN_TIME = 5000;
    /**
     * Set when a scan is started and cleared by stopScan, so a second start does not register the
     * callback twice and stopScan acts at most once per start.
     */
    private boolean mIsScanning = false;

    public DiscoverMDBleDevicesRequest(RequestListener<Void, BluetoothDevice, BluetoothStatus> requestListener) {
        super(requestListener);
    }

    @Override
    public void run(Context context) {
        BluetoothAdapter bluetoothAdapter = BluetoothUtils.getBluetoothAdapter(context);
        if (bluetoothAdapter == null) {
            onError(BluetoothStatus.NO_BLUETOOTH);
            return;
        }

        BluetoothStatus status = startScan(context, bluetoothAdapter);
        // startScan also returns IN_PROGRESS when a scan is already running, so a repeated run on
        // the same instance falls through and schedules another stop.
        if (status != BluetoothStatus.IN_PROGRESS) {
            onError(status);
            return;
        }
        // The request completes only here, with no result; found devices have already been
        // delivered through onProgress.
        GaiaClientService.getTaskManager().schedule(() ->{
            stopScan(context);
            onComplete(null);
        },LE_SCAN_TIME);
    }

    /* We start scanning on Low Energy Devices. */
    private BluetoothStatus startScan(Context context, BluetoothAdapter bluetoothAdapter) {

        if (mIsScanning) {
            return BluetoothStatus.IN_PROGRESS;
        }

        // A missing scanner is reported as NO_BLUETOOTH, so run ends with an error and mIsScanning
        // stays false.
        if (bluetoothAdapter.getBluetoothLeScanner() == null) {
            return BluetoothStatus.NO_BLUETOOTH;
        }

        bluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback);
        mIsScanning = true;
        return BluetoothStatus.IN_PROGRESS;
    }

    /* Stop performing current Bluetooth scan. */
    private void stopScan(Context context) {
        if (!mIsScanning) {
            return;
        }

        // The flag is cleared before the adapter checks, so the scan counts as ended even when
        // stopScan cannot be called.
        mIsScanning = false;
        BluetoothAdapter bluetoothAdapter = BluetoothUtils.getBluetoothAdapter(context);
        // The scanner is null once Bluetooth is off, and the scan has then ended with it.
        if (bluetoothAdapter == null || bluetoothAdapter.getBluetoothLeScanner() == null) {
            return;
        }
        bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
    }


    /**
     * Logs each named device together with its raw advertisement decoded by parse.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (TextUtils.isEmpty(device.getName())) return;

            Logger.log(LOGGABLE,TAG, device.getName() +" / "+parse(scanRecord).toString());
        }
    };

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            if (null == result) return;
            String name = result.getDevice().getName();
            if (null != name){
                if (name.contains("LV")){
                    Logger.log(LOGGABLE,TAG,123+"");
                }
            }
            Logger.log(LOGGABLE,TAG,result.getDevice().getName());
            // A result is dropped when it has no scan record, an empty device name or no service
            // UUID list.
            ScanRecord scanRecord = result.getScanRecord();
            if (null == scanRecord) return;
            String deviceName = result.getDevice().getName();
            if (TextUtils.isEmpty(deviceName))return;
            List<ParcelUuid> serviceUuids = scanRecord.getServiceUuids();
            if (null == serviceUuids) return;
            Logger.log(LOGGABLE,TAG,deviceName +" "+ scanRecord.toString());
            for (ParcelUuid item : serviceUuids){
                if (null == item)  continue;
                String uuid = item.toString();
                // A UUID passes when its lower-cased text contains "099a"; the loop does not
                // break, so a device listing two matching UUIDs is reported twice for one result.
                if (!uuid.toLowerCase().contains("099a"))
                    continue;
                onProgress(result.getDevice());
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Only the superclass runs here, so a failed scan sends no error and the request still
            // ends through the scheduled stop.
            super.onScanFailed(errorCode);
        }
    };

    /**
     * Walks advertising structures, each a length byte counting the type byte and data, then a
     * type byte, then the data. Example: bytes 03 03 0F 18 give length 3, type 0x03 and two data
     * bytes read little-endian as 0x180F, added as UUID 0000180F-0000-1000-8000-00805F9B34FB.
     */
    private DiscoverMDBleDevicesRequest.AdData parse(byte[] adv_data) {
        ArrayList<UUID> uuids = new ArrayList<UUID>();
        byte[] manufacturerByte = null;
        String name = null;
        ByteBuffer buffer = ByteBuffer.wrap(adv_data).order(ByteOrder.LITTLE_ENDIAN);
        // At least three bytes are needed to hold a length, a type and any data; a zero length
        // ends the walk.
        while (buffer.remaining() > 2) {
            // Masked to 0 to 255 so a length byte above 127 is not read as negative.
            short length = (short) (buffer.get() & 0xFF);
            if (length == 0) break;

            byte type = buffer.get();
            // The data length is one less, since the length byte counts the type byte.
            length -= 1;
            switch (type) {
                case 0x02: // Partial list of 16-bit UUIDs
                case 0x03: // Complete list of 16-bit UUIDs
                case 20: // List of 16-bit solicitation UUIDs
                    while (length >= 2) {
                        // 16-bit and 32-bit values are placed into the first eight hex digits of
                        // the Bluetooth base UUID.
                        uuids.add(UUID.fromString(String.format("%08X-0000-1000-8000-00805F9B34FB", buffer.getShort())));
                        length -= 2;
                    }
                    break;

                case 0x04: // Partial list of 32 bit service UUIDs
                case 0x05: // Complete list of 32 bit service UUIDs
                    while (length >= 4) {
                        uuids.add(UUID.fromString(String.format("%08X-0000-1000-8000-00805F9B34FB", buffer.getInt())));
                        length -= 4;
                    }
                    break;

                case 0x06: // Partial list of 128-bit UUIDs
                case 0x07: // Complete list of 128-bit UUIDs
                case 21: // List of 128-bit solicitation UUIDs
                    while (length >= 16) {
                        // 128-bit UUIDs are sent least significant half first, hence lsb is read
                        // before msb.
                        long lsb = buffer.getLong();
                        long msb = buffer.getLong();
                        uuids.add(new UUID(msb, lsb));
                        length -= 16;
                    }
                    break;
                case 0x08: // Short Local device name
                case 0x09: // Complete Local device name
                    byte sb[] = new byte[length];
                    buffer.get(sb, 0, length);
                    // Decoded with the platform default charset; a later name structure replaces
                    // an earlier one.
                    name = new String(sb);
                    break;
                case (byte) 0xFF: // Manufacturer Specific Data
                    // A later manufacturer structure replaces the bytes kept from an earlier one.
                    manufacturerByte = new byte[length];
                    buffer.get(manufacturerByte, 0, length);
                    break;

                default: // skip
                    ((Buffer) buffer).position(buffer.position() + length);
                    break;
            }
        }

        return new AdData(uuids, manufacturerByte, name);
    }

    /**
     * Result of parse, used only for its toString in the log line of leScanCallback.
     */
    private static class AdData {
        ArrayList<UUID> UUIDs;
        byte[] manufacturerByte;
        String name;

        public AdData(ArrayList<UUID> UUIDs, byte[] manufacturerByte, String name) {
            this.UUIDs = UUIDs;
            this.manufacturerByte = manufacturerByte;
            this.name = name;
        }

        @Override
        public String toString() {
            return "AdData{" +
                    "UUIDs=" + UUIDs +
                    ", manufacturerByte=" + Arrays.toString(manufacturerByte) +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
    @Override
    protected void onEnd() {
    }

}
