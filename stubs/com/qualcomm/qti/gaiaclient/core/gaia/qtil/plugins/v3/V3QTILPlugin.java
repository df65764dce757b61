// Stand-in for the GAIA client library (not served here): a V3 plugin for a QTIL feature.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3;

import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Plugin;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.QTILFeature;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.vendors.QTILVendorIDs;

public abstract class V3QTILPlugin extends V3Plugin {
    protected V3QTILPlugin(QTILFeature feature, GaiaSender sender) {
        super(feature.getValue(), sender);
    }

    @Override
    public int getVendor() {
        return QTILVendorIDs.QTIL_V3_VENDOR_ID;
    }
}
