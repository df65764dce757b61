/*
 * Compares two list entries by identity and by full content.
 */
package com.qualcomm.qti.gaiaclient.core.repository.discovery;

public interface ListAdapterItemData {

    boolean isSameContent(ListAdapterItemData newData);
    /**
     * FoundDevice implements this by comparing Bluetooth address only.
     */
    boolean isSameItem(ListAdapterItemData newData);
}
