/*
 * Wraps a BaseResponse around one ReportData payload, filled from the reply's data key.
 */
package com.quavira.kz_order_maker.Model.Report;

import com.quavira.kz_order_maker.Model.BaseResponse;

public class ReportResponse extends BaseResponse {

/**
 * The accessors are named for an object, but this field's name is data, and that name is what Gson
 * matches.
 */
private ReportData data;

    public ReportData getObject() {
        return data;
    }

    public void setObject(ReportData data) {
        this.data = data;
    }
}
