/*
 * Event carrying one printer identifier, copied from the constructor's serialNo into the public
 * printerNo field.
 */
package com.dralatro.rbmanager.AppMarketControl.event;

/**
 * 更新打印机名字
 *
 */

public class UpdatePrinterNameEvent {
    public String printerNo;

    public UpdatePrinterNameEvent(String serialNo) {
        this.printerNo = serialNo;
    }
}
