// Stand-in for foamtrace photopicker's selection mode.
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
