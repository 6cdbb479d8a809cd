package com.dralatro.rbmanager.jixiu.mode.event;

/** Posted by the bar-code scanner with the code it read. */
public class UpdateBarCodeEvent {
    private String barCode;

    public UpdateBarCodeEvent(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return barCode;
    }
}
