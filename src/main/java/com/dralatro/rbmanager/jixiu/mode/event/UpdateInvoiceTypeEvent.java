package com.dralatro.rbmanager.jixiu.mode.event;

/** Posted by the invoice type screen with the row index chosen. */
public class UpdateInvoiceTypeEvent {
    private int invoiceType;

    public UpdateInvoiceTypeEvent(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getInvoiceType() {
        return invoiceType;
    }
}
