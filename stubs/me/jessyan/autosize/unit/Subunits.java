// Stand-in for AndroidAutoSize (not served here): the subunit adapted besides dp/sp (pt: 1/72 inch, scaled through xdpi).
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT
}
